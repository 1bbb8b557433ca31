/*
 * A callback that takes one float, such as the animation progress TweenStep receives.
 */
package com.ralleria.cubed;

interface FloatConsumer {
  void accept(float t);
}
