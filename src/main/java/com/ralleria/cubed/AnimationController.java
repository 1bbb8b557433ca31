/*
 * Drives timed updates for renderables: one reused ValueAnimator runs 0 to 1 linearly over 300 ms
 * unless setDuration changes it, and on each frame a FrameUpdateListener hands the value to every
 * FloatConsumer added with addRenderable.
 */
package com.ralleria.cubed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

class AnimationController {
    final GLGameView view;

    AnimationController(GLGameView view) {
        this.view = view;

        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.setDuration(300);
        this.animator.setInterpolator(new LinearInterpolator());

        this.renderables = new ArrayList();
    }

    private Animator createAnimator() {
        // Removing both listener kinds first keeps repeated start calls from stacking listeners on
        // the reused animator.
        this.animator.removeAllListeners();
        this.animator.removeAllUpdateListeners();
        this.animator.addUpdateListener(new FrameUpdateListener(this));
        return this.animator;
    }

    public void cancel() {
        // end() plays the final value to the listeners, so renderables receive 1 before the list
        // is cleared.
        if (this.animator.isRunning()) {
            this.animator.end();
        }
        this.renderables.clear();
    }

    public void setDuration(int duration) {
        this.animator.setDuration(duration);
    }

    public void addRenderable(FloatConsumer renderable) {
        this.renderables.add(renderable);
    }

    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public void start() {
        createAnimator().start();
    }

    ArrayList renderables;
    private ValueAnimator animator;
}
