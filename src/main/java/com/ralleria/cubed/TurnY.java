/*
 * Returns turnYPre · rotation about y by angle · turnYPost, built in the result field, which is
 * filled again on each call.
 */
package com.ralleria.cubed;

class TurnY implements TransformFunction {
  GameFrameMap result = new GameFrameMap();
  GameFrameMap turn = new GameFrameMap();
  public GameFrameMap apply(float angle) {
    return result
        .set(GameFrameMap.turnYPre)
        .multiply(turn.setRotationY(angle))
        .multiply(GameFrameMap.turnYPost);
  }
}
