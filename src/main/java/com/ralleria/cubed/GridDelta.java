/*
 * Holds the integer step between two grid cells on each axis; between gives p2 minus p1, so
 * (1,0,2) to (1,2,0) yields (0,2,-2).
 */
package com.ralleria.cubed;

import com.ralleria.cubed.grid.Position;

class GridDelta {

    int dx;
    int dy;
    int dz;

    GridDelta(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    static GridDelta between(Position p1, Position p2) {
        return new GridDelta(p2.getX() - p1.getX(), p2.getY() - p1.getY(), p2.getZ() - p1.getZ());
    }
}
