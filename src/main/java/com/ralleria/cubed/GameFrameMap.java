package com.ralleria.cubed;

/**
 * A 4x4 matrix acting on column vectors. values is column-major, as glUniformMatrix4fv (transpose
 * false) and android.opengl.Matrix read it; the constructor and setValues take entries row by
 * row. A new map is the identity.
 */
class GameFrameMap {

    private static final float R2 = (float) Math.sqrt(1 / 2.0);
    private static final float R3 = (float) Math.sqrt(1 / 3.0);
    private static final float R6 = (float) Math.sqrt(1 / 6.0);

    static final GameFrameMap identity = new GameFrameMap();

    // Proper rotations that turn the board's +X face onto each of the other five.
    static final GameFrameMap TO_POS_Y_FACE = new GameFrameMap().setRotationZ(90);
    static final GameFrameMap TO_POS_Z_FACE = new GameFrameMap().setRotationY(-90);
    static final GameFrameMap TO_NEG_X_FACE = new GameFrameMap().setRotationY(180);
    static final GameFrameMap TO_NEG_Y_FACE = new GameFrameMap().setRotationZ(-90);
    static final GameFrameMap TO_NEG_Z_FACE = new GameFrameMap().setRotationY(90);

    // A turn tips the cube about the axis that lies across the screen, square to the swiped axis:
    // that axis crossed with the view direction (1,1,1). Each Pre takes its own axis onto that tip
    // axis, and Post takes it back, so Pre x rotation x Post turns about the tip axis.
    static final GameFrameMap turnXPre = new GameFrameMap(
            0, 2 * R6, R3, 0,
            -R2, -R6, R3, 0,
            R2, -R6, R3, 0,
            0, 0, 0, 1);
    static final GameFrameMap turnYPre = new GameFrameMap(
            R3, R2, -R6, 0,
            R3, 0, 2 * R6, 0,
            R3, -R2, -R6, 0,
            0, 0, 0, 1);
    static final GameFrameMap turnZPre = new GameFrameMap(
            -R6, R3, -R2, 0,
            -R6, R3, R2, 0,
            2 * R6, R3, 0, 0,
            0, 0, 0, 1);
    static final GameFrameMap turnXPost = turnXPre.transposed();
    static final GameFrameMap turnYPost = turnYPre.transposed();
    static final GameFrameMap turnZPost = turnZPre.transposed();

    float[] values = new float[16];

    GameFrameMap() {
        setIdentity();
    }

    GameFrameMap(float m00, float m01, float m02, float m03,
                 float m10, float m11, float m12, float m13,
                 float m20, float m21, float m22, float m23,
                 float m30, float m31, float m32, float m33) {
        setValues(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
    }

    GameFrameMap setValues(float m00, float m01, float m02, float m03,
                           float m10, float m11, float m12, float m13,
                           float m20, float m21, float m22, float m23,
                           float m30, float m31, float m32, float m33) {
        float[] v = values;
        v[0] = m00; v[4] = m01; v[8] = m02; v[12] = m03;
        v[1] = m10; v[5] = m11; v[9] = m12; v[13] = m13;
        v[2] = m20; v[6] = m21; v[10] = m22; v[14] = m23;
        v[3] = m30; v[7] = m31; v[11] = m32; v[15] = m33;
        return this;
    }

    GameFrameMap set(GameFrameMap other) {
        System.arraycopy(other.values, 0, values, 0, 16);
        return this;
    }

    GameFrameMap setIdentity() {
        return setTranslation(0, 0, 0);
    }

    GameFrameMap setTranslation(float x, float y, float z) {
        return setValues(1, 0, 0, x,
                0, 1, 0, y,
                0, 0, 1, z,
                0, 0, 0, 1);
    }

    /**
     * Angles are in degrees, counter-clockwise when the axis points at the viewer.
     */
    GameFrameMap setRotationX(float angle) {
        float c = (float) Math.cos(Math.toRadians(angle));
        float s = (float) Math.sin(Math.toRadians(angle));
        return setValues(1, 0, 0, 0,
                0, c, -s, 0,
                0, s, c, 0,
                0, 0, 0, 1);
    }

    GameFrameMap setRotationY(float angle) {
        float c = (float) Math.cos(Math.toRadians(angle));
        float s = (float) Math.sin(Math.toRadians(angle));
        return setValues(c, 0, s, 0,
                0, 1, 0, 0,
                -s, 0, c, 0,
                0, 0, 0, 1);
    }

    GameFrameMap setRotationZ(float angle) {
        float c = (float) Math.cos(Math.toRadians(angle));
        float s = (float) Math.sin(Math.toRadians(angle));
        return setValues(c, -s, 0, 0,
                s, c, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1);
    }

    /**
     * Scales along each axis before this map acts, changing this map in place.
     */
    GameFrameMap scale(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            values[i] *= x;
            values[4 + i] *= y;
            values[8 + i] *= z;
        }
        return this;
    }

    /**
     * Returns a new map, this x other: other acts first. Neither operand changes.
     */
    GameFrameMap multiply(GameFrameMap other) {
        GameFrameMap result = new GameFrameMap();
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += values[k * 4 + row] * other.values[column * 4 + k];
                }
                result.values[column * 4 + row] = sum;
            }
        }
        return result;
    }

    Vector4 transform(Vector4 vector) {
        Vector4 result = new Vector4();
        for (int row = 0; row < 4; row++) {
            for (int k = 0; k < 4; k++) {
                result.components[row] += values[k * 4 + row] * vector.components[k];
            }
        }
        return result;
    }

    private GameFrameMap transposed() {
        GameFrameMap result = new GameFrameMap();
        for (int i = 0; i < 16; i++) {
            result.values[i] = values[(i % 4) * 4 + i / 4];
        }
        return result;
    }
}
