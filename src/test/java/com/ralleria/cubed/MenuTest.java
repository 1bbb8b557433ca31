/*
 * Robolectric tests of the options menu. The restart item opens a RestartDialogFragment in the
 * support fragment manager. Its size spinner, level seek bar and level label start from the
 * current game, and confirming starts the chosen game while cancelling keeps the old board. The
 * help item starts TutorialActivity, whose ViewPager pages each set the controller's swipe mode,
 * pieces, level and overlay image as the user moves between them.
 */
package com.ralleria.cubed;

import static com.ralleria.cubed.Games.at;
import static com.ralleria.cubed.Games.idle;
import static com.ralleria.cubed.Games.newGame;
import static com.ralleria.cubed.Games.pieces;
import static com.ralleria.cubed.Games.swipe;
import static com.ralleria.cubed.Games.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The options menu: restart with a size and level, and help with the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The menu click only schedules the dialog, so the looper is idled before the fragment is
     * found under the tag "RestartDialog".
     */
    private static AlertDialog openRestart(GameActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_restart);
        idle();
        return (AlertDialog) ((RestartDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RestartDialog")).getDialog();
    }

    @Test
    public void restartOffersTheCurrentSizeAndLevelAndStartsTheChosenGame() {
        GameActivity activity = Games.start();
        // The game is set to size 4 and level 1, so the dialog must open on those values.
        newGame(activity.controller, 4, 1, 0, 0, 0, 1);

        AlertDialog dialog = openRestart(activity);
        Spinner size = (Spinner) dialog.findViewById(R.id.size_spinner_view);
        SeekBar level = (SeekBar) dialog.findViewById(R.id.level_slider_view);
        TextView label = (TextView) dialog.findViewById(R.id.level_confirm_restart_text_view);
        assertEquals("Start a new game", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("4 x 4 x 4", size.getSelectedItem());
        assertEquals(1, level.getProgress());
        // The label shows the level plus one, so progress 1 gives "2".
        assertEquals("2", label.getText().toString());

        // Index 0 is the 3 x 3 x 3 size. Progress 2 must update the label to "3" once the
        // listeners have run.
        size.setSelection(0);
        level.setProgress(2);
        idle();
        assertEquals("3", label.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(3, activity.controller.gridGeometry.size);
        assertEquals(2, activity.controller.gridGeometry.level);
        assertEquals("3", text(activity, R.id.difficulty_text_view));
        // The chosen game opens with two pieces, like any new game.
        assertEquals(2, pieces(activity.controller));
        // The board overlay is expected to be fully transparent after a restart.
        assertEquals(0f, activity.controller.glView.overlayView.getAlpha(), 0f);
        // After a confirmed restart the best-score file exists. After a cancelled one (below) it
        // does not.
        assertNotNull(JsonFileStore.readJsonFile(activity, "Best_Score_File"));
    }

    @Test
    public void restartCancelLeavesTheGame() {
        GameActivity activity = Games.start();
        CubeBoard board = activity.controller.board;

        openRestart(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // Cancelling must leave the same board object in place.
        assertSame(board, activity.controller.board);
        assertNull(JsonFileStore.readJsonFile(activity, "Best_Score_File"));
    }

    @Test
    public void helpOpensTheTutorialWhosePagesSetTheirImageRulePiecesAndLevel() {
        GameActivity game = Games.start();
        shadowOf(game).clickMenuItem(R.id.action_help);
        // The shadow records the intent instead of launching it, so the test builds
        // TutorialActivity from that intent itself.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        idle();
        GameController controller = tutorial.controller;
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.tutorial_view_pager);
        // The tutorial has four pages, but only the pages the pager has created are children, so
        // the text search covers just those.
        assertEquals(4, pager.getAdapter().getCount());
        String texts = "";
        for (int i = 0; i < pager.getChildCount(); i++) {
            texts += ((TextView) pager.getChildAt(i).findViewById(R.id.tutorial_text_view)).getText();
        }
        assertTrue(texts.contains("Swipe towards a white face"));
        // The swipe overlay starts at 0.75 alpha and must fade to 0 after the first counted swipe.
        assertEquals(0.75f, tutorial.swipeOverlayView.getAlpha(), 0f);

        // Page 1: one piece in the corner nearest the camera; only swipes towards the faces count.
        assertEquals(1, pieces(controller));
        swipe(controller.glView, FaceTurn.UP);
        // UP leaves the piece at (2,2,2), and DOWN then carries it to (2,0,2). No piece is added
        // on this page.
        assertNotNull(at(controller, 2, 2, 2));
        swipe(controller.glView, FaceTurn.DOWN);
        assertNotNull(at(controller, 2, 0, 2));
        assertEquals(1, pieces(controller));
        assertEquals(0f, tutorial.swipeOverlayView.getAlpha(), 0f);

        // The arrays are indexed by page minus one for pages 1 to 3. Page 1 uses the swipe-away
        // image and mode with 1 piece, page 2 allows all swipes with 8 pieces, and page 3 allows
        // all swipes with 6 pieces, level 2 and no image.
        int[] images = {R.drawable.swipe_away_overlay, R.drawable.swipe_all_overlay};
        SwipeMode[] modes = {SwipeMode.ONLY_SWIPES_AWAY_FROM_VISIBLE_FRAME_FACES, SwipeMode.ALL_SWIPES, SwipeMode.ALL_SWIPES};
        int[] counts = {1, 8, 6};
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            idle();
            assertEquals(modes[page - 1], controller.swipeMode);
            assertEquals(counts[page - 1], pieces(controller));
            assertEquals(page == 3 ? 2 : 0, controller.gridGeometry.level);
            assertEquals(0f, controller.glView.overlayView.getAlpha(), 0f);
            assertNotNull(at(controller, 0, 0, 0));
            if (page < 3) {
                assertEquals(images[page - 1], shadowOf(tutorial.swipeOverlayView.getDrawable()).getCreatedFromResId());
            } else {
                assertNull(tutorial.swipeOverlayView.getDrawable());
            }
        }
        // On the level-2 page, the piece at the origin carries X and its neighbour carries O.
        assertEquals(Mark.X, at(controller, 0, 0, 0).piece.mark);
        assertEquals(Mark.O, at(controller, 1, 0, 0).piece.mark);
    }
}
