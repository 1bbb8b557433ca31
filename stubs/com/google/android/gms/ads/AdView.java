/*
 * Stand-in for the ad service's banner, which is not rebuilt here: a grey strip that fetches no
 * ad and says what it stands for once a request is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Ad banner stand-in");
    }
}
