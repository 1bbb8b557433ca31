/*
 * Drives a merge animation. Each accept call eases the ratio and slides the moving piece along its
 * path. When the eased value first reaches 1, it points the piece's listener at its cell and
 * removes the piece it merged into from the view.
 */
package com.ralleria.cubed;

import android.view.animation.Interpolator;

class MoveAnimation implements FloatConsumer {
    final Interpolator interpolator;
    final RangeInterpolator timing;
    final CubePieceModel piece;
    final GLGameView view;
    final CubePieceModel target;
    final TransformFunction path;
    final GridGeometry config;
    final CubeBoard board;

    boolean finished;
    MoveAnimation(CubeBoard board, Interpolator interpolator, RangeInterpolator timing, CubePieceModel piece, GLGameView view, CubePieceModel target,
        TransformFunction path, GridGeometry config) {
        this.board = board;
        this.interpolator = interpolator;
        this.timing = timing;
        this.piece = piece;
        this.view = view;
        this.target = target;
        this.path = path;
        this.config = config;

        finished = false;
    }

    @Override
    public void accept(float ratio) {
        float t = interpolator.getInterpolation(timing.getInterpolation(ratio));
        // With the overshoot interpolator CubeBoard passes, t passes 1 before settling back, so
        // this step can run before the tween ends; finished keeps it to a single run.
        if (t >= 1.0f && !finished) {
            piece.transform.listener = piece.piece.cell;
            view.renderables.remove(target);
            finished = true;
        }
        piece.transform.baseTransform.set(path.apply(
                TweenTransform.evaluator.evaluate(t, -config.cellSize, 0f)));
    }
}
