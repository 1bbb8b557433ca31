/*
 * Keeps the dialog's level label in step with the seek bar.
 */
package com.ralleria.cubed;

import android.widget.SeekBar;

class LevelSeekListener implements SeekBar.OnSeekBarChangeListener {

    final SizeDialogFragment dialog;

    LevelSeekListener(SizeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's progress is zero-based, so progress 0 shows as level 1.
        dialog.levelText.setText(Integer.toString(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
