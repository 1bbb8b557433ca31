/*
 * Builds an index buffer that outlines quads as line segments, each quad using four consecutive
 * vertices.
 */
package com.ralleria.cubed;

import static android.opengl.GLES20.GL_UNSIGNED_INT;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

class LineIndexBuffer extends IndexedMesh {
    LineIndexBuffer(int count) {
        super(1, GL_UNSIGNED_INT);
        // Four edges of two indices each make eight indices per quad. For count 2 that is 16 ints
        // in 64 bytes, with the second quad drawing 4-5, 5-6, 6-7 and 7-4.
        this.count = count * 4 * 2;
        IntBuffer indexData = ByteBuffer.allocateDirect(this.count * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int i = 0; i < count; i++) {
            indexData.put(i * 4 + 0);
            indexData.put(i * 4 + 1);
            indexData.put(i * 4 + 1);
            indexData.put(i * 4 + 2);
            indexData.put(i * 4 + 2);
            indexData.put(i * 4 + 3);
            indexData.put(i * 4 + 3);
            indexData.put(i * 4 + 0);
        }
        ((Buffer) indexData).position(0);
        data = indexData;
    }
}
