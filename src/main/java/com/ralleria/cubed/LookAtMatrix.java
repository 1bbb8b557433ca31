/*
 * Builds a view matrix from an eye point, a target point and an up vector, and keeps the eye and
 * the eye-to-target direction with it.
 */
package com.ralleria.cubed;

class LookAtMatrix {

    Vector4 direction;
    GameFrameMap viewMatrix;
    protected Vector4 eye;

    LookAtMatrix(Vector4 eye, Vector4 center, Vector4 up) {
        this.eye = eye;
        direction = center.subtract(eye);

        viewMatrix = new GameFrameMap();

        // F points from the target back to the eye, so the camera looks down its negative axis.
        // For eye (1,1,1) and the origin as target, F is (1,1,1)/√3. If up is parallel to F, the
        // cross product is zero and normalize gives NaN.
        Vector4 F = eye.subtract(center).normalize();
        Vector4 s = up.cross(F).normalize();
        Vector4 uPrime = F.cross(s).normalize();

        // Rotation into the camera basis, applied after translating the eye to the origin
        viewMatrix = new GameFrameMap(
                s.components[0], s.components[1], s.components[2], 0f,
                uPrime.components[0], uPrime.components[1], uPrime.components[2], 0f,
                F.components[0], F.components[1], F.components[2], 0f,
                0f, 0f, 0f, 1f).multiply(
                new GameFrameMap(
                        1f, 0f, 0f, -eye.components[0],
                        0f, 1f, 0f, -eye.components[1],
                        0f, 0f, 1f, -eye.components[2],
                        0f, 0f, 0f, 1f));
    }

}
