/*
 * Turns a touch that goes down and then up into one of six 60-degree swipe directions, or NONE,
 * and passes it to the GameController's onSwipe.
 */
package com.ralleria.cubed;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {

    float startX = -1;
    float startY = -1;
    float endX;
    float endY;

    GameController listener;

    SwipeTouchListener(GameController listener) {
        this.listener = listener;
    }

    /**
     * dx 10 and dy -5 (right and up on screen) give m 0.5 and TOP_RIGHT, while dx -10 and dy -5
     * give m -0.5 and TOP_LEFT. A slope of exactly 0 or plus or minus 1.7321, or no movement at
     * all, gives NONE.
     */
    public FaceTurn swipeDirection(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        // Screen y grows downwards, so the slope is negated; +-1.7321 (sqrt 3) splits the plane into 60 degree sectors.
        float m = -dy / dx;
        FaceTurn turn = FaceTurn.NONE;
        // A vertical swipe has no finite slope, so only the sign of dy decides the turn.
        if (dx == 0) {
            if (dy > 0) {
                turn = FaceTurn.DOWN;
            } else if (dy < 0) {
                turn = FaceTurn.UP;
            }
        } else if (dx > 0) {
            if (m < -1.7321f) {
                turn = FaceTurn.DOWN;
            } else if (m > -1.7321f && m < 0) {
                turn = FaceTurn.BOTTOM_RIGHT;
            } else if (m > 0 && m < 1.7321f) {
                turn = FaceTurn.TOP_RIGHT;
            } else if (m > 1.7321f) {
                turn = FaceTurn.UP;
            }
        } else {
            // Leftward swipes flip the sign of the slope, so the same bands give the mirrored
            // turns.
            if (m < -1.7321f) {
                turn = FaceTurn.UP;
            } else if (m > -1.7321f && m < 0) {
                turn = FaceTurn.TOP_LEFT;
            } else if (m > 0 && m < 1.7321f) {
                turn = FaceTurn.BOTTOM_LEFT;
            } else if (m > 1.7321f) {
                turn = FaceTurn.DOWN;
            }
        }
        return turn;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();
                FaceTurn turn = swipeDirection(startX, startY, endX, endY);
                listener.onSwipe(turn);
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP to this
        // listener.
        return true;
    }
}
