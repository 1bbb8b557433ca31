package com.ralleria.cubed;

import android.animation.ValueAnimator;

import java.util.List;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CubeTouchListener owner;
    final int level;

    AnimationUpdateListener(CubeTouchListener owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (Renderable r : (List<Renderable>) owner.game.glView.renderables) {
            CubePieceModel m = (CubePieceModel) r;
            // Pieces at alpha level-1 stay full size and alpha-0 pieces stay hidden.
            if (m.alpha == level - 1) {
                m.scale = 1f;
            } else if (m.alpha == 0) {
                m.scale = 0f;
            } else {
                // scale = clamp(3·alpha − 2·value − 1, 0, 1); alpha 1 is full size at value 0 and
                // gone from value 1 on.
                m.scale = Math.min(Math.max(3f * m.alpha - 2f * (Float) owner.animator.getAnimatedValue() - 1f, 0f), 1f);
            }
        }
        owner.game.glView.requestRender();
    }
}
