package com.ralleria.cubed;

/**
 * Subclasses receive seven matrix entries, in the order m00, m10, m20, m01, m11, m21, m02.
 */
abstract class TransformBase extends GameFrameMap {
  abstract void setTransform(float m00, float m10, float m20,
                             float m01, float m11, float m21,
                             float m02);
}
