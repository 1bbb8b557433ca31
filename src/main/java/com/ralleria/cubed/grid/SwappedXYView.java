/*
 * Maps (x, y, z) to (y, z, x), a cyclic shift of the three axes.
 */
package com.ralleria.cubed.grid;

class SwappedXYView implements IndexMapping
{
    SwappedXYView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        return new Position(grid, a.getY(), a.getZ(), a.getX());
    }
    final Grid3D grid;
}
