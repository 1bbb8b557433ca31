/*
 * Returns turnXPre · rotation about x by angle · turnXPost, built in the result field, which is
 * filled again on each call.
 */
package com.ralleria.cubed;

class TurnX implements TransformFunction {
  GameFrameMap result = new GameFrameMap();
  GameFrameMap turn = new GameFrameMap();
  public GameFrameMap apply(float angle) {
    return result
        .set(GameFrameMap.turnXPre)
        .multiply(turn.setRotationX(angle))
        .multiply(GameFrameMap.turnXPost);
  }
}
