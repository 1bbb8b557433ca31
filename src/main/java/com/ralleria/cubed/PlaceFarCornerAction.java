/*
 * On board reset, places a single Tile(1, Mark.NONE) at position 2, 2, 2.
 */
package com.ralleria.cubed;

class PlaceFarCornerAction implements BoardResetListener {
  final TutorialActivity activity;

  PlaceFarCornerAction(TutorialActivity a) {
    this.activity = a;
  }

  public void onReset() {
    activity.controller.setTile(2, 2, 2, new Tile(1, Mark.NONE));
  }
}
