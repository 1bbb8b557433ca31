/*
 * Keeps the cubic board's pieces on a Grid3D and carries out slides, merges and layer numbering on
 * them. slide picks an IndexMapping for the direction and walks the grid through it. At each cell
 * it pulls in the nearest later piece along view z, either moving that piece into an empty cell or
 * merging it with an equal piece. Each move or merge updates the grid at once and queues an
 * animation on the view's animation controller. toJson and the JSON constructor save and restore
 * the cells in index order.
 */
package com.ralleria.cubed;

import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import com.ralleria.cubed.grid.Grid3D;
import com.ralleria.cubed.grid.GridIterator;
import com.ralleria.cubed.grid.IndexMapping;
import com.ralleria.cubed.grid.Position;

import org.json.JSONArray;
import org.json.JSONObject;

class CubeBoard extends Grid3D {

    CubeBoard(int size) {
        super(size);
    }

    /**
     * Restores a board written by toJson, using pieceLimit as the grid size. Entry i of "grid", a
     * [level, mark name] array, fills cell i, and null or missing entries leave it empty. A parse
     * error stops loading and is only printed, so cells read before it stay filled.
     */
    CubeBoard(int pieceLimit, JSONObject cubeJson) {
        super(pieceLimit);

        try {
            int jsonNumPieces = cubeJson.getInt("numPieces");
            JSONArray jsonGridArray = cubeJson.getJSONArray("grid");
            CubePieceModel cpm;
            for (int i = 0; i < jsonNumPieces; i ++) {
                JSONArray pJson = jsonGridArray.optJSONArray(i);
                if (pJson != null) {
                    cpm = new CubePieceModel(new Tile(pJson.getInt(0), Mark.valueOf(pJson.getString(1))));
                    setCell(i, cpm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the grid position of the nearest piece beyond p along view z, or null if there is
     * none. p and each step are view coordinates, turned into grid ones through map. For size 4
     * and view z 1, view z 2 and then 3 are checked.
     */
    private Position findAdjacentFilled(Position p, IndexMapping map) {
        for (int i = p.getZ() + 1; i < getSize(); i ++) {
            Position q = positionOf(p.getX(), p.getY(), i);
            if (getCell(map.map(q)) != null) {
                return map.map(q);
            }
        }
        return null;
    }

    private ArrayList emptyCells() {
        ArrayList emptyCells = new ArrayList();
        for (Position p : (Iterable<Position>) this) {
            if (getCell(p) == null) {
                emptyCells.add(p);
            }
        }
        return emptyCells;
    }

    /**
     * Numbers p's layer by how close it is to the corner given by state.cornerMapping[1]. On each
     * axis a P component starts the scan at size-1 and steps down, while an M component starts at
     * 0 and steps up; other values act as M. A position on the i-th plane from the corner on any
     * axis gets layer size-1-i, and the smallest i is taken first.
     */
    int layerIndexOf(Position p, GridGeometry config, CubeState state) {
        int layer = 0;
        int gridIndexXStart;
        int flipX;
        int gridIndexYStart;
        int flipY;
        int gridIndexZStart;
        int flipZ;
        switch(state.cornerMapping[1]) {
            case PX_PY_MZ:
            case PX_MY_MZ:
            case MX_PY_MZ:
            case MX_MY_MZ:
                gridIndexZStart = 0;
                flipZ = 1;
                break;
            case PX_PY_PZ:
            case PX_MY_PZ:
            case MX_PY_PZ:
            case MX_MY_PZ:
                gridIndexZStart = config.size - 1;
                flipZ = -1;
                break;
            default:
                gridIndexZStart = 0;
                flipZ = 1;
                break;
        }
        switch(state.cornerMapping[1]) {
            case PX_PY_MZ:
            case PX_PY_PZ:
            case MX_PY_MZ:
            case MX_PY_PZ:
                gridIndexYStart = config.size - 1;
                flipY = -1;
                break;
            case PX_MY_MZ:
            case PX_MY_PZ:
            case MX_MY_MZ:
            case MX_MY_PZ:
                gridIndexYStart = 0;
                flipY = 1;
                break;
            default:
                gridIndexYStart = 0;
                flipY = 1;
                break;
        }
        switch(state.cornerMapping[1]) {
            case PX_MY_MZ:
            case PX_MY_PZ:
            case PX_PY_MZ:
            case PX_PY_PZ:
                gridIndexXStart = config.size - 1;
                flipX = -1;
                break;
            case MX_MY_MZ:
            case MX_MY_PZ:
            case MX_PY_MZ:
            case MX_PY_PZ:
                gridIndexXStart = 0;
                flipX = 1;
                break;
            default:
                gridIndexXStart = 0;
                flipX = 1;
                break;
        }
        // Only planes 0 to size-2 are tested, so a position on none of them keeps layer 0. For
        // size 3 and PX_PY_PZ, every axis starts at 2 and steps by -1: (0,0,2) matches z at plane
        // 0 and gets layer 2, (1,0,0) matches x at plane 1 and gets layer 1, and (0,0,0) matches
        // nothing and stays at 0.
        for (int i = 0; i < config.size - 1; i ++) {
            if (p.getX() == gridIndexXStart + flipX * i) {
                layer = config.size - 1 - i;
                break;
            } else if (p.getY() == gridIndexYStart + flipY * i) {
                layer = config.size - 1 - i;
                break;
            } else if (p.getZ() == gridIndexZStart + flipZ * i) {
                layer = config.size - 1 - i;
                break;
            }
        }
        return layer;
    }

    /**
     * Stores each piece's layer on the piece and renumbers so no layer is empty, then returns the
     * count of non-empty layers. For size 3 with pieces only in layers 0 and 2, layer 2 becomes 1
     * and the result is 2.
     */
    int assignLayers(GridGeometry config, CubeState state) {
        int[] faceSize = new int[config.size];
        int[] layerShift = new int[config.size];
        int numLayers = config.size;
        for (int i = 0; i < config.size; i ++) {
            faceSize[i] = 0;
            layerShift[i] = 0;
        }
        for (Position p : (Iterable<Position>) this) {
            if (getCell(p) != null) {
                int layer = layerIndexOf(p, config, state);
                ((CubePieceModel) getCell(p)).layer = layer;
                faceSize[layer] += 1;
            }
        }
        // Empty layers are dropped and the layers above them shifted down.
        for (int i = 0; i < config.size; i ++) {
            if (faceSize[i] == 0) {
                numLayers -= 1;
                // layerShift[j] ends as the number of empty layers below j. For size 4 with layers
                // 0 and 2 empty, the shifts are 0,1,1,2 and numLayers is 2.
                for (int j = i + 1; j < config.size; j ++) {
                    layerShift[j] += 1;
                }
            }
        }
        for (Position p : (Iterable<Position>) this) {
            if (getCell(p) != null) {
                // The piece's layer still holds the unshifted value from the first pass, so it must
                // index layerShift before it is reduced.
                int layer = ((CubePieceModel) getCell(p)).layer;
                ((CubePieceModel) getCell(p)).layer -= layerShift[layer];
            }
        }
        return numLayers;
    }

    /**
     * Moves the piece in the grid at once and premultiplies its matrix by the delta's
     * ScaleTransform at one cell size. It returns a tween of baseTransform along that transform
     * from minus one cell size to 0, eased by an overshoot of tension 1.7 instead of the default
     * 2.
     */
    public FloatConsumer animateMove(Position src, Position dst, GridGeometry config) {
        GridDelta delta = GridDelta.between(src, dst);
        TransformFunction transform = new ScaleTransform(delta);
        RangeInterpolator timer = new RangeInterpolator(0, 1);
        OvershootInterpolator speeder = new OvershootInterpolator(1.7f);
        CubePieceModel piece = (CubePieceModel) getCell(src);

        setPiece(dst, piece);
        clearCell(src);
        piece.transform.matrix.set(transform.apply(config.cellSize).multiply(piece.transform.matrix));

        return piece.transform.baseTransform.tween(0 - config.cellSize, 0, transform, timer, speeder);
    }

    /**
     * Merges the src piece into the equal piece at dst. The grid change and
     * GameController.upgradePiece happen at once, and the displaced piece stays drawn until the
     * returned MoveAnimation removes it.
     */
    public FloatConsumer animateMerge(Position src, Position dst, GridGeometry config, GLGameView view) {
        GridDelta delta = GridDelta.between(src, dst);
        TransformFunction transform = new ScaleTransform(delta);
        RangeInterpolator timer = new RangeInterpolator(0, 1);
        OvershootInterpolator speeder = new OvershootInterpolator(1.7f);
        CubePieceModel piece = (CubePieceModel) getCell(src);
        // Read before setPiece overwrites dst, after which the grid no longer holds it.
        CubePieceModel collidedPiece = (CubePieceModel) getCell(dst);

        setPiece(dst, piece);
        clearCell(src);
        piece.piece = GameController.upgradePiece(piece.piece, config.level);
        piece.transform.matrix.set(transform.apply(config.cellSize).multiply(piece.transform.matrix));

        return new MoveAnimation(this, speeder, timer, piece, view, collidedPiece, transform, config);
    }

    /**
     * Scales the piece at location from 0 to 1 about its centre, which is (coordinate minus
     * centreOffset) times cellSize on each axis; x 0 with offset 1.5 and cell size 2 gives -3. The
     * timer spans 0.6 to 1 rather than the 0 to 1 used by moves and merges.
     */
    public FloatConsumer animateAppear(Position location, GridGeometry config) {
        ScaleAroundPoint transform = new ScaleAroundPoint(
                (location.getX() - config.centreOffset) * config.cellSize,
                (location.getY() - config.centreOffset) * config.cellSize,
                (location.getZ() - config.centreOffset) * config.cellSize);
        RangeInterpolator timer = new RangeInterpolator(0.6f, 1);
        OvershootInterpolator speeder = new OvershootInterpolator();
        CubePieceModel piece = (CubePieceModel) getCell(location);
        return piece.transform.baseTransform.tween(0, 1, transform, timer, speeder);
    }

    /**
     * Writes one "grid" entry per cell in index order: [level, mark] for a piece and null for an
     * empty cell, matching what the JSON constructor reads. Errors are printed and the partial
     * object is still returned.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // This is the total cell count, empty cells included, and the constructor reads this
            // many entries.
            json.put("numPieces", cells.size());

            JSONArray gridArray = new JSONArray();
            CubePieceModel p;
            for (int i = 0; i < cells.size(); i ++) {
                p = (CubePieceModel) cells.get(i);
                if (p != null) {
                    JSONArray pieceJson = new JSONArray();
                    pieceJson.put(p.piece.level);
                    pieceJson.put(p.piece.mark);
                    gridArray.put(pieceJson);
                } else {
                    gridArray.put(null);
                }
            }
            json.put("grid", gridArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    void addPiecesToView(GLGameView view) {
        for (CubePieceModel piece : (ArrayList<CubePieceModel>) cells) {
            if (piece != null) {
                view.renderables.add(piece);
            }
        }
    }

    void setPiece(Position pos, CubePieceModel piece) {
        setCell(pos, piece);
    }

    void applyTransforms(GridGeometry config, SceneNode parent) {
        for (int i = 0; i < cells.size(); i ++) {
            CubePieceModel cell = (CubePieceModel) cells.get(i);
            if (cell != null) {
                cell.place(positionAt(i), config, parent);
            }
        }
    }

    /**
     * Slides every piece one way and returns whether any piece moved or merged. The direction only
     * chooses the view, so one walk that pulls pieces toward lower view z serves every direction,
     * with MINUS_Z using the identity view. When tracker is non-null, each merge adds to its score
     * and calls updateScore.
     */
    boolean slide(SlideDirection direction, GridGeometry config, GLGameView view, BestScoreTracker tracker) {
        boolean animated = false;
        IndexMapping map = identityView();
        switch (direction) {
            case PLUS_X: map = mirroredZView(); break;
            case MINUS_X: map = cyclicView(); break;
            case PLUS_Y: map = swappedMirrorView(); break;
            case MINUS_Y: map = swappedXYView(); break;
            case PLUS_Z: map = mirroredXView(); break;
            case MINUS_Z: map = identityView(); break;
        }
        GridIterator it = viewWith(map);
        Position iteratedPosition;
        Position collisionDetectPosition;
        Position cellToFillPosition;
        while (it.hasNext()) {
            iteratedPosition = it.copyPosition();
            collisionDetectPosition = it.nextPosition();
            cellToFillPosition = findAdjacentFilled(iteratedPosition, map);
            if (cellToFillPosition != null) {
                if (getCell(collisionDetectPosition) == null) {
                    view.animationController.addRenderable(animateMove(cellToFillPosition, collisionDetectPosition, config));
                    // Visits the just-filled cell again so the next piece along the line can still
                    // merge into it.
                    it.previous();
                    animated = true;
                } else if (((CubePieceModel) getCell(cellToFillPosition)).piece.isSameAs(((CubePieceModel) getCell(collisionDetectPosition)).piece)) {
                    // Read before animateMerge upgrades the piece, so merging two level-3 pieces
                    // adds 2^4 = 16.
                    int newLevel = ((CubePieceModel) getCell(cellToFillPosition)).piece.level;
                    view.animationController.addRenderable(animateMerge(cellToFillPosition, collisionDetectPosition, config, view));
                    if (tracker != null) {
                        tracker.score += Math.pow(2, newLevel + 1);
                        tracker.updateScore(config.size, config.level);
                    }
                    animated = true;
                }
            }
        }
        return animated;
    }

    /**
     * Needs at least one empty cell, as hasEmptyCell checks, because Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    Position randomEmptyCell() {
        ArrayList emptyCells = emptyCells();
        Position dst = (Position) emptyCells.get(new Random().nextInt(emptyCells.size()));
        return dst;
    }

    boolean hasEmptyCell() {
        for (Position p : (Iterable<Position>) this) {
            if (getCell(p) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whenever a cell is empty; on a full board, returns true only if two
     * neighbouring pieces are equal by isSameAs.
     */
    boolean hasPossibleMerge() {
        if (!hasEmptyCell()) {
            Position p;
            Position q;
            int x, y, z;
            for (Iterator<Position> it = ((Iterable<Position>) this).iterator(); it.hasNext(); ) {
                p = it.next();
                x = p.getX();
                y = p.getY();
                z = p.getZ();
                // Comparing each cell only with its +x, +y and +z neighbour, where one exists,
                // covers every adjacent pair once; all cells are filled at this point.
                if (x < this.getSize() - 1) {
                    q = positionOf(x + 1, y, z);
                    if (((CubePieceModel)getCell(p)).piece.isSameAs(((CubePieceModel)getCell(q)).piece)) {
                        return true;
                    }
                }
                if (y < this.getSize() - 1) {
                    q = positionOf(x, y + 1, z);
                    if (((CubePieceModel)getCell(p)).piece.isSameAs(((CubePieceModel)getCell(q)).piece)) {
                        return true;
                    }
                }
                if (z < this.getSize() - 1) {
                    q = positionOf(x, y, z + 1);
                    if (((CubePieceModel)getCell(p)).piece.isSameAs(((CubePieceModel)getCell(q)).piece)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
