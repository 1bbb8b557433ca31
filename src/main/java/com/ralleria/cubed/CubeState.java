/*
 * Tracks the cube's orientation as three parts: a two-value display state, a seven-slot table of
 * slide directions, and an eight-slot table of corner positions. Each turn flips the display state
 * and permutes both tables. Opposite faces (UP/DOWN, TOP_LEFT/BOTTOM_RIGHT, BOTTOM_LEFT/TOP_RIGHT)
 * undo each other, so turning by one and then the other restores every field. reset sets the
 * starting layout, and load and toJson move the state to and from JSON.
 */
package com.ralleria.cubed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CubeState {
  DisplayState displayState;
  /**
   * Seven slots; slot 6 holds NONE after reset and no permutation ever moves it.
   */
  SlideDirection[] slideDirections;
  CornerPosition[] cornerMapping;

  /**
   * Both arrays start filled with nulls, so reset or load must run before slideFor, turn or toJson
   * give meaningful results.
   */
  CubeState() {
    this.displayState = DisplayState.INTO_PLUS;
    this.slideDirections = new SlideDirection[7];
    this.cornerMapping = new CornerPosition[8];
  }

  /**
   * Each face reads one fixed slot; after reset, for example, UP reads slot 2 (PLUS_Y) and
   * BOTTOM_RIGHT reads slot 0 (PLUS_X).
   */
  SlideDirection slideFor(FaceTurn face) {
    SlideDirection direction;
    switch (face) {
      case UP: direction = slideDirections[2]; break;
      case TOP_LEFT: direction = slideDirections[1]; break;
      case BOTTOM_LEFT: direction = slideDirections[4]; break;
      case DOWN: direction = slideDirections[3]; break;
      case BOTTOM_RIGHT: direction = slideDirections[0]; break;
      case TOP_RIGHT: direction = slideDirections[5]; break;
      case NONE: direction = slideDirections[6]; break;
      // Any value without its own case reads slot 6, the same as NONE.
      default: direction = slideDirections[6];
    }
    return direction;
  }

  void reset() {
    this.displayState = DisplayState.INTO_PLUS;
    this.slideDirections[0] = SlideDirection.PLUS_X;
    this.slideDirections[1] = SlideDirection.MINUS_X;
    this.slideDirections[2] = SlideDirection.PLUS_Y;
    this.slideDirections[3] = SlideDirection.MINUS_Y;
    this.slideDirections[4] = SlideDirection.PLUS_Z;
    this.slideDirections[5] = SlideDirection.MINUS_Z;
    this.slideDirections[6] = SlideDirection.NONE;
    this.cornerMapping[0] = CornerPosition.PX_PY_PZ;
    this.cornerMapping[1] = CornerPosition.MX_MY_MZ;
    this.cornerMapping[2] = CornerPosition.PX_MY_MZ;
    this.cornerMapping[3] = CornerPosition.MX_PY_MZ;
    this.cornerMapping[4] = CornerPosition.MX_MY_PZ;
    this.cornerMapping[5] = CornerPosition.MX_PY_PZ;
    this.cornerMapping[6] = CornerPosition.PX_MY_PZ;
    this.cornerMapping[7] = CornerPosition.PX_PY_MZ;
  }

  /**
   * Each loop runs to the length of the JSON array. A shorter array leaves the remaining slots
   * with their earlier values, and one longer than 7 or 8 throws ArrayIndexOutOfBoundsException.
   * An unknown name makes valueOf throw IllegalArgumentException, which this catch does not
   * handle.
   */
  void load(JSONObject data) throws JSONException {
    try {
      this.displayState = DisplayState.valueOf(data.getString("frameDisplayState"));
      JSONArray slideDirections = data.getJSONArray("slideDirection");
      for (int i = 0; i < slideDirections.length(); ++i) {
        this.slideDirections[i] = SlideDirection.valueOf(slideDirections.getString(i));
      }
      JSONArray cornerMapping = data.getJSONArray("cornerMapping");
      for (int i = 0; i < cornerMapping.length(); ++i) {
        this.cornerMapping[i] = CornerPosition.valueOf(cornerMapping.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // The exception is logged and rethrown, so the caller decides how to recover; fields already
      // assigned before the failure stay changed.
      throw e;
    }
  }

  /**
   * The enum values are put in as objects and written out as their names, which load later reads
   * back with valueOf.
   */
  JSONObject toJson() {
    JSONObject d;
    try {
      JSONArray slideDirections = new JSONArray();
      for (int i = 0; i < 7; ++i) {
        slideDirections.put(this.slideDirections[i]);
      }
      JSONArray cornerMapping = new JSONArray();
      for (int i = 0; i < 8; ++i) {
        cornerMapping.put(this.cornerMapping[i]);
      }

      d = new JSONObject();
      d.put("frameDisplayState", displayState);
      d.put("slideDirection", slideDirections);
      d.put("cornerMapping", cornerMapping);
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure gives null instead of an exception, so callers have to check the result.
      d = null;
    }
    return d;
  }

  /**
   * NONE still flips the display state, but neither permute method has a NONE case, so both tables
   * stay as they are.
   */
  void turn(final FaceTurn face) {

    if (displayState == DisplayState.INTO_PLUS) {
      displayState = DisplayState.INTO_MINUS;
    } else {
      displayState = DisplayState.INTO_PLUS;
    }

    this.permuteDirections(face);
    this.permuteCorners(face);
  }

  /**
   * Each pair of faces applies the same two swaps, so each swap undoes itself. After reset, for
   * example, UP exchanges slots 1 and 4, giving slot 1 PLUS_Z and slot 4 MINUS_X.
   */
  void permuteDirections(final FaceTurn f) {
    switch (f) {
      case UP:
      case DOWN:
        SlideDirection temp = slideDirections[4];
        slideDirections[4] = slideDirections[1];
        slideDirections[1] = temp;
        temp = slideDirections[5];
        slideDirections[5] = slideDirections[0];
        slideDirections[0] = temp;
        break;
      case TOP_LEFT:
      case BOTTOM_RIGHT:
        temp = slideDirections[2];
        slideDirections[2] = slideDirections[5];
        slideDirections[5] = temp;
        temp = slideDirections[3];
        slideDirections[3] = slideDirections[4];
        slideDirections[4] = temp;
        break;
      case BOTTOM_LEFT:
      case TOP_RIGHT:
        temp = slideDirections[0];
        slideDirections[0] = slideDirections[3];
        slideDirections[3] = temp;
        temp = slideDirections[1];
        slideDirections[1] = slideDirections[2];
        slideDirections[2] = temp;
        break;
    }
  }

  /**
   * Each face moves four slots in a cycle, and slots 0 and 1 are in every cycle. UP moves 3 into
   * 1, 0 into 3, 6 into 0 and the old 1 into 6, while DOWN runs the same cycle backwards.
   */
  void permuteCorners(final FaceTurn f) {
    CornerPosition temp;
    switch (f) {
      case UP:
        temp = cornerMapping[1];
        cornerMapping[1] = cornerMapping[3];
        cornerMapping[3] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[6];
        cornerMapping[6] = temp;
        break;
      case TOP_LEFT:
        temp = cornerMapping[5];
        cornerMapping[5] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[2];
        cornerMapping[2] = cornerMapping[1];
        cornerMapping[1] = temp;
        break;
      case BOTTOM_LEFT:
        temp = cornerMapping[1];
        cornerMapping[1] = cornerMapping[4];
        cornerMapping[4] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[7];
        cornerMapping[7] = temp;
        break;
      case DOWN:
        temp = cornerMapping[6];
        cornerMapping[6] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[3];
        cornerMapping[3] = cornerMapping[1];
        cornerMapping[1] = temp;
        break;
      case BOTTOM_RIGHT:
        temp = cornerMapping[1];
        cornerMapping[1] = cornerMapping[2];
        cornerMapping[2] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[5];
        cornerMapping[5] = temp;
        break;
      case TOP_RIGHT:
        temp = cornerMapping[7];
        cornerMapping[7] = cornerMapping[0];
        cornerMapping[0] = cornerMapping[4];
        cornerMapping[4] = cornerMapping[1];
        cornerMapping[1] = temp;
        break;
    }
  }

}
