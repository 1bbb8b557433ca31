/*
 * Named shader uniform whose location is looked up from a linked ShaderProgram. The setters write
 * to that location in whichever program is currently in use, so bindLocation and use must come
 * first.
 */
package com.ralleria.cubed;

import android.opengl.GLES20;

class Uniform {
    private int location;
    String name;

    Uniform(String nm){
        name = nm;
    }

    void setFloat(float number)
    {
        GLES20.glUniform1f(location, number);
    }

    void setInt(int number)
    {
        GLES20.glUniform1i(location, number);
    }

    void bindLocation(ShaderProgram program)
    {
        location = program.getUniformLocation(name);
    }

    void setVec4(float[] vec4)
    {
        GLES20.glUniform4fv(location, 1, vec4, 0);
    }

    void setMatrix4(float[] matrix)
    {
        GLES20.glUniformMatrix4fv(location,/*count*/1,/*transpose*/false,matrix, 0);
    }
}
