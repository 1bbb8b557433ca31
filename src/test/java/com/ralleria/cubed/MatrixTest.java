/*
 * Plain JUnit checks, with no Android runner, of the matrix types behind the drawing. Every check
 * pushes a Vector4 through a GameFrameMap and compares the components. Covered are the order of
 * multiply and that it leaves both operands unchanged, that translation leaves w-0 directions
 * alone, the look-at camera, and that each face map is a rotation and not a mirror.
 */
package com.ralleria.cubed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The matrix rules the drawing rests on.
 */
public class MatrixTest {

    /**
     * Pass w 1 for a point and w 0 for a direction.
     */
    private static float[] apply(GameFrameMap map, float x, float y, float z, float w) {
        return map.transform(new Vector4(x, y, z, w)).components;
    }

    @Test
    public void multiplyAppliesTheRightOperandFirstAndChangesNeither() {
        GameFrameMap move = new GameFrameMap().setTranslation(1, 2, 3);
        GameFrameMap grow = new GameFrameMap().scale(2, 2, 2);
        float[] moveValues = move.values.clone();
        float[] growValues = grow.values.clone();

        // Trace with (1,1,1): grow first gives (2,2,2), then the move gives (3,4,5). The reverse
        // order gives (2,3,4), then doubling gives (4,6,8).
        assertArrayEquals(new float[]{3, 4, 5, 1}, apply(move.multiply(grow), 1, 1, 1, 1), 1e-6f);
        assertArrayEquals(new float[]{4, 6, 8, 1}, apply(grow.multiply(move), 1, 1, 1, 1), 1e-6f);
        // A tolerance of 0 demands that multiply left both operands' values exactly as they were
        // before.
        assertArrayEquals(moveValues, move.values, 0f);
        assertArrayEquals(growValues, grow.values, 0f);
        // A direction (w 0) is not moved.
        assertArrayEquals(new float[]{1, 0, 0, 0}, apply(move, 1, 0, 0, 0), 1e-6f);
    }

    @Test
    public void rowByRowEntriesBuildTheCameraThatPutsTheEyeAtTheOriginLookingDownMinusZ() {
        // The eye is at (1,1,1), it looks at the origin, and +y is up.
        GameFrameMap view = new LookAtMatrix(new Vector4(1f, 1f, 1f), new Vector4(0f, 0f, 0f), new Vector4(0f, 1f, 0f)).viewMatrix;

        assertArrayEquals(new float[]{0, 0, 0, 1}, apply(view, 1, 1, 1, 1), 1e-6f);
        // The origin lies sqrt(3) in front of the eye, so it lands at that distance along -z.
        assertArrayEquals(new float[]{0, 0, -(float) Math.sqrt(3), 1}, apply(view, 0, 0, 0, 1), 1e-6f);
    }

    @Test
    public void faceMapsTurnThePlusXFaceOntoEachOtherFaceWithoutMirroring() {
        GameFrameMap[] maps = {GameFrameMap.TO_POS_Y_FACE, GameFrameMap.TO_POS_Z_FACE, GameFrameMap.TO_NEG_X_FACE,
                GameFrameMap.TO_NEG_Y_FACE, GameFrameMap.TO_NEG_Z_FACE};
        // Row i is the image of +x under maps[i], so the two arrays must stay in the same order.
        float[][] faces = {{0, 1, 0, 0}, {0, 0, 1, 0}, {-1, 0, 0, 0}, {0, -1, 0, 0}, {0, 0, -1, 0}};
        for (int i = 0; i < maps.length; i++) {
            assertArrayEquals(faces[i], apply(maps[i], 1, 0, 0, 0), 1e-6f);
            Vector4 x = maps[i].transform(new Vector4(1, 0, 0, 0));
            Vector4 y = maps[i].transform(new Vector4(0, 1, 0, 0));
            float[] z = apply(maps[i], 0, 0, 1, 0);
            // If the image of z equals the cross product of the images of x and y, the map keeps
            // handedness, meaning it is a rotation and not a mirror. Only the first three
            // components are compared.
            assertArrayEquals(new float[]{z[0], z[1], z[2]}, java.util.Arrays.copyOf(x.cross(y).components, 3), 1e-6f);
        }
    }
}
