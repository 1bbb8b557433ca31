/*
 * On board reset, places a single Tile(1, Mark.NONE) at position 0, 0, 0.
 */
package com.ralleria.cubed;

class PlaceNearCornerAction implements BoardResetListener {
  final TutorialActivity activity;

  PlaceNearCornerAction(TutorialActivity a) {
    this.activity = a;
  }

  public void onReset() {
    activity.controller.setTile(0, 0, 0, new Tile(1, Mark.NONE));
  }
}
