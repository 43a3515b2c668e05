/*
 * Gives a LinearLayout pressed feedback: each setPressed call the framework makes on touch sets
 * the view's alpha to 0.5 while pressed and back to 1 when released.
 */
package com.norrovio.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that turns half transparent while pressed, as touch feedback.
 */
public class AlphaLinearLayout extends LinearLayout {
    private static final float PRESSED_ALPHA = 0.5f;

    public AlphaLinearLayout(Context context) {
        super(context);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent call runs first, so drawable states still update.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
