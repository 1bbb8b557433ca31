/*
 * Stores a cube of size×size×size cells in one flat list, all null at first, where a cell's index
 * is x*size*size + y*size + z. Positions carry that index, and the IndexMapping views remap
 * coordinates so that a GridIterator can walk the same cells in rotated or mirrored orders.
 */
package com.ralleria.cubed.grid;

import java.util.ArrayList;
import java.util.Iterator;

public class Grid3D implements Iterable
{
    public Grid3D(int size)
    {
        this.size = size;
        this.cells = new ArrayList<Object>(size * size * size);
        // The capacity only sizes the backing array, so each null must be added for set() to
        // accept any index below size³; set() on an empty list throws.
        int sz = size * size * size;
        for (int i = 0; i < sz; i++) {
            this.cells.add(i, null);
        }
    }

    public Position positionAt(int index)
    {
        // This inverts the index formula: with size 3, index 14 gives x = 14/9 = 1, y = (14/3)%3 =
        // 1 and z = 14%3 = 2.
        int x = index / (this.size * this.size);
        int y = (index / this.size) % this.size;
        int z = index % this.size;

        return new Position(this, x, y, z);
    }

    public Position positionOf(int x, int y, int z)
    {
        return new Position(this, x, y, z);
    }

    public GridIterator viewWith(IndexMapping backwards)
    {
        return new GridIterator(this, backwards);
    }

    // Accessors and mutators
    public Object getCell(Position pos)
    {
        return cells.get(pos.index);
    }

    public void setCell(int index, Object value)
    {
        cells.set(index, value);
    }

    protected void setCell(Position pos, Object value)
    {
        cells.set(pos.index, value);
    }

    public void clearCell(Position pos)
    {
        cells.set(pos.index, null);
    }

    public int getSize()
    {
        return size;
    }

    // View direction mappings
    public IndexMapping cyclicView()
    {
        return new CyclicView(this);
    }
    public IndexMapping mirroredZView()
    {
        return new MirroredZView(this);
    }
    public IndexMapping swappedXYView()
    {
        return new SwappedXYView(this);
    }
    public IndexMapping swappedMirrorView()
    {
        return new SwappedMirrorView(this);
    }
    public IndexMapping identityView()
    {
        return new IdentityView(this);
    }
    public IndexMapping mirroredXView()
    {
        return new MirroredXView(this);
    }

    // Iterates in identity order. A new mapping object is allocated on every call, so
    // it's better to keep a GridIterator created with iterator() or viewWith().
    @Override
    public Iterator iterator()
    {
        return new GridIterator(this);
    }

    // Fields
    protected ArrayList cells;
    int size;
}
