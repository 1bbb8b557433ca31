/*
 * A homogeneous 3D vector of four floats, whose operations return new vectors. length, normalize
 * and cross use only x, y and z and give w the value 1. subtract works on w as well.
 */
package com.ralleria.cubed;

class Vector4 {

    /**
     * Shared unit axes with w set to 1; their components arrays are mutable.
     */
    public static final Vector4 POS_X = new Vector4(1f, 0f, 0f, 1f);
    public static final Vector4 NEG_X = new Vector4(-1f, 0f, 0f, 1f);
    public static final Vector4 POS_Y = new Vector4(0f, 1f, 0f, 1f);
    public static final Vector4 NEG_Y = new Vector4(0f, -1f, 0f, 1f);
    public static final Vector4 POS_Z = new Vector4(0f, 0f, 1f, 1f);
    public static final Vector4 NEG_Z = new Vector4(0f, 0f, -1f, 1f);

    float[] components;

    /**
     * All four components start at 0, including w.
     */
    Vector4() {
        components = new float[4];
    }

    Vector4(float x, float y, float z) {
        this(x, y, z, 1f);
    }

    Vector4(float x, float y, float z, float w) {
        components = new float[4];
        components[0] = x;
        components[1] = y;
        components[2] = z;
        components[3] = w;
    }

    float length() {
        return (float)Math.sqrt(components[0] * components[0] + components[1] * components[1] + components[2] * components[2]);
    }

    /**
     * Subtracting two points that both have w 1 gives w 0.
     */
    Vector4 subtract(Vector4 other) {
        return new Vector4(components[0] - other.components[0],
                components[1] - other.components[1],
                components[2] - other.components[2],
                components[3] - other.components[3]);
    }

    /**
     * A zero-length vector gives NaN components from the division by zero.
     */
    public Vector4 normalize() {
        float length = length();
        return new Vector4(components[0] / length, components[1] / length, components[2] / length);
    }

    /**
     * A right-handed cross product of the xyz parts: POS_X cross POS_Y gives (0, 0, 1).
     */
    public Vector4 cross(Vector4 other) {
        return new Vector4(this.components[1] * other.components[2] - this.components[2] * other.components[1],
                this.components[2] * other.components[0] - this.components[0] * other.components[2],
                this.components[0] * other.components[1] - this.components[1] * other.components[0]);
    }

}
