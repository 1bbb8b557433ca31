/*
 * The two values that CubeState.turn alternates between on each face turn.
 */
package com.ralleria.cubed;

enum DisplayState {
  INTO_PLUS,
  INTO_MINUS,
}
