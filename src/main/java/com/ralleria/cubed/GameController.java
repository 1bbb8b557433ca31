package com.ralleria.cubed;

import android.app.Activity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.ralleria.cubed.grid.Position;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One game on a GLGameView: the board and its pieces, the cube's turns, the score and the undo
 * steps. The tutorial sets no score tracker, undo history, score listener or level text.
 */
class GameController {

    /**
     * The angle between two of the cube's long diagonals: a turn tips the cube by it, so that the
     * camera again looks along one of them.
     */
    private static final float TIP_ANGLE = (float) Math.toDegrees(Math.acos(1 / 3.0));
    private static final Random random = new Random();

    GLGameView glView;
    BestScoreTracker scoreCounter;
    UndoHistory undoManager;
    ScoreListener scoreListener;
    TextView levelText;
    boolean autoAddPiece = true;
    CompletionListener completionListener;
    SwipeMode swipeMode;
    BoardResetListener resetListener;
    GridGeometry gridGeometry;
    /**
     * The number of layers that hold pieces.
     */
    int layerCount;
    boolean swipeInProgress;

    CubeBoard board;
    CubeState state;
    /**
     * The parent of the pieces and the frame: its matrix holds the cube's turns.
     */
    SceneNode cube;

    static Tile upgradePiece(Tile tile, int level) {
        return new Tile(tile.level + 1, randomMark(level));
    }

    /**
     * A new or merged tile's mark is drawn evenly from the first level + 1 marks: level 0 gives
     * only NONE, level 1 NONE or X, level 2 NONE, X or O.
     */
    private static Mark randomMark(int level) {
        return Mark.values()[random.nextInt(level + 1)];
    }

    void startGame(int size, int level) {
        board = new CubeBoard(size);
        state = new CubeState();
        state.reset();
        gridGeometry = new GridGeometry(size, level);
        showBoard(new GameFrameMap(), 0);
        if (undoManager != null) {
            undoManager.reset();
        }
        if (resetListener != null) {
            resetListener.onReset();
        } else {
            addRandomPiece();
            addRandomPiece();
        }
        countLayers();
    }

    void setTile(int x, int y, int z, Tile tile) {
        Position position = board.positionOf(x, y, z);
        CubePieceModel piece = new CubePieceModel(tile);
        board.setPiece(position, piece);
        piece.place(position, gridGeometry, cube);
        glView.renderables.add(piece);
    }

    private Position addRandomPiece() {
        Position position = board.randomEmptyCell();
        setTile(position.getX(), position.getY(), position.getZ(), new Tile(1, randomMark(gridGeometry.level)));
        return position;
    }

    /**
     * Hands the board to the view: the frame for its size, the cube turned by turns, every piece
     * placed and drawn, and the score and level shown.
     */
    private void showBoard(GameFrameMap turns, long points) {
        glView.animationController.cancel();
        cube = new SceneNode();
        cube.matrix.set(turns);
        BoardFrame frame = new BoardFrame(gridGeometry.size);
        frame.transform = cube;
        glView.frame = frame;
        glView.renderables.clear();
        board.applyTransforms(gridGeometry, cube);
        board.addPiecesToView(glView);
        if (scoreCounter != null) {
            scoreCounter.score = points;
            scoreCounter.selectEntry(gridGeometry.size, gridGeometry.level);
            scoreCounter.saveBestScore(gridGeometry.size, gridGeometry.level);
            scoreCounter.updateScore(gridGeometry.size, gridGeometry.level);
        }
        if (levelText != null) {
            levelText.setText(String.valueOf(gridGeometry.level + 1));
        }
        glView.requestRender();
    }

    private void countLayers() {
        layerCount = board.assignLayers(gridGeometry, state);
        if (scoreListener != null) {
            scoreListener.onLayerCountChanged(layerCount);
        }
    }

    void onSwipe(FaceTurn turn) {
        if (turn == FaceTurn.NONE || glView.animationController.isRunning()) {
            return;
        }
        // The camera sees the inner side of three faces. Swipes whose sense matches the display
        // state push the pieces away from those faces.
        boolean away = turn.sense == state.displayState;
        if (swipeMode == SwipeMode.ONLY_SWIPES_TOWARDS_VISIBLE_FRAME_FACES && away
                || swipeMode == SwipeMode.ONLY_SWIPES_AWAY_FROM_VISIBLE_FRAME_FACES && !away) {
            return;
        }
        JSONObject before = undoManager != null ? gameState() : null;
        glView.animationController.cancel();
        if (!board.slide(state.slideFor(turn), gridGeometry, glView, scoreCounter)) {
            return;
        }
        if (undoManager != null) {
            undoManager.push(before);
        }
        if (away) {
            turnCube(turn);
        }
        if (autoAddPiece) {
            glView.animationController.addRenderable(board.animateAppear(addRandomPiece(), gridGeometry));
        }
        countLayers();
        glView.animationController.start();
        if (completionListener != null) {
            completionListener.onComplete();
        }
        if (!board.hasPossibleMerge()) {
            new SizeDialogFragment().show(((Activity) glView.getContext()).getFragmentManager(), "GameOver");
        }
    }

    /**
     * Tips the cube towards the faces the pieces were pushed against, so that they become the
     * visible ones. Each pair of opposite swipes tips about the same axis, in opposite senses.
     */
    private void turnCube(FaceTurn turn) {
        TransformFunction tip;
        switch (turn) {
            case UP:
            case DOWN:
                tip = new TurnY();
                break;
            case TOP_LEFT:
            case BOTTOM_RIGHT:
                tip = new TurnX();
                break;
            default:
                tip = new TurnZ();
                break;
        }
        float angle = turn.sense == DisplayState.INTO_PLUS ? -TIP_ANGLE : TIP_ANGLE;
        // As with a move, the whole turn goes into the matrix at once and the tween runs from its
        // start back to none.
        cube.matrix.set(tip.apply(angle).multiply(cube.matrix));
        glView.animationController.addRenderable(cube.baseTransform.tween(-angle, 0, tip,
                new RangeInterpolator(0, 1), new AccelerateDecelerateInterpolator()));
        state.turn(turn);
    }

    /**
     * The game without its undo steps: what one undo step holds.
     */
    private JSONObject gameState() {
        JSONObject json = new JSONObject();
        try {
            json.put("board", board.toJson());
            json.put("cubeState", state.toJson());
            json.put("turns", new JSONArray(cube.matrix.values));
            json.put("size", gridGeometry.size);
            json.put("level", gridGeometry.level);
            json.put("score", scoreCounter.score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    JSONObject saveState() {
        JSONObject json = gameState();
        try {
            json.put("undoHistory", undoManager.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Restores a saveState or an undo step; an undo step leaves the undo history as it is. A state
     * that cannot be read starts a new 3 x 3 x 3 game at level 1.
     */
    void restoreState(JSONObject json) {
        try {
            gridGeometry = new GridGeometry(json.getInt("size"), json.getInt("level"));
            board = new CubeBoard(gridGeometry.size, json.getJSONObject("board"));
            state = new CubeState();
            state.load(json.getJSONObject("cubeState"));
            JSONArray turnValues = json.getJSONArray("turns");
            GameFrameMap turns = new GameFrameMap();
            for (int i = 0; i < 16; i++) {
                turns.values[i] = (float) turnValues.getDouble(i);
            }
            showBoard(turns, json.getLong("score"));
            if (json.has("undoHistory")) {
                undoManager.restoreState(json.getJSONObject("undoHistory"));
            }
            countLayers();
        } catch (JSONException e) {
            e.printStackTrace();
            startGame(3, 0);
        }
    }

    /**
     * Covers the board, restores previous behind the cover, then uncovers it.
     */
    void fadeOutAndRestore(final JSONObject previous) {
        glView.overlayView.animate().alpha(1f).setDuration(150L).withEndAction(new Runnable() {
            @Override
            public void run() {
                restoreState(previous);
                glView.overlayView.animate().alpha(0f).setDuration(150L);
            }
        });
    }
}
