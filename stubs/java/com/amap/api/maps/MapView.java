// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView, not served by any registry): map
// renderer. A plain view holding one AMap; it draws the markers and hands its touches to the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * No tiles are drawn: the view shows a plain ground with the markers at their places for the
 * camera. The lifecycle calls have nothing to start or stop.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }
}
