/*
 * When Start is pressed, passes the dialog's size and seek-bar level to the host activity. The
 * activity must implement NewGameListener, or the cast throws ClassCastException.
 */
package com.ralleria.cubed;

import android.content.DialogInterface;

class StartGameClickListener implements DialogInterface.OnClickListener {

    final SizeDialogFragment dialog;

    StartGameClickListener(SizeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((NewGameListener) this.dialog.getActivity()).startGame(this.dialog.size, this.dialog.levelSeekBar.getProgress());
    }
}
