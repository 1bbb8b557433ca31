/*
 * Starts a new game with the dialog's size and the seek bar's zero-based progress as the level.
 * The hosting activity must implement OnNewGameListener.
 */
package com.ralleria.cubed;

import android.content.DialogInterface;

class RestartClickListener implements DialogInterface.OnClickListener {

    final RestartDialogFragment fragment;

    RestartClickListener(RestartDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((OnNewGameListener)fragment.getActivity()).startGame(fragment.size, fragment.levelSeekBar.getProgress());
    }
}
