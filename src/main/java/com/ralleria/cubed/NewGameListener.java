/*
 * Receives the board size and zero-based level chosen for a new game.
 */
package com.ralleria.cubed;

interface NewGameListener {
    void startGame(int size, int level);
}
