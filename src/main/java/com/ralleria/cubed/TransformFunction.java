/*
 * Maps one float to a transform; TweenStep calls it with blended values.
 */
package com.ralleria.cubed;

interface TransformFunction {
  GameFrameMap apply(float angle);
}
