/*
 * Keeps the restart dialog's level label in step with its seek bar.
 */
package com.ralleria.cubed;

import android.widget.SeekBar;

class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final RestartDialogFragment fragment;

    LevelSeekBarListener(RestartDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress starts at zero while the label starts at one, so progress 0 shows 1 and
        // progress 4 shows 5.
        fragment.levelText.setText(Integer.toString(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
