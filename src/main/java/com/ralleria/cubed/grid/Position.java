/*
 * Holds one grid cell as a flat index x*size² + y*size + z, and recovers each coordinate from it
 * by division and remainder against the grid's size.
 */
package com.ralleria.cubed.grid;

public class Position
{
    Position(Grid3D grid, int x, int y, int z)
    {
        this.grid = grid;
        this.index = x * grid.size * grid.size + y * grid.size + z;
    }

    Position(Grid3D grid, Position copy)
    {
        this.grid = grid;
        this.index = copy.index;
    }

    public int getX()
    {
        return index / (grid.size * grid.size);
    }

    public int getY()
    {
        return (index / grid.size) % grid.size;
    }

    public int getZ()
    {
        return index % grid.size;
    }

    int index;
    final Grid3D grid;
}
