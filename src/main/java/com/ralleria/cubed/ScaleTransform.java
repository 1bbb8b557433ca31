package com.ralleria.cubed;

class ScaleTransform implements TransformFunction {
  GameFrameMap matrix = new GameFrameMap();
  GridDelta scale;
  ScaleTransform(GridDelta scale) { this.scale = scale; }

  /**
   * Builds a translation of scale's offset times alpha; dx 2 at alpha 0.5 gives 1.
   */
  public GameFrameMap apply(float alpha) {
    return matrix.setTranslation(
        scale.dx * alpha,
        scale.dy * alpha,
        scale.dz * alpha
    );
  }
}
