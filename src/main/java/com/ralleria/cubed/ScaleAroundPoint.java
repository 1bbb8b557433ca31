/*
 * Builds a uniform scale about a fixed pivot by chaining a move to the origin, a scale and a move
 * back. The same four matrix fields are filled again on each call.
 */
package com.ralleria.cubed;

class ScaleAroundPoint implements TransformFunction {
  float pivotX;
  float pivotY;
  float pivotZ;

  GameFrameMap toOrigin = new GameFrameMap();
  GameFrameMap scale = new GameFrameMap();
  GameFrameMap fromOrigin = new GameFrameMap();
  GameFrameMap result = new GameFrameMap();

  ScaleAroundPoint(float x, float y, float z) {
    pivotX = x;
    pivotY = y;
    pivotZ = z;
  }

  public GameFrameMap apply(float scaleFactor) {
    toOrigin.setTranslation(-pivotX, -pivotY, -pivotZ);
    scale.setValues(
      scaleFactor, 0, 0, 0,
      0, scaleFactor, 0, 0,
      0, 0, scaleFactor, 0,
      0, 0, 0, 1
    );
    fromOrigin.setTranslation(
        pivotX, pivotY, pivotZ
    );
    // The product fromOrigin · scale · toOrigin keeps the pivot in place: with pivot (1,0,0) and
    // factor 2, the point (2,0,0) goes to (3,0,0).
    result = result
        .set(fromOrigin)
        .multiply(scale)
        .multiply(toOrigin);
    return result;
  }
}
