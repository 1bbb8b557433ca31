/*
 * A transform that starts as the identity and is overwritten by the TweenStep consumers that tween
 * creates; every step uses the one shared FloatEvaluator.
 */
package com.ralleria.cubed;

import android.animation.FloatEvaluator;
import android.view.animation.Interpolator;

class TweenTransform extends GameFrameMap {
  public static final FloatEvaluator evaluator = new FloatEvaluator();

  TweenTransform() {
    setIdentity();
  }

  /**
   * The range easing is applied before the interpolator, even though tween takes its arguments in
   * the opposite order from TweenStep's constructor.
   */
  FloatConsumer tween(final float start, final float end,
                      final TransformFunction f,
                      final RangeInterpolator range,
                      final Interpolator i) {
    return new TweenStep(this, f, i, range, start, end);
  }
}
