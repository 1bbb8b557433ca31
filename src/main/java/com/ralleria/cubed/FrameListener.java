/*
 * Callback interface with a single method, onFrame, taking no arguments.
 */
package com.ralleria.cubed;

interface FrameListener {
    void onFrame();
}
