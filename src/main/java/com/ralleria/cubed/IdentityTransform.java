/*
 * A transform function that ignores its argument and always returns GameFrameMap.identity.
 */
package com.ralleria.cubed;

public class IdentityTransform implements TransformFunction {
  public GameFrameMap apply(float angle) { return GameFrameMap.identity; }
}
