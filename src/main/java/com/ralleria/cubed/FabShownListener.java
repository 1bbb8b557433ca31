package com.ralleria.cubed;

import android.support.design.widget.FloatingActionButton;

/**
 * Restyles the wrapped button as disabled, then reconfigures it.
 */
class FabShownListener extends android.support.design.widget.aa {

    final DisableableFloatingActionButton button;

    FabShownListener(DisableableFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void b(FloatingActionButton fab) {
        // Inherited handling runs before restyling.
        super.b(fab);
        button.applyDisabledStyle();
        button.configure();
    }

}
