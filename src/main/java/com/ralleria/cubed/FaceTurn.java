/*
 * Seven swipe faces, each holding a DisplayState in sense; INTO_PLUS and INTO_MINUS alternate down
 * the list, and NONE gets INTO_PLUS.
 */
package com.ralleria.cubed;

enum FaceTurn {
  UP (DisplayState.INTO_PLUS),
  TOP_LEFT (DisplayState.INTO_MINUS),
  BOTTOM_LEFT (DisplayState.INTO_PLUS),
  DOWN (DisplayState.INTO_MINUS),
  BOTTOM_RIGHT (DisplayState.INTO_PLUS),
  TOP_RIGHT (DisplayState.INTO_MINUS),
  NONE (DisplayState.INTO_PLUS);

  DisplayState sense;
  FaceTurn(DisplayState s) {
    sense = s;
  }
}
