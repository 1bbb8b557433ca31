/*
 * Builds a direct buffer of int indices that splits each of quadNumber four-vertex quads into two
 * triangles sharing the diagonal from its first vertex to its third.
 */
package com.ralleria.cubed;

import static android.opengl.GLES20.GL_UNSIGNED_INT;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

class QuadIndexBuffer extends IndexedMesh {
  QuadIndexBuffer(final int quadNumber) {
    super(4, GL_UNSIGNED_INT);
    // Six indices per quad; quad 1, for example, gives 4,5,6 and 4,6,7.
    count = quadNumber * 2 * 3;
    // Four bytes per int index, in native byte order so GL reads the values as they were written.
    IntBuffer indices = ByteBuffer
        .allocateDirect(count * 4)
        .order(ByteOrder.nativeOrder())
        .asIntBuffer();
    for (int i = 0; i < quadNumber; i++) {
      indices.put(i * 4);
      indices.put(i * 4 + 1);
      indices.put(i * 4 + 2);
      indices.put(i * 4);
      indices.put(i * 4 + 2);
      indices.put(i * 4 + 3);
    }
    ((Buffer) indices).position(0);
    data = indices;
  }
}
