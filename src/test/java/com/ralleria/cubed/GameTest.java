/*
 * Robolectric tests of play on the game screen. Each test starts its own GameActivity through the
 * Games helpers, lays out a known board with newGame, sends swipes or button touches, and idles
 * the main looper so that animations and posted work finish. The tests then check the board cells,
 * the renderables, the score and difficulty text views, the undo and eye buttons, and the
 * game-over dialog. The gameOver helper builds a board that can no longer move and returns its
 * dialog, which the last two tests share.
 */
package com.ralleria.cubed;

import static com.ralleria.cubed.Games.at;
import static com.ralleria.cubed.Games.idle;
import static com.ralleria.cubed.Games.newGame;
import static com.ralleria.cubed.Games.pieces;
import static com.ralleria.cubed.Games.swipe;
import static com.ralleria.cubed.Games.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralleria.cubed.grid.Position;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Play on the game screen, started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void newGameShowsTwoPiecesNoScoreTheBestForItsSizeAndLevelAndDifficultyOne() throws Exception {
        // Of the two stored entries, only the one starting 3, 0 matches the default 3 x 3 x 3,
        // level-0 game, so the best-score view must show 40 and not 99.
        JsonFileStore.writeJsonFile(RuntimeEnvironment.getApplication(), "Best_Score_File",
                new JSONObject("{\"bestScoreList\":[[4,0,99],[3,0,40]]}"), 1);
        // start() idles the looper after setup, so the opening game and its text views are ready
        // before the asserts run.
        GameActivity activity = Games.start();

        assertEquals(2, pieces(activity.controller));
        // Each piece is expected to have exactly one renderable, so two pieces give two.
        assertEquals(2, activity.controller.glView.renderables.size());
        assertEquals("0", text(activity, R.id.game_score_text_view));
        assertEquals("40", text(activity, R.id.best_score_text_view));
        assertEquals("1", text(activity, R.id.difficulty_text_view));
    }

    @Test
    public void swipeSlidesMergesScoresAndAddsOnePiece() {
        GameActivity activity = Games.start();
        GameController game = activity.controller;
        // The two level-1 tiles sit at (0,2,0) and (0,1,0) in the same column, so a downward swipe
        // stacks them at y 0 and merges them.
        newGame(game, 3, 0, 0, 2, 0, 1, 0, 1, 0, 1);

        swipe(game.glView, FaceTurn.DOWN);

        // Two pieces remain: the merged level-2 piece and the one new piece that a counted swipe
        // adds.
        assertEquals(2, at(game, 0, 0, 0).piece.level);
        assertEquals(2, pieces(game));
        assertEquals(2, game.glView.renderables.size());
        assertEquals("4", text(activity, R.id.game_score_text_view));
        // No best score is stored, so the best follows the score to 4.
        assertEquals("4", text(activity, R.id.best_score_text_view));
    }

    @Test
    public void swipeThatMovesNothingOrComesDuringAnAnimationChangesNothing() {
        GameActivity activity = Games.start();
        GameController game = activity.controller;
        // The tiles are (0,0,0) at level 1 and (2,0,1) at level 2, both already at y 0.
        newGame(game, 3, 0, 0, 0, 0, 1, 2, 0, 1, 2);
        String board = game.board.toJson().toString();

        // Neither tile can fall further, so this swipe must not count.
        swipe(game.glView, FaceTurn.DOWN);
        // Starting the animation controller by hand makes the next swipe arrive while an animation
        // is running, and the test expects that swipe to be dropped.
        game.glView.animationController.start();
        swipe(game.glView, FaceTurn.UP);

        assertEquals(board, game.board.toJson().toString());
        assertEquals(0, game.undoManager.numUndoes);
        // Neither swipe may add an undo step, so the button stays disabled.
        assertFalse(game.undoManager.undoButton.isEnabled());
    }

    @Test
    public void swipeAwayFromTheVisibleFacesTurnsTheCubeAndTheNextSwipeFollowsTheTurn() {
        GameController game = Games.start().controller;
        newGame(game, 3, 0, 0, 0, 2, 1);
        // The model object is kept so that assertSame and find can follow that exact piece after
        // it moves.
        CubePieceModel piece = at(game, 0, 0, 2);

        swipe(game.glView, FaceTurn.UP);

        assertSame(piece, at(game, 0, 2, 2));
        // The UP swipe both slides the piece and turns the view, and the turn changes which slide
        // direction each later FaceTurn maps to.
        assertEquals(DisplayState.INTO_MINUS, game.state.displayState);
        assertEquals(SlideDirection.MINUS_Z, game.state.slideFor(FaceTurn.BOTTOM_RIGHT));

        swipe(game.glView, FaceTurn.BOTTOM_RIGHT);

        Position position = Games.find(game, piece);
        assertEquals(0, position.getX());
        assertEquals(2, position.getY());
        // The test checks only that z fell. The piece added after each swipe may lie in the
        // piece's path, so its exact stopping cell is not fixed.
        assertTrue(position.getZ() < 2);
    }

    @Test
    public void eyeShowsFromTwoLayersAndHidesTheFrontLayerWhileHeld() {
        GameActivity activity = Games.start();
        GameController game = activity.controller;
        DisableableFloatingActionButton eye = (DisableableFloatingActionButton) activity.findViewById(R.id.eye_fab);
        // A single piece in the centre cell leaves the eye button disabled.
        newGame(game, 3, 0, 1, 1, 1, 1);
        assertFalse(eye.isEnabled());

        // With pieces at the far corner (2,2,2) and the origin, the eye button becomes usable.
        newGame(game, 3, 0, 2, 2, 2, 1, 0, 0, 0, 1);
        assertTrue(eye.isEnabled());
        // The arguments are down time, event time, action, x, y and meta state. Holding the button
        // down hides the (2,2,2) piece but leaves the origin piece fully opaque.
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(0f, at(game, 2, 2, 2).opacity, 0f);
        assertEquals(1f, at(game, 0, 0, 0).opacity, 0f);
        // Lifting the finger restores full opacity.
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1f, at(game, 2, 2, 2).opacity, 0f);
    }

    /**
     * Fills every cell but (0,0,0) with levels no two neighbours share, then swipes down: the
     * column above (0,0,0) slides into it and the new piece fills the last cell.
     */
    private static AlertDialog gameOver(GameActivity activity) {
        // There are 26 tiles of four ints each: every cell except the origin.
        int[] tiles = new int[26 * 4];
        int i = 0;
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    // Only the origin fails this test, so exactly 26 cells are written and i ends
                    // at 104.
                    if (x + y + z > 0) {
                        // Trace: the x 0, z 0 column gets 10 at y 1 and 11 at y 2. Every other
                        // cell alternates by parity, so (1,0,0) gets 3 and (2,0,0) gets 2. The
                        // column values are far from 2 and 3 and differ from each other, so no
                        // neighbour can ever match them.
                        int level = x == 0 && z == 0 ? 9 + y : 2 + (x + y + z) % 2;
                        tiles[i++] = x;
                        tiles[i++] = y;
                        tiles[i++] = z;
                        tiles[i++] = level;
                    }
                }
            }
        }
        newGame(activity.controller, 3, 0, tiles);
        // Down moves 10 to the origin and 11 to y 1, and the new piece fills (0,2,0).
        swipe(activity.controller.glView, FaceTurn.DOWN);
        // The game-over dialog is looked up in the framework fragment manager under the tag
        // "GameOver".
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("GameOver");
        assertNotNull(fragment);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void fullBoardWithNoMergeShowsGameOverWhoseStartTakesTheChosenSizeAndLevel() {
        GameActivity activity = Games.start();
        AlertDialog dialog = gameOver(activity);
        assertEquals("Game over", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        ((android.widget.Spinner) dialog.findViewById(R.id.size_spinner_view)).setSelection(1);
        ((android.widget.SeekBar) dialog.findViewById(R.id.level_slider_view)).setProgress(1);
        // Idling lets the spinner and seek-bar listeners run before the positive button reads
        // them.
        idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Spinner index 1 selects size 4, and progress 1 selects level 1. The difficulty text is
        // the level plus one, so it reads "2".
        assertEquals(4, activity.controller.gridGeometry.size);
        assertEquals(1, activity.controller.gridGeometry.level);
        assertEquals("2", text(activity, R.id.difficulty_text_view));
        assertEquals(2, pieces(activity.controller));
    }

    @Test
    public void gameOverCancelLeavesTheBoard() {
        GameActivity activity = Games.start();
        Dialog dialog = gameOver(activity);
        CubeBoard board = activity.controller.board;

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // Cancelling keeps the same board object with all 27 cells still filled.
        assertSame(board, activity.controller.board);
        assertEquals(27, pieces(activity.controller));
    }
}
