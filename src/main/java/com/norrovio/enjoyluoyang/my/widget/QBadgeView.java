package com.norrovio.enjoyluoyang.my.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrovio.enjoy_luoyang.my.R;

/**
 * Red count label set on the top-end corner of the view it is bound to (a FrameLayout). The
 * setters return the badge so they can be chained; sizes are dp/sp when the flag says so, else px.
 */
public class QBadgeView extends TextView implements Badge {
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.my_badge_bg);
        setVisibility(GONE);
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        int p = toPx(padding, isDpValue);
        setPadding(p, p, p, p);
        return this;
    }

    /**
     * Distance of the badge from the target's top and end edges.
     */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = toPx(offsetX, isDpValue);
        this.offsetY = toPx(offsetY, isDpValue);
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        setElevation(showShadow ? toPx(2, true) : 0);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public Badge bindTarget(View target) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.topMargin = offsetY;
        params.setMarginEnd(offsetX);
        ((ViewGroup) target).addView(this, params);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        setText(String.valueOf(badgeNumber));
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        return this;
    }

    private int toPx(float value, boolean isDpValue) {
        return (int) (isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value);
    }
}
