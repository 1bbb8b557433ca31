/*
 * Maps the chosen spinner row to the dialog's board size: row 0 gives 3 and row 1 gives 4.
 */
package com.ralleria.cubed;

import android.view.View;
import android.widget.AdapterView;

class SizeSelectedListener implements AdapterView.OnItemSelectedListener {

    final SizeDialogFragment dialog;

    SizeSelectedListener(SizeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any other position leaves size unchanged.
        switch (position) {
            case 0:
                dialog.size = 3;
                break;
            case 1:
                dialog.size = 4;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
