/*
 * Builds the game-over dialog in which the player picks a board size and level and starts a new
 * game. The spinner's listener writes the chosen size into size, and the seek bar's listener
 * updates the level label. The Start button reads both through StartGameClickListener.
 * levelSeekBar and the other views exist only after onCreateDialog has run.
 */
package com.ralleria.cubed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class SizeDialogFragment extends DialogFragment {

    TextView levelText;
    AppCompatSeekBar levelSeekBar;

    int level;
    Spinner sizeSpinner;
    /**
     * Board edge length, 3 or 4; the spinner index is size minus 3.
     */
    int size = 3;

    public SizeDialogFragment() {
        level = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.confirm_restart_dialog_layout, null);

        builder.setTitle("Game over")
                .setView(dialogView)
                .setMessage("Uh-oh, looks like you've run out of moves! Start a new game?")
                .setPositiveButton("Start", new StartGameClickListener(this))
                .setNegativeButton("Cancel", null);

        sizeSpinner = (Spinner) dialogView.findViewById(R.id.size_spinner_view);

        String[] spinnerOptions = {"3 x 3 x 3", "4 x 4 x 4"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.size_spinner_item, spinnerOptions);

        adapter.setDropDownViewResource(R.layout.size_spinner_dropdown_item);
        sizeSpinner.setAdapter(adapter);
        // size 4 selects index 1, "4 x 4 x 4", so this offset must match the order of
        // spinnerOptions and the mapping in SizeSelectedListener.
        sizeSpinner.setSelection(size - 3);
        sizeSpinner.setOnItemSelectedListener(new SizeSelectedListener(this));

        levelText = (TextView) dialogView.findViewById(R.id.level_confirm_restart_text_view);
        levelSeekBar = (AppCompatSeekBar) dialogView.findViewById(R.id.level_slider_view);

        // level is zero-based, so 0 shows as 1.
        levelText.setText(String.valueOf(level + 1));
        levelSeekBar.setProgress(level);
        levelSeekBar.setOnSeekBarChangeListener(new LevelSeekListener(this));

        return builder.create();
    }
}
