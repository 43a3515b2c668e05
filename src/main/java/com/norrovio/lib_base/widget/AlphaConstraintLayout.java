/*
 * Gives a ConstraintLayout pressed feedback: the framework calls setPressed as the touch state
 * changes, and each call sets the whole view's alpha to 0.5 while pressed and back to 1 on
 * release.
 */
package com.norrovio.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that turns half transparent while pressed, as touch feedback.
 */
public class AlphaConstraintLayout extends ConstraintLayout {
    private static final float PRESSED_ALPHA = 0.5f;

    public AlphaConstraintLayout(Context context) {
        super(context);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Alpha set from outside this method is replaced with 1 at the next release.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
