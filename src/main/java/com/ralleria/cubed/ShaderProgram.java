/*
 * Holds vertex and fragment shader source, builds them into a GL program on link, then resolves
 * every Uniform and ShaderAttribute in its maps against that program. link must run on a thread
 * with a current GL context. It must also come before use or any location lookup, since programId
 * is zero until then.
 */
package com.ralleria.cubed;

import android.opengl.GLES20;

import java.util.HashMap;

class ShaderProgram {
    String vertexSource;
    String fragmentSource;
    private int programId;
    HashMap uniforms;
    HashMap attributes;

    ShaderProgram(String vert, String frag, HashMap uniformList, HashMap attribList)
    {
        vertexSource = vert;
        fragmentSource = frag;
        uniforms = uniformList;
        attributes = attribList;
    }

    private static int compileShader(int type, String source)
    {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    int getUniformLocation(String name)
    {
        return GLES20.glGetUniformLocation(programId, name);
    }

    void link()
    {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
        GLES20.glLinkProgram(programId);

        // Locations exist only after glLinkProgram, so this binding must follow the link. A map
        // value that is not a Uniform throws ClassCastException.
        for(Object obj : uniforms.values())
        {
            Uniform temp = (Uniform)obj;
            temp.bindLocation(this);
        }

        for(Object obj : attributes.values())
        {
            ShaderAttribute temp = (ShaderAttribute)obj;
            temp.locate(this);
        }
    }

    int getAttribLocation(String name)
    {
        return GLES20.glGetAttribLocation(programId, name);
    }
    void use()
    {
        GLES20.glUseProgram(programId);
    }
}
