/*
 * Eight corner constants, stored in CubeState's cornerMapping table and reordered there by each
 * face turn.
 */
package com.ralleria.cubed;

enum CornerPosition {
  PX_PY_PZ,
  PX_PY_MZ,
  PX_MY_PZ,
  PX_MY_MZ,
  MX_PY_PZ,
  MX_PY_MZ,
  MX_MY_PZ,
  MX_MY_MZ,
}
