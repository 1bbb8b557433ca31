/*
 * A callback that starts a new game from a board size and a level.
 */
package com.ralleria.cubed;

interface OnNewGameListener {
    void startGame(int size, int level);
}
