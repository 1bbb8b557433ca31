/*
 * Applies a given Typeface to a text span for both drawing and measuring, keeping any bold or
 * italic the text already had by faking it when the new face lacks that style.
 */
package com.ralleria.cubed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    // Fakes bold and italic for styles the old typeface had but the new one lacks.
    private static void applyTypefaceStyle(Paint paint, Typeface type)
    {
        Typeface oldType = paint.getTypeface();
        int oldStyle;
        oldStyle = (oldType == null) ? 0 : oldType.getStyle();
        // These are the styles set on the old face but missing in the new one. For example, an old
        // BOLD_ITALIC face and a new NORMAL face leave both bits set, so both are faked.
        int transformStyle = oldStyle & ~type.getStyle();
        if ((transformStyle & Typeface.BOLD) != 0)
            paint.setFakeBoldText(true);
        if ((transformStyle & Typeface.ITALIC) != 0)
            paint.setTextSkewX(-0.25f);
        paint.setTypeface(type);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypefaceStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface);
    }
}
