/*
 * On each animator frame, passes the animated value, from 0 to 1, to every renderable held by the
 * owning AnimationController, then asks its view to render again.
 */
package com.ralleria.cubed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimationController owner;

    FrameUpdateListener(AnimationController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        for (FloatConsumer s : (ArrayList<FloatConsumer>) this.owner.renderables) {
            s.accept((Float) animator.getAnimatedValue());
        }
        this.owner.view.requestRender();
    }
}
