/*
 * Turns each progress value into a transform in three steps: the range easing narrows it, the
 * interpolator shapes it, and the shared evaluator blends it between from and to. The transform
 * that source builds from the result is copied into the owning TweenTransform.
 */
package com.ralleria.cubed;

import android.view.animation.Interpolator;

class TweenStep implements FloatConsumer {
  final TweenTransform owner;
  final TransformFunction source;
  final Interpolator interpolator;
  final RangeInterpolator easing;
  final float from;
  final float to;

  TweenStep(TweenTransform owner, TransformFunction source, Interpolator interpolator,
            RangeInterpolator easing, float from, float to) {
    this.owner = owner;
    this.source = source;
    this.interpolator = interpolator;
    this.easing = easing;
    this.from = from;
    this.to = to;
  }

  /**
   * For example, with a range of 0.5 to 1, a linear interpolator, from 0 and to 90, t 0.75 becomes
   * 0.5, then 45, so source.apply(45) is copied into owner.
   */
  public void accept(float t) {
    owner.set(source.apply(TweenTransform.evaluator.evaluate(
        this.interpolator.getInterpolation(this.easing.getInterpolation(t)),
        from,
        to)));
  }
}
