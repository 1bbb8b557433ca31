package com.ralleria.cubed;

import android.animation.ValueAnimator;

import java.util.List;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CubeTouchListener owner;
    final int numLayers;

    AnimationUpdateListener(CubeTouchListener owner, int numLayers) {
        this.owner = owner;
        this.numLayers = numLayers;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (Renderable r : (List<Renderable>) owner.game.glView.renderables) {
            CubePieceModel m = (CubePieceModel) r;
            // Pieces in layer numLayers-1 stay opaque and layer-0 pieces stay hidden.
            if (m.layer == numLayers - 1) {
                m.opacity = 1f;
            } else if (m.layer == 0) {
                m.opacity = 0f;
            } else {
                // opacity = clamp(3·layer − 2·value − 1, 0, 1); layer 1 is opaque at value 0 and
                // gone from value 1 on.
                m.opacity = Math.min(Math.max(3f * m.layer - 2f * (Float) owner.animator.getAnimatedValue() - 1f, 0f), 1f);
            }
        }
        owner.game.glView.requestRender();
    }
}
