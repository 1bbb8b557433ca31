package com.ralleria.cubed;

import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * Builds one mesh holding a size x size grid of quads on each of six faces, and draws it as the
 * board's frame.
 */
public class BoardFrame implements Renderable {

    ArrayList vertices;
    FloatVertexBuffer vertexBuffer;
    int indexCount;
    FloatVertexBuffer faceBuffer;
    IndexedMesh elements;
    int elementCount;
    /**
     * The node whose transform turns the frame with the pieces.
     */
    SceneNode transform;

    BoardFrame(int size) {
        float faceX = 0.51f;
        // Initial capacity is the float count of one face: 16 floats per quad.
        vertices = new ArrayList(size * 1 * size * 4 * 4);
        // Half-width of a cell quad: size 3 gives 0.125, so each quad spans 0.25 of a 1/3 pitch,
        // leaving gaps.
        float r = 0.75f / size / 2f;
        float t = 1f / size;
        float tiledBoardSize = size - 1f;
        // One quad per cell on the +X face; the other five faces are transformed copies of it
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {
                // Centers the grid on 0: size 3 gives -1/3, 0 and 1/3.
                float x = (a - (tiledBoardSize / 2f)) * t;
                float y = (b - (tiledBoardSize / 2f)) * t;
                // Four corners of x, y, z, w each; x stays at 0.51 while a and b vary the other
                // two.
                vertices.add(faceX);
                vertices.add(x - r);
                vertices.add(y - r);
                vertices.add(1f);
                vertices.add(faceX);
                vertices.add(x - r);
                vertices.add(y + r);
                vertices.add(1f);
                vertices.add(faceX);
                vertices.add(x + r);
                vertices.add(y + r);
                vertices.add(1f);
                vertices.add(faceX);
                vertices.add(x + r);
                vertices.add(y - r);
                vertices.add(1f);
            }
        }
        vertexBuffer = new FloatVertexBuffer(size * 6 * size * 4);
        // Raw +X quads first, then the five transformed copies in this order.
        vertexBuffer.putFloats(vertices);
        vertexBuffer.putTransformedFloats(vertices, GameFrameMap.TO_POS_Y_FACE);
        vertexBuffer.putTransformedFloats(vertices, GameFrameMap.TO_POS_Z_FACE);
        vertexBuffer.putTransformedFloats(vertices, GameFrameMap.TO_NEG_X_FACE);
        vertexBuffer.putTransformedFloats(vertices, GameFrameMap.TO_NEG_Y_FACE);
        vertexBuffer.putTransformedFloats(vertices, GameFrameMap.TO_NEG_Z_FACE);
        vertexBuffer.rewind();
        indexCount = size * 6 * size * 4 * 4 * 4;

        faceBuffer = new FloatVertexBuffer(size * 6 * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.NEG_X.components, size * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.NEG_Y.components, size * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.NEG_Z.components, size * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.POS_X.components, size * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.POS_Y.components, size * size * 4);
        faceBuffer.putRepeatedFloats(Vector4.POS_Z.components, size * size * 4);
        faceBuffer.rewind();

        elements = new QuadIndexBuffer(size * 6 * size);
        elementCount = size * 6 * size * 2 * 3 * 4;
        // Static flag set once the mesh data has been built.
        GLGameView.boardMeshBuilt = true;
    }

    public void update() {
    }

    public float computeDepth(BaseScene scene) {
        return 0;
    }

    /**
     * Draws the quads with the light program, each face lit by its inward normal. Culling leaves
     * the inner side of the three faces beyond the pieces.
     */
    public void draw() {
        ShaderPrograms.lightProgram.use();
        ((Uniform) ShaderPrograms.lightProgram.uniforms.get("u_MMatrix")).setMatrix4(transform.computeTransform().values);
        ShaderAttribute position = (ShaderAttribute) ShaderPrograms.lightProgram.attributes.get("a_Position");
        ShaderAttribute normal = (ShaderAttribute) ShaderPrograms.lightProgram.attributes.get("a_Normal");
        position.enable();
        position.setPointer(vertexBuffer);
        normal.enable();
        normal.setPointer(faceBuffer);
        GLES20.glDrawElements(elements.mode, elements.count, elements.type, elements.data);
        position.disable();
        normal.disable();
    }

    public float getOpacity() {
        return 1f;
    }
}
