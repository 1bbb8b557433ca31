/*
 * On board reset, fills six cells where the second coordinate is 0: X at (0,0,0), (0,0,2) and
 * (2,0,0), and O at (1,0,0), (1,0,2) and (2,0,2).
 */
package com.ralleria.cubed;

class PlaceXOPatternAction implements BoardResetListener {
  final TutorialActivity activity;

  PlaceXOPatternAction(TutorialActivity a) {
    this.activity = a;
  }

  public void onReset() {
    activity.controller.setTile(0, 0, 0, new Tile(1, Mark.X));
    activity.controller.setTile(0, 0, 2, new Tile(1, Mark.X));
    activity.controller.setTile(1, 0, 0, new Tile(1, Mark.O));
    activity.controller.setTile(1, 0, 2, new Tile(1, Mark.O));
    activity.controller.setTile(2, 0, 0, new Tile(1, Mark.X));
    activity.controller.setTile(2, 0, 2, new Tile(1, Mark.O));
  }
}
