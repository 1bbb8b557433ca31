/*
 * Maps the restart dialog's size spinner position to a board size on the fragment.
 */
package com.ralleria.cubed;

import android.view.View;
import android.widget.AdapterView;

class SizeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RestartDialogFragment fragment;

    SizeSpinnerListener(RestartDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the 3 x 3 x 3 label and position 1 is 4 x 4 x 4. Any other position keeps
        // the previous size.
        switch(position) {
            case 0:
                fragment.size = 3;
                break;

            case 1:
                fragment.size = 4;
                break;

            default:
                break;

        }
    }

    /**
     * With nothing selected, the fragment's size stays as it was.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) { }

}
