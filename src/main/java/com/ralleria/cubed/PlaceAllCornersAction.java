/*
 * On board reset, puts a Tile(1, Mark.NONE) at each of the eight corners of the grid, that is
 * every position whose three coordinates are each 0 or 2.
 */
package com.ralleria.cubed;

class PlaceAllCornersAction implements BoardResetListener {
  final TutorialActivity activity;

  PlaceAllCornersAction(TutorialActivity a) {
    this.activity = a;
  }

  public void onReset() {
    activity.controller.setTile(0, 0, 0, new Tile(1, Mark.NONE));
    activity.controller.setTile(0, 0, 2, new Tile(1, Mark.NONE));
    activity.controller.setTile(2, 0, 0, new Tile(1, Mark.NONE));
    activity.controller.setTile(2, 0, 2, new Tile(1, Mark.NONE));
    activity.controller.setTile(0, 2, 0, new Tile(1, Mark.NONE));
    activity.controller.setTile(0, 2, 2, new Tile(1, Mark.NONE));
    activity.controller.setTile(2, 2, 0, new Tile(1, Mark.NONE));
    activity.controller.setTile(2, 2, 2, new Tile(1, Mark.NONE));
  }
}
