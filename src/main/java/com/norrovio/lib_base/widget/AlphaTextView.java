/*
 * Gives an AppCompatTextView pressed feedback by setting the alpha of the whole view, text
 * included, on each setPressed call: 0.5 while pressed, 1 otherwise.
 */
package com.norrovio.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that turns half transparent while pressed, as touch feedback.
 */
public class AlphaTextView extends AppCompatTextView {
    private static final float PRESSED_ALPHA = 0.5f;

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any alpha set from outside is lost at the next release, which resets it to 1.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
