/*
 * Builds the new-game dialog, with a size spinner and a level seek bar preset from the size and
 * level fields. Their listeners write the user's choices back into those fields. Start passes them
 * to the hosting activity through RestartClickListener, and Cancel just closes the dialog.
 */
package com.ralleria.cubed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class RestartDialogFragment extends DialogFragment {

    Spinner sizeSpinner;
    TextView levelText;
    AppCompatSeekBar levelSeekBar;
    /**
     * Board edge length, 3 or 4. It maps to spinner position size − 3.
     */
    int size = 3;
    /**
     * Level counted from zero; the label shows level + 1.
     */
    int level = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated with a null parent because the dialog hosts it, so layout params on
        // the XML root are not applied.
        final View dialogLayout = inflater.inflate(R.layout.confirm_restart_dialog_layout, null);

        builder.setTitle("Start a new game").setView(dialogLayout).setMessage("You will lose your progress in the current game if you continue.").setPositiveButton("Start", new RestartClickListener(this)).setNegativeButton("Cancel", null);

        sizeSpinner = (Spinner)dialogLayout.findViewById(R.id.size_spinner_view);
        String[] sizeLabels = new String[]{"3 x 3 x 3", "4 x 4 x 4"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.size_spinner_item, sizeLabels);
        adapter.setDropDownViewResource(R.layout.size_spinner_dropdown_item);
        sizeSpinner.setAdapter(adapter);
        // A size of 3 selects position 0 and 4 selects position 1. Any other size would give a
        // position outside the two labels.
        sizeSpinner.setSelection(size - 3);
        sizeSpinner.setOnItemSelectedListener(new SizeSpinnerListener(this));

        levelText = (TextView)dialogLayout.findViewById(R.id.level_confirm_restart_text_view);
        levelSeekBar = (AppCompatSeekBar)dialogLayout.findViewById(R.id.level_slider_view);
        levelText.setText(String.valueOf(level + 1));
        levelSeekBar.setProgress(level);
        levelSeekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(this));

        // The widget fields are reassigned each time a dialog is created, so the listeners always
        // read the current dialog's views.
        return(builder.create());
    }
}
