package com.ralleria.cubed.grid;

/**
 * Every mapping shown reads only a's coordinates and returns a new Position on its own grid,
 * leaving a unchanged.
 */
public interface IndexMapping
{
    // Converts one index in a grid to another index in the same grid. The function
    // takes a Position instead of a Z,Y,X tuple because it's best used with a
    // GridIterator that comes in with its own position, which is more efficient than
    // recreating an object if all the GridIterators also hold reusable Position
    // objects.
    public Position map(Position a);
}
