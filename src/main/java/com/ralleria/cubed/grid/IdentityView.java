package com.ralleria.cubed.grid;

// An identity mapping: the coordinates of a are placed unchanged in this grid.
class IdentityView implements IndexMapping
{
    IdentityView(Grid3D grid)
    {
        this.grid = grid;
    }

    @Override
    public Position map(Position a)
    {
        // Returns a fresh Position, so a caller can keep it after the iterator moves on.
        return new Position(grid, a.getX(), a.getY(), a.getZ());
    }
    final Grid3D grid;
}
