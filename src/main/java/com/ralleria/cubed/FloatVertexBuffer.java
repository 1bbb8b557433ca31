/*
 * Builds a direct float buffer sized for four floats per vertex and fills it in the order the put
 * methods are called. The methods either copy floats as given, repeat one four-float value, or
 * transform each group of four by a GameFrameMap before writing it. Every put advances the buffer
 * position, and writing past capacity throws BufferOverflowException.
 */
package com.ralleria.cubed;

import static android.opengl.GLES20.GL_FLOAT;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

class FloatVertexBuffer extends VertexBuffer {

    FloatVertexBuffer(int vertexCount) {
        super(4, GL_FLOAT, false, 0);
        // Each vertex takes four floats of four bytes, so 24 vertices need 384 bytes; native byte
        // order is what OpenGL expects when reading a direct buffer.
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(vertexCount * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) floatBuffer).position(0);
        buffer = floatBuffer;
    }

    void putFloats(ArrayList<Float> floats) {
        for (float element : floats) {
            ((FloatBuffer) buffer).put(element);
        }
    }

    /**
     * Reads the floats in groups of four, one Vector4 each; integer division drops any tail, so 10
     * floats write two transformed vectors and ignore the last two.
     */
    void putTransformedFloats(ArrayList<Float> floats, GameFrameMap matrix) {
        int vectorCount = floats.size() / 4;
        Vector4 vector;
        for (int index = 0; index < vectorCount; index++) {
            vector = matrix.transform(new Vector4(floats.get(index * 4), floats.get(index * 4 + 1), floats.get(index * 4 + 2), floats.get(index * 4 + 3)));
            ((FloatBuffer) buffer).put(vector.components[0]);
            ((FloatBuffer) buffer).put(vector.components[1]);
            ((FloatBuffer) buffer).put(vector.components[2]);
            ((FloatBuffer) buffer).put(vector.components[3]);
        }
    }

    void putFloats(float[] floats) {
        for (float element : floats) {
            ((FloatBuffer) buffer).put(element);
        }
    }

    /**
     * Writes the first four values of element count times, so element needs at least four entries.
     */
    void putRepeatedFloats(float[] element, int count) {
        for (int index = 0; index < count; index++) {
            ((FloatBuffer) buffer).put(element[0]);
            ((FloatBuffer) buffer).put(element[1]);
            ((FloatBuffer) buffer).put(element[2]);
            ((FloatBuffer) buffer).put(element[3]);
        }
    }

    void putTransformedFloats(float[] floats, GameFrameMap matrix) {
        int vectorCount = floats.length / 4;
        Vector4 vector;
        for (int index = 0; index < vectorCount; index++) {
            vector = matrix.transform(new Vector4(floats[index * 4], floats[index * 4 + 1], floats[index * 4 + 2], floats[index * 4 + 3]));
            ((FloatBuffer) buffer).put(vector.components[0]);
            ((FloatBuffer) buffer).put(vector.components[1]);
            ((FloatBuffer) buffer).put(vector.components[2]);
            ((FloatBuffer) buffer).put(vector.components[3]);
        }
    }
}
