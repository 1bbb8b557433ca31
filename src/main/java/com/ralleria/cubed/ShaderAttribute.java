/*
 * Wraps one named vertex attribute of a shader program. locate looks up its handle, and enable,
 * setPointer, setValue and disable all act on that handle.
 */
package com.ralleria.cubed;

import android.opengl.GLES20;

class ShaderAttribute {

    /**
     * This is 0 until locate runs, so earlier calls act on attribute 0.
     */
    private int handle;
    String name;

    ShaderAttribute(String name) {
        this.name = name;
    }

    void enable() {
        GLES20.glEnableVertexAttribArray(handle);
    }

    /**
     * This reads tightly packed floats, size per vertex, from offset 0 of the bound array buffer.
     */
    void setPointer(int size) {
        GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, 0);
    }

    /**
     * Reads the attribute from data's own memory, with no array buffer bound.
     */
    void setPointer(VertexBuffer data) {
        GLES20.glVertexAttribPointer(handle, data.componentCount, data.dataType, data.normalized, data.stride, data.buffer);
    }

    void locate(ShaderProgram program) {
        handle = program.getAttribLocation(name);
    }

    /**
     * Sets the constant value GL uses while the array is disabled.
     */
    void setValue(float[] value) {
        GLES20.glVertexAttrib4fv(handle, value, 0);
    }

    void disable() {
        GLES20.glDisableVertexAttribArray(handle);
    }

}
