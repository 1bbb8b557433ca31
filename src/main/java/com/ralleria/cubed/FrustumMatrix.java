/*
 * Fills a perspective projection from a view window: x and y scale by zeroPlane over the window
 * width and height, and depth maps between near and far.
 */
package com.ralleria.cubed;

class FrustumMatrix extends TransformBase {
    @Override
    void setTransform(float left, float right, float bottom, float top, float near, float zeroPlane, float far) {
        setValues(-2 * zeroPlane / (right - left), 0, (right + left) / (right - left), 0,
                0, -2 * zeroPlane / (bottom - top), (bottom + top) / (bottom - top), 0,
                0, 0, (far + near) / (far - near), -2 * near * far / (far - near),
                0, 0, -1, 0);
    }
}
