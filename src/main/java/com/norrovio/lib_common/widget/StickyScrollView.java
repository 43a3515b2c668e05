package com.norrovio.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Page scroll container. It is a NestedScrollView so the collapsing app bar and the refresh
 * layout around it follow its scrolling; pages jump to a section with scrollTo.
 */
public class StickyScrollView extends NestedScrollView {
    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
