/*
 * Clips an ImageView to a rounded outline whose 6dp corner radius is converted to pixels once, a
 * density of 3 giving 18 pixels.
 */
package com.norrovio.enjoyluoyang.travel.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners (clipped to a rounded outline), used for route pictures.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 6 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow; clipping makes the corners cut the
        // image itself.
        setClipToOutline(true);
    }
}
