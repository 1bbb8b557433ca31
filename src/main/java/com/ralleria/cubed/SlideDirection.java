/*
 * Seven slide values kept in CubeState's table; NONE fills its last slot.
 */
package com.ralleria.cubed;

enum SlideDirection {
  PLUS_X,
  MINUS_X,
  PLUS_Y,
  MINUS_Y,
  PLUS_Z,
  MINUS_Z,
  NONE
}
