/*
 * Draws and measures the text it covers in a given Typeface, applying the same change in both
 * passes so the measured width matches what is drawn, and fakes any bold or italic the new face
 * lacks.
 */
package com.brivitra.telugucalendarpanchangam;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * The family string goes only to TypefaceSpan; drawing and measuring use the stored Typeface
 * instead.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old face had but tf lacks are faked. E.g. old BOLD_ITALIC (3) over a plain tf
        // (0) gives fake = 3, so both fake bold and a -0.25 skew are set; a null old face counts
        // as style 0, so nothing is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
