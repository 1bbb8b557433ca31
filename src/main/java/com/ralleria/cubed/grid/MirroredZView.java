/*
 * Maps (x, y, z) to (size−1−z, x, y), cycling the axes and reflecting the new x.
 */
package com.ralleria.cubed.grid;

class MirroredZView implements IndexMapping
{
    MirroredZView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        return new Position(grid, grid.size - a.getZ() - 1, a.getX(), a.getY());
    }
    final Grid3D grid;
}
