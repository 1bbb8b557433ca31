package com.ralleria.cubed;

/**
 * Size and level of a game, and where its cells lie in the unit cube centred on the origin: cell
 * x is centred at (x - centreOffset) * cellSize.
 */
class GridGeometry {
    final int size;
    final int level;
    final float cellSize;
    final float centreOffset;

    GridGeometry(int size, int level) {
        this.size = size;
        this.level = level;
        this.cellSize = 1f / size;
        this.centreOffset = (size - 1) / 2f;
    }
}
