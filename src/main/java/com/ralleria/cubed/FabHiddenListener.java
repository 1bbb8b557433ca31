package com.ralleria.cubed;

import android.support.design.widget.FloatingActionButton;

/**
 * Restyles the wrapped button as enabled, then reconfigures it.
 */
class FabHiddenListener extends android.support.design.widget.aa {

    final DisableableFloatingActionButton button;

    FabHiddenListener(DisableableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void b(FloatingActionButton fab) {
        // Inherited handling runs before restyling.
        super.b(fab);
        button.applyEnabledStyle();
        button.configure();
    }
}
