/*
 * Undo button handler: if the history holds a state, it pops the newest and hands it to the game
 * to fade out and restore.
 */
package com.ralleria.cubed;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

    final UndoHistory history;
    final GameController game;

    UndoClickListener(UndoHistory history, GameController game) {
        this.history = history;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if(history.canUndo()) {
            game.fadeOutAndRestore(history.pop());
        }
    }
}
