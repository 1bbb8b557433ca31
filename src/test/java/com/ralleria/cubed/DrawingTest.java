/*
 * Games are built through the Games helpers, and GameRenderer's callbacks are driven directly so
 * the test can read the matrices and draw order they leave behind. The tests cover piece centres,
 * the camera's bounds, nearest-first and transparent-last ordering, the frame's normals, and
 * whether each cube turn puts every slide direction under its swipe.
 */
package com.ralleria.cubed;

import static com.ralleria.cubed.Games.newGame;
import static com.ralleria.cubed.Games.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralleria.cubed.grid.Position;

import java.nio.FloatBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The renderer's three callbacks run by hand: GL calls do nothing here, so the tests check what
 * the drawing code computed.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    /**
     * The callbacks run in the order a GL surface would call them. The 1000 x 1150 viewport is
     * taller than it is wide.
     */
    private static void drawFrame(GameController game) {
        GameRenderer renderer = game.glView.renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1000, 1150);
        renderer.onDrawFrame(null);
    }

    @Test
    public void frameAfterASwipeDrawsEachPieceAtItsCellCentreInsideTheViewNearestFirst() {
        GameController game = Games.start().controller;
        newGame(game, 3, 0, 2, 2, 2, 1, 0, 0, 0, 1);
        swipe(game.glView, FaceTurn.DOWN);

        drawFrame(game);

        int nearest = -1;
        // For size 3, a piece's centre must be (p - 1) / 3 on each axis. Cell 2 gives 1/3, and
        // cell 0 gives -1/3.
        for (Object cell : game.board) {
            Position p = (Position) cell;
            CubePieceModel piece = (CubePieceModel) game.board.getCell(p);
            if (piece != null) {
                float[] centre = piece.transform.getTransform().transform(new Vector4(0, 0, 0)).components;
                assertEquals((p.getX() - 1) / 3f, centre[0], 1e-5);
                assertEquals((p.getY() - 1) / 3f, centre[1], 1e-5);
                assertEquals((p.getZ() - 1) / 3f, centre[2], 1e-5);
                nearest = Math.max(nearest, p.getX() + p.getY() + p.getZ());
            }
        }
        // The three low bits of corner pick -0.5 or +0.5 for x, y and z. For example, corner 5
        // (binary 101) gives (0.5, -0.5, 0.5). Each of the eight cube corners must fall inside the
        // clip volume, with |x|, |y| and |z| no greater than w.
        for (int corner = 0; corner < 8; corner++) {
            float[] clip = game.glView.camera.transform(new Vector4(
                    (corner & 1) - 0.5f, (corner >> 1 & 1) - 0.5f, (corner >> 2 & 1) - 0.5f)).components;
            for (int axis = 0; axis < 3; axis++) {
                assertTrue(Math.abs(clip[axis]) <= clip[3]);
            }
        }
        // The camera looks from (1, 1, 1): the opaque piece with the largest x + y + z comes first.
        CubePieceModel first = (CubePieceModel) game.glView.renderables.get(0);
        Position p = Games.find(game, first);
        assertEquals(nearest, p.getX() + p.getY() + p.getZ());

        // After this piece becomes half transparent, the next frame must move it to the end of the
        // list, behind the opaque pieces.
        first.opacity = 0.5f;
        game.glView.renderer.onDrawFrame(null);
        assertSame(first, game.glView.renderables.get(game.glView.renderables.size() - 1));
    }

    @Test
    public void frameOfEverySizeGivesEachVertexItsFaceInwardNormal() {
        for (int size = 3; size <= 4; size++) {
            BoardFrame frame = new BoardFrame(size);
            FloatBuffer vertices = (FloatBuffer) frame.vertexBuffer.buffer;
            FloatBuffer normals = (FloatBuffer) frame.faceBuffer.buffer;
            // Four floats make one vertex, and vertex and normal buffers stay in step. The +X
            // face's quads sit at x = 0.51 and are paired with NEG_X, giving a dot of 0.51 * -1 =
            // -0.51. Every face must give the same result.
            for (int i = 0; i < vertices.capacity(); i += 4) {
                float dot = 0;
                for (int axis = 0; axis < 3; axis++) {
                    dot += vertices.get(i + axis) * normals.get(i + axis);
                }
                assertEquals(-0.51f, dot, 1e-5);
            }
        }
    }

    /**
     * After each swipe away from the visible faces, the cube's turn must bring every slide
     * direction of the new cube state onto its swipe's 60 degree sector, and point the swipes
     * that count as away towards the camera.
     */
    @Test
    public void turnShowsEachSlideDirectionWhereItsSwipeGoes() {
        GameController game = Games.start().controller;
        // This is the view from (1, 1, 1) towards the origin, with +Y up.
        GameFrameMap view = new LookAtMatrix(new Vector4(1f, 1f, 1f), new Vector4(0f, 0f, 0f), new Vector4(0f, 1f, 0f)).viewMatrix;
        FaceTurn[][] turns = {{FaceTurn.UP, FaceTurn.DOWN}, {FaceTurn.BOTTOM_RIGHT, FaceTurn.TOP_RIGHT}, {FaceTurn.BOTTOM_LEFT, FaceTurn.TOP_LEFT}};
        for (FaceTurn[] pair : turns) {
            newGame(game, 3, 0, 1, 1, 1, 1);
            for (FaceTurn turn : pair) {
                DisplayState before = game.state.displayState;
                swipe(game.glView, turn);
                assertTrue(before != game.state.displayState);
                for (FaceTurn f : FaceTurn.values()) {
                    if (f == FaceTurn.NONE) {
                        continue;
                    }
                    SlideDirection d = game.state.slideFor(f);
                    // Even ordinals give a positive axis and odd ones a negative axis, with the
                    // axis index being ordinal / 2. For example, ordinal 3 gives -Y.
                    int sign = d.ordinal() % 2 == 0 ? 1 : -1;
                    float[] axis = {0, 0, 0, 0};
                    axis[d.ordinal() / 2] = sign;
                    float[] seen = view.multiply(game.cube.computeTransform())
                            .transform(new Vector4(axis[0], axis[1], axis[2], 0)).components;
                    // Each swipe's expected screen angle is 90 + 60 * ordinal degrees, so ordinal
                    // 0 points straight up. IEEEremainder wraps the offset into [-180, 180], and a
                    // result under 30 degrees means the slide lies inside that swipe's 60 degree
                    // sector.
                    double off = Math.toDegrees(Math.atan2(seen[1], seen[0])) - (90 + 60 * f.ordinal());
                    assertTrue(f + " after " + turn, Math.abs(Math.IEEEremainder(off, 360)) < 30);
                    // A swipe counts as away exactly when its slide axis has positive view-space
                    // z.
                    assertEquals(f.sense == game.state.displayState, seen[2] > 0);
                }
            }
        }
    }
}
