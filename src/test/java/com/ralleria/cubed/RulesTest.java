/*
 * Robolectric tests that drive CubeBoard.slide and GameController.upgradePiece directly instead of
 * through swipes. They cover where each slide direction pushes a lone tile, which equal tiles
 * merge and how often, the score of a merge, and which marks a new tile can take at each game
 * level.
 */
package com.ralleria.cubed;

import static com.ralleria.cubed.Games.at;
import static com.ralleria.cubed.Games.idle;
import static com.ralleria.cubed.Games.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The board's rules under the game: where a slide goes, what merges, and the marks of new tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void everySlideDirectionPushesAlongItsOwnAxis() {
        GameController game = Games.start().controller;
        // Rows are indexed by the direction's ordinal, so they must follow the enum's declaration
        // order. For example, PLUS_X pushes the centre tile (1,1,1) to the wall at (2,1,1).
        int[][] ends = {{2, 1, 1}, {0, 1, 1}, {1, 2, 1}, {1, 0, 1}, {1, 1, 2}, {1, 1, 0}};
        for (SlideDirection direction : EnumSet.range(SlideDirection.PLUS_X, SlideDirection.MINUS_Z)) {
            newGame(game, 3, 0, 1, 1, 1, 1);
            // No score counter is passed here, because only the tile's end cell is checked.
            game.board.slide(direction, game.gridGeometry, game.glView, null);
            int[] end = ends[direction.ordinal()];
            assertNotNull(direction.name(), at(game, end[0], end[1], end[2]));
            assertNull(at(game, 1, 1, 1));
        }
    }

    @Test
    public void onlyEqualLevelsWithEqualMarksMergeAndEachPieceMergesOnce() {
        GameController game = Games.start().controller;
        // The tiles are three level-1 tiles in the x 0 column, a level-1 tile at (1,0,0) and a
        // level-2 tile at (1,0,2).
        newGame(game, 3, 0, 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 2, 1, 1, 0, 0, 1, 1, 0, 2, 2);
        game.setTile(2, 0, 0, new Tile(1, Mark.X));
        game.setTile(2, 0, 2, new Tile(1, Mark.O));

        // Trace: in column x 0, the first two level-1 tiles merge into a level 2 at z 0 and the
        // third stops at z 1, because a piece merges only once. In column x 1, the level 2 slides
        // up to the level 1 without merging. In column x 2, the X and O tiles stay apart. The
        // single merge scores 4.
        game.board.slide(SlideDirection.MINUS_Z, game.gridGeometry, game.glView, game.scoreCounter);
        idle();

        assertEquals(2, at(game, 0, 0, 0).piece.level);
        assertEquals(1, at(game, 0, 0, 1).piece.level);
        assertNull(at(game, 0, 0, 2));
        assertEquals(1, at(game, 1, 0, 0).piece.level);
        assertEquals(2, at(game, 1, 0, 1).piece.level);
        assertEquals(Mark.X, at(game, 2, 0, 0).piece.mark);
        assertEquals(Mark.O, at(game, 2, 0, 1).piece.mark);
        assertEquals(4, game.scoreCounter.score);
        // Merged-away pieces must leave no null holes in the renderables list.
        assertFalse(game.glView.renderables.contains(null));
    }

    @Test
    public void newTilesTakeTheirMarkFromTheFirstLevelPlusOneMarks() {
        for (int level = 0; level <= 2; level++) {
            Set<Mark> marks = EnumSet.noneOf(Mark.class);
            // 200 draws per level make every allowed mark very likely to appear. Because the seen
            // set must equal the range exactly, both a missing mark and an extra mark fail the
            // test.
            for (int i = 0; i < 200; i++) {
                // The level always rises from 3 to 4. The input O does not carry over, since at
                // level 0 only NONE is allowed.
                Tile tile = GameController.upgradePiece(new Tile(3, Mark.O), level);
                assertEquals(4, tile.level);
                marks.add(tile.mark);
            }
            // Level 0 allows only NONE, and each higher level adds the next mark in declaration
            // order.
            assertEquals(EnumSet.range(Mark.NONE, Mark.values()[level]), marks);
        }
    }
}
