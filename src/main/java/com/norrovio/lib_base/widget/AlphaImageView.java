package com.norrovio.lib_base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * ImageView that turns half transparent while pressed, as touch feedback. Layouts load a picture
 * into it from an address through the imageUrl binding attribute.
 */
public class AlphaImageView extends AppCompatImageView {
    private static final float PRESSED_ALPHA = 0.5f;

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }

    /**
     * Loads url into view. isCircle crops the picture to a circle; otherwise a radius above 0
     * rounds its corners by that many pixels. A null url clears the view.
     */
    @BindingAdapter(value = {"imageUrl", "isCircle", "radius"}, requireAll = false)
    public static void setImageUrl(AlphaImageView view, String url, boolean isCircle, int radius) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (isCircle) {
            request = request.transform(new CircleCrop());
        } else if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(view);
    }
}
