package com.ralleria.cubed;

/**
 * Subclasses build the map from the bounds of a view volume: left, right, bottom, top, near, the
 * zero plane and far.
 */
abstract class TransformBase extends GameFrameMap {
  abstract void setTransform(float left, float right, float bottom,
                             float top, float near, float zeroPlane,
                             float far);
}
