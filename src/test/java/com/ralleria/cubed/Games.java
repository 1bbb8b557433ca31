package com.ralleria.cubed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralleria.cubed.grid.Position;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Test helpers: start GameActivity as the launcher does, lay out a known board, swipe a finger
 * across a view and let the animations end.
 */
final class Games {

    static GameActivity start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts a game holding only the given tiles, each as x, y, z and level, all unmarked.
     */
    static void newGame(final GameController game, int size, int level, final int... tiles) {
        game.resetListener = new BoardResetListener() {
            public void onReset() {
                for (int i = 0; i < tiles.length; i += 4) {
                    game.setTile(tiles[i], tiles[i + 1], tiles[i + 2], new Tile(tiles[i + 3], Mark.NONE));
                }
            }
        };
        game.startGame(size, level);
        game.resetListener = null;
        idle();
    }

    /**
     * Drags a finger from (200, 200) along the middle of the turn's 60 degree sector: the turns
     * lie counter-clockwise from UP at 90 degrees.
     */
    static void swipe(View view, FaceTurn turn) {
        double angle = Math.toRadians(90 + 60 * turn.ordinal());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP,
                200 + 100 * (float) Math.cos(angle), 200 - 100 * (float) Math.sin(angle), 0));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static CubePieceModel at(GameController game, int x, int y, int z) {
        return (CubePieceModel) game.board.getCell(game.board.positionOf(x, y, z));
    }

    static int pieces(GameController game) {
        int count = 0;
        for (Object position : game.board) {
            count += game.board.getCell((Position) position) != null ? 1 : 0;
        }
        return count;
    }

    static Position find(GameController game, CubePieceModel piece) {
        for (Object position : game.board) {
            if (game.board.getCell((Position) position) == piece) {
                return (Position) position;
            }
        }
        return null;
    }

    static String text(GameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
