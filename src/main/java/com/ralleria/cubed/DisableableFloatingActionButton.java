/*
 * Floating action button that switches between two configured looks, each made of a background
 * tint, an icon and an icon alpha, and that tracks whether it has been faded in. configure must
 * run before either style method, since the style fields hold zero until then. It leaves the
 * button disabled and not faded in.
 */
package com.ralleria.cubed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

public class DisableableFloatingActionButton extends FloatingActionButton{

    int enabledIcon;
    int enabledTint;
    boolean fadedIn;
    int enabledAlpha;
    int disabledTint;
    int disabledIcon;
    int disabledAlpha;

    public DisableableFloatingActionButton(Context context) {
        super(context);
    }

    public DisableableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void configure(String eTint, int eIcon, int eAlpha, String dTint, int dIcon, int dAlpha)
    {
        // Tints are color strings parsed here, such as "#FFEEEEEE"; a string Color.parseColor
        // cannot read throws IllegalArgumentException.
        enabledTint = Color.parseColor(eTint);
        enabledIcon = eIcon;
        enabledAlpha = eAlpha;
        disabledTint = Color.parseColor(dTint);
        disabledIcon = dIcon;
        disabledAlpha = dAlpha;

        setEnabled(false);
        fadedIn = false;
        applyDisabledStyle();
    }

    void applyEnabledStyle() {
        setEnabled(true);
        setBackgroundTintList(ColorStateList.valueOf(enabledTint));
        setImageResource(enabledIcon);
        setImageAlpha(enabledAlpha);
    }

    void applyDisabledStyle() {
        setEnabled(false);
        setBackgroundTintList(ColorStateList.valueOf(disabledTint));
        setImageResource(disabledIcon);
        setImageAlpha(disabledAlpha);
    }

    public void fadeIn() { 
        // Only the transition acts: calling fadeIn twice runs hide once, because the flag is
        // already set after the first call.
        if (!fadedIn)
            hide(new FabHiddenListener(this));
        fadedIn = true;
    }

    public void fadeOut() {
        if (fadedIn)
            hide(new FabShownListener(this));
        fadedIn = false;
    }
}
