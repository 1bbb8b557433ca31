package com.ralleria.cubed;

import android.animation.ValueAnimator;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * While a finger is down, fades cube pieces out by their layer; lifting, or a cancelled touch,
 * makes them opaque again and flags a swipe in progress.
 */
public class CubeTouchListener implements View.OnTouchListener {

    boolean animating = false;
    GameController game;
    FloatingActionButton button;
    ValueAnimator animator;

    CubeTouchListener(GameController game, FloatingActionButton button) {
        this.game = game;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!animating) {
                    game.swipeInProgress = false;
                    // game.layerCount picks the effect: 2 hides layer-0 pieces, above 2 animates,
                    // below 2 changes no opacity.
                    int numLayers = game.layerCount;
                    Log.d("numLayers", Integer.toString(numLayers));
                    synchronized(game.glView.renderables) {
                        if (numLayers == 2) {
                            for (Renderable r : (List<Renderable>) game.glView.renderables) {
                                CubePieceModel m = (CubePieceModel)r;
                                if (m.layer == 0) {
                                    m.opacity = 0f;
                                }
                                game.glView.requestRender();
                            }
                        } else if (numLayers > 2) {
                            // For 4 layers the value runs between 0 and 3 over 3000 ms, bouncing
                            // back and forth until the finger lifts.
                            animator = ValueAnimator.ofFloat(0f, (numLayers - 2) * 1.5f);
                            animator.setDuration((numLayers - 2) * 1500);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.addUpdateListener(new AnimationUpdateListener(this, numLayers));
                            // reverse() starts the run from the end value back toward 0.
                            animator.reverse();
                        }
                    }
                    // Set even when no animation started, so ACTION_UP still restores every opacity.
                    animating = true;
                    game.glView.requestRender();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (animating) {
                    if (animator != null) {
                        // end() stops the infinite repeat; clearing the field makes the next press
                        // build a fresh animator.
                        animator.end();
                        animator = null;
                    }
                    synchronized(game.glView.renderables) {
                        for (Renderable r : (List<Renderable>) game.glView.renderables) {
                            ((CubePieceModel) r).opacity = 1f;
                        }
                    }
                    animating = false;
                    game.glView.requestRender();
                    game.swipeInProgress = true;
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed so the view's own touch handling also runs.
        return false;
    }
}
