/*
 * Maps t to 0 up to start and to 1 from end on, and linearly in between; with start 0.2 and end
 * 0.6, t 0.4 gives 0.5.
 */
package com.ralleria.cubed;

import android.view.animation.Interpolator;

class RangeInterpolator implements Interpolator {
  float start;
  float end;

  RangeInterpolator(float start, float end) {
    this.start = start;
    this.end = end;
  }

  public float getInterpolation(float t) {
    return t <= start ? 0 : t >= end ? 1 : (t - start) / (end - start);
  }
}
