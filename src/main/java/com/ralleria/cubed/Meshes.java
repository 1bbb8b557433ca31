package com.ralleria.cubed;

/**
 * The cube of width 1 around the origin that every piece draws: four vertices a face, each face
 * counter-clockwise seen from outside and carrying the whole label upright.
 */
class Meshes {
    static final FloatVertexBuffer cubeVertices = new FloatVertexBuffer(24);
    static final FloatVertexBuffer cubeNormals = new FloatVertexBuffer(24);
    /**
     * The label texture's coordinates at each vertex.
     */
    static final Vec2Buffer cubeTextureIndices = new Vec2Buffer(24);
    static final IndexedMesh cubeIndices = new QuadIndexBuffer(6);

    static {
        // Each face: its outward normal, then the directions of the label's right and up.
        float[][] faces = {
                {1, 0, 0, 0, 0, -1, 0, 1, 0},
                {0, 1, 0, 1, 0, 0, 0, 0, -1},
                {0, 0, 1, 1, 0, 0, 0, 1, 0},
                {-1, 0, 0, 0, 0, 1, 0, 1, 0},
                {0, -1, 0, 1, 0, 0, 0, 0, 1},
                {0, 0, -1, -1, 0, 0, 0, 1, 0}};
        // Corners as steps right and up: bottom left, bottom right, top right, top left.
        float[] corners = {-1, -1, 1, -1, 1, 1, -1, 1};
        for (float[] f : faces) {
            for (int c = 0; c < 4; c++) {
                float right = corners[2 * c];
                float up = corners[2 * c + 1];
                cubeVertices.putFloats(new float[]{
                        (f[0] + right * f[3] + up * f[6]) / 2,
                        (f[1] + right * f[4] + up * f[7]) / 2,
                        (f[2] + right * f[5] + up * f[8]) / 2,
                        1});
                cubeNormals.putFloats(new float[]{f[0], f[1], f[2], 0});
                // The bitmap's top row is texture row 0.
                cubeTextureIndices.putFloats(new float[]{(right + 1) / 2, (1 - up) / 2});
            }
        }
        cubeVertices.rewind();
        cubeNormals.rewind();
        cubeTextureIndices.rewind();
    }
}
