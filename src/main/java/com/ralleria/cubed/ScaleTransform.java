package com.ralleria.cubed;

class ScaleTransform implements TransformFunction {
  GameFrameMap matrix = new GameFrameMap();
  GridDelta delta;
  ScaleTransform(GridDelta delta) { this.delta = delta; }

  /**
   * Builds a translation of delta's offset times amount; dx 2 at amount 0.5 gives 1.
   */
  public GameFrameMap apply(float amount) {
    return matrix.setTranslation(
        delta.dx * amount,
        delta.dy * amount,
        delta.dz * amount
    );
  }
}
