package com.ralleria.cubed.grid;

// A view so that A->B, B->C, and C->A
class CyclicView implements IndexMapping
{
    CyclicView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        // Maps (x, y, z) → (z, x, y). For size 3, (1, 2, 0) → (0, 1, 2).
        return new Position(grid, a.getZ(), a.getX(), a.getY());
    }
    final Grid3D grid;
}
