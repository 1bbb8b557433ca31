package com.ralleria.cubed;

/**
 * Places a new game's pieces in place of the random starting ones.
 */
interface BoardResetListener {
    void onReset();
}
