package com.ralleria.cubed;

import android.support.design.widget.FloatingActionButton;

/**
 * Restyles the wrapped button as disabled once it is hidden, then shows it again.
 */
class FabShownListener extends FloatingActionButton.OnVisibilityChangedListener {

    final DisableableFloatingActionButton button;

    FabShownListener(DisableableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // Inherited handling runs before restyling.
        super.onHidden(fab);
        button.applyDisabledStyle();
        button.show();
    }

}
