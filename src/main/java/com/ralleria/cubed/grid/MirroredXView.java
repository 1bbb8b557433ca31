/*
 * Maps each position to one with the same x and y and z reflected as size − 1 − z.
 */
package com.ralleria.cubed.grid;

class MirroredXView implements IndexMapping
{
    MirroredXView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        return new Position(grid, a.getX(), a.getY(), grid.size - a.getZ() - 1);
    }
    final Grid3D grid;
}
