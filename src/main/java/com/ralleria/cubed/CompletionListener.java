package com.ralleria.cubed;

/**
 * Hears each swipe that moved pieces.
 */
interface CompletionListener {
    void onComplete();
}
