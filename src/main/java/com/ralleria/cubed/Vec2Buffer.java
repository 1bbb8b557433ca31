/*
 * Vertex buffer of two-float entries backed by a direct, native-order float buffer.
 */
package com.ralleria.cubed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

class Vec2Buffer extends VertexBuffer {

    Vec2Buffer(int size)
    {
        super(2, GLES20.GL_FLOAT, false, 0);
        // Float.SIZE / Byte.SIZE gives 4 bytes per float, so size 100 needs 100*2*4 = 800 bytes.
        // Native order is the byte order GL reads.
        ByteBuffer bb = ByteBuffer.allocateDirect(size * 2 * Float.SIZE / Byte.SIZE);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = bb.asFloatBuffer();
        ((Buffer) buffer).position(0);
        this.buffer = buffer;
    }

    void putFloats(float[] number)
    {
        for (float temp : number)
            ((FloatBuffer) buffer).put(temp);
    }
}
