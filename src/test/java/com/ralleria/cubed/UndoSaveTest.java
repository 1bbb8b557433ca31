/*
 * Robolectric tests of undo, of saving and restoring a game across activities, of recovery from an
 * unreadable save file, and of best scores kept per size and level. The game helper reduces a
 * whole game to one string of board JSON, state JSON and score text, so equality means the same
 * game. countedSwipe uses that string to find a swipe that changes the game and returns the game
 * as it was just before that swipe.
 */
package com.ralleria.cubed;

import static com.ralleria.cubed.Games.idle;
import static com.ralleria.cubed.Games.newGame;
import static com.ralleria.cubed.Games.pieces;
import static com.ralleria.cubed.Games.swipe;
import static com.ralleria.cubed.Games.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Undo, the saved game and the best scores, on the game screen started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class UndoSaveTest {

    private static String game(GameActivity activity) {
        GameController game = activity.controller;
        // The state JSON is part of the string, so a swipe that only turns the cube still counts
        // as a change.
        return game.board.toJson() + " " + game.state.toJson() + " " + text(activity, R.id.game_score_text_view);
    }

    /**
     * Swipes each way in turn until one counts, and returns the game as it was before that swipe.
     */
    private static String countedSwipe(GameActivity activity) {
        String before = game(activity);
        // Turns are tried in enum order. A swipe that changes nothing leaves the string equal, so
        // the next turn is tried.
        for (FaceTurn turn : FaceTurn.values()) {
            swipe(activity.controller.glView, turn);
            if (!game(activity).equals(before)) {
                // The game before the counted swipe is returned, which is what one undo should
                // restore.
                return before;
            }
        }
        throw new AssertionError("no swipe counted");
    }

    @Test
    public void undoBringsBackTheGameBeforeEachOfTheLastThreeSwipes() {
        GameActivity activity = Games.start();
        DisableableFloatingActionButton undo = (DisableableFloatingActionButton) activity.findViewById(R.id.undo_fab);
        // This reuses the two stacked level-1 tiles, so the first swipe can merge.
        newGame(activity.controller, 3, 0, 0, 2, 0, 1, 0, 1, 0, 1);
        assertFalse(undo.isEnabled());

        String first = countedSwipe(activity);
        assertTrue(undo.isEnabled());
        assertTrue(undo.isShown());
        undo.performClick();
        idle();
        assertEquals(first, game(activity));
        assertFalse(undo.isEnabled());

        List<String> before = new ArrayList<>();
        // Four swipes are counted, but only the last three can be undone.
        for (int i = 0; i < 4; i++) {
            before.add(countedSwipe(activity));
        }
        // Undo runs three times, for i = 3, 2 and 1. before.get(0) is never restored, and the
        // button is then disabled.
        for (int i = 3; i >= 1; i--) {
            assertTrue(undo.isEnabled());
            undo.performClick();
            idle();
            assertEquals(before.get(i), game(activity));
        }
        assertFalse(undo.isEnabled());
    }

    @Test
    public void pausedGameComesBackInANewActivity() {
        // The activity is built directly so that it can be driven through pause, stop and destroy.
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
        // In a size-4, level-2 game, the two level-1 tiles in the x 0 column merge on the downward
        // swipe, scoring 4. The level-5 tile sits apart at (3,3,3).
        newGame(first.get().controller, 4, 2, 0, 3, 0, 1, 0, 2, 0, 1, 3, 3, 3, 5);
        swipe(first.get().controller.glView, FaceTurn.DOWN);
        String saved = game(first.get());
        // The game saved at the end of this lifecycle is what the second activity must load.
        first.pause().stop().destroy();

        GameActivity second = Games.start();

        assertEquals(saved, game(second));
        assertEquals(4, second.controller.gridGeometry.size);
        // Level 2 shows as difficulty "3". The one counted swipe also comes back as one undo step.
        assertEquals("3", text(second, R.id.difficulty_text_view));
        assertEquals("4", text(second, R.id.best_score_text_view));
        assertEquals(1, second.controller.undoManager.numUndoes);
        assertTrue(second.findViewById(R.id.undo_fab).isEnabled());
    }

    @Test
    public void unreadableSaveStartsANewGame() throws Exception {
        // A truncated JSON text and a complete object with only a size both fall back to a new
        // default game.
        for (String save : new String[]{"{\"size\": 4", "{\"size\": 4}"}) {
            // Mode 0 is private mode, which overwrites the file, so the second pass sees only its
            // own text.
            RuntimeEnvironment.getApplication().openFileOutput("Game_Save_File", 0).write(save.getBytes());

            GameActivity activity = Games.start();

            assertEquals(3, activity.controller.gridGeometry.size);
            assertEquals(2, pieces(activity.controller));
            assertEquals("0", text(activity, R.id.game_score_text_view));
        }
    }

    @Test
    public void bestScoreIsKeptPerSizeAndLevelAcrossRestartsAndNewActivities() {
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = first.get();
        newGame(activity.controller, 3, 0, 0, 2, 0, 1, 0, 1, 0, 1);
        swipe(activity.controller.glView, FaceTurn.DOWN);
        assertEquals("4", text(activity, R.id.best_score_text_view));

        // The best score is read per size and level, so both size 4 at level 0 and size 3 at level
        // 1 show 0.
        activity.startGame(4, 0);
        idle();
        assertEquals("0", text(activity, R.id.best_score_text_view));
        activity.startGame(3, 1);
        idle();
        assertEquals("0", text(activity, R.id.best_score_text_view));
        activity.startGame(3, 0);
        idle();
        // Returning to size 3 at level 0 shows the stored 4 again.
        assertEquals("4", text(activity, R.id.best_score_text_view));
        first.pause().stop().destroy();

        // A new activity reads the same stored best.
        assertEquals("4", text(Games.start(), R.id.best_score_text_view));
    }
}
