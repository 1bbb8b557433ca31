package com.ralleria.cubed;

import android.support.design.widget.FloatingActionButton;

/**
 * Restyles the wrapped button as enabled once it is hidden, then shows it again.
 */
class FabHiddenListener extends FloatingActionButton.OnVisibilityChangedListener {

    final DisableableFloatingActionButton button;

    FabHiddenListener(DisableableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // Inherited handling runs before restyling.
        super.onHidden(fab);
        button.applyEnabledStyle();
        button.show();
    }
}
