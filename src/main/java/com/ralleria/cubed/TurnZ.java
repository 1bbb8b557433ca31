/*
 * Returns turnZPre · rotation about z by angle · turnZPost, built in the result field, which is
 * filled again on each call.
 */
package com.ralleria.cubed;

class TurnZ implements TransformFunction {
  GameFrameMap result = new GameFrameMap();
  GameFrameMap turn = new GameFrameMap();
  public GameFrameMap apply(float angle) {
    return result
        .set(GameFrameMap.turnZPre)
        .multiply(turn.setRotationZ(angle))
        .multiply(GameFrameMap.turnZPost);
  }
}
