/*
 * Maps (x, y, z) to (y, size−1−z, x), so the new y is the old z reflected.
 */
package com.ralleria.cubed.grid;

class SwappedMirrorView implements IndexMapping
{
    SwappedMirrorView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        return new Position(grid, a.getY(), grid.size - a.getZ() - 1, a.getX());
    }
    final Grid3D grid;
}
