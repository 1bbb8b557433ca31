/*
 * Holds what glDrawElements needs: the primitive mode, the index count, the index type and an
 * optional client-side index buffer.
 */
package com.ralleria.cubed;

import android.opengl.GLES20;

import java.nio.Buffer;

class IndexedMesh {

    int mode;
    int count;
    Buffer data;
    int type;

    protected IndexedMesh(int mode, int type) {
        this.mode = mode;
        this.type = type;
    }

    /**
     * Offset 0 reads indices from the bound element array buffer rather than from data.
     */
    void draw(int vertexCount) {
        GLES20.glDrawElements(mode, count, type, 0);
    }

}
