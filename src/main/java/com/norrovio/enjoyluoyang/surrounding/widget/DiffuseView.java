package com.norrovio.enjoyluoyang.surrounding.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * Ripple from the centre of the view, shown while the map searches around a new centre: start()
 * lets rings spread from the middle and fade for a moment, stop() clears them at once.
 */
public class DiffuseView extends View {

    private static final long RING_MILLIS = 1000;
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean running;

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.scenic_desc));
    }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (!running || elapsed > RING_MILLIS * RINGS) {
            running = false;
            return;
        }
        // Each ring grows to the view's edge in RING_MILLIS, the next one half a ring behind.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (long t = elapsed; t >= 0; t -= RING_MILLIS / 2) {
            float fraction = Math.min(1f, t / (float) RING_MILLIS);
            paint.setAlpha((int) (160 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        postInvalidateOnAnimation();
    }
}
