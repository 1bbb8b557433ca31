/*
 * Walks a Grid3D's indices from 0 to size³−1 with one reusable Position and returns, at each step,
 * the position that the IndexMapping maps the current index to. The identity mapping is used when
 * none is given.
 */
package com.ralleria.cubed.grid;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class GridIterator implements Iterator
{
    GridIterator(Grid3D grid)
    {
        this.grid     = grid;
        this.position = new Position(grid, 0, 0, 0);
        this.mapping  = grid.identityView();
    }

    GridIterator(Grid3D grid, IndexMapping mapping)
    {
        this.grid     = grid;
        this.position = new Position(grid, 0, 0, 0);
        this.mapping  = mapping;
    }

    public Position copyPosition()
    {
        return new Position(grid, position);
    }

    public Position nextPosition()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The mapped position is taken before the increment, so the first call returns the mapping
        // of index 0.
        Position lst = this.mapping.map(position);
        position.index++;
        return lst;
    }

    public boolean hasPrevious()
    {
        return position.index > 0;
    }

    public Position previous()
    {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // previous() decrements first, so right after nextPosition() it returns that same mapped
        // position again.
        this.position.index--;
        return this.mapping.map(position);
    }

    // Comply with java.util.Iterator
    @Override
    public boolean hasNext()
    {
        // When the index is incremented past the last transformed index, it equals the
        // max index of the source grid!
        return position.index < grid.size * grid.size * grid.size;
    }

    @Override
    public void remove() {}

    @Override
    public Object next()
    {
        return nextPosition();
    }

    final Grid3D grid;
    Position position;
    IndexMapping mapping;
}
