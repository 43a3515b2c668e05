// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap, not served by any registry): map
// renderer. Keeps the camera, markers, styles and listeners in memory and calls the listeners back.
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Places are projected with Web Mercator, 256 pixels per tile, the camera target at the view's
 * centre. Every touch goes first to the map touch listener. With gestures on, a move beyond the
 * touch slop pans the camera (onCameraChange on each step, onCameraChangeFinish on release); a
 * release without a pan is a tap: the topmost marker under it gets the marker click, else the map
 * gets the map click. moveCamera reports the new position the same way.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private float lastX, lastY;
    private boolean panning;

    AMap(MapView view) {
        this.view = view;
    }

    /**
     * Nothing goes over the network here.
     */
    public void accelerateNetworkInChinese(boolean accelerate) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * The adapter is stored but never asked, since no info window is ever shown here; the AMap SDK
     * builds a marker's info window from it.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The style and the flag are kept; the stand-in has no location layer to draw.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Removes every marker; the location layer (never drawn here) is unaffected either way.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        view.invalidate();
    }

    /**
     * Called by Marker when its icon changes.
     */
    public void invalidate() {
        view.invalidate();
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng point) {
        double size = worldSize();
        return new PointF((float) ((mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * size + view.getWidth() / 2f),
                (float) ((mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * size + view.getHeight() / 2f));
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double mx = mercatorX(camera.target.longitude) + (x - view.getWidth() / 2f) / size;
        double my = mercatorY(camera.target.latitude) + (y - view.getHeight() / 2f) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }

    /**
     * Only one-finger panning and taps are handled: there is no pinch zoom, rotation or fling,
     * which the AMap SDK's gestures include.
     */
    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                panning = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (uiSettings.gesturesEnabled && (panning || Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop())) {
                    panning = true;
                    camera = new CameraPosition(fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy), camera.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    view.invalidate();
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(camera);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (panning) {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            MarkerOptions options = marker.getOptions();
            PointF at = toScreen(marker.getPosition());
            int w = options.getIcon() == null ? 0 : options.getIcon().getWidth();
            int h = options.getIcon() == null ? 0 : options.getIcon().getHeight();
            float left = at.x - w * options.getAnchorU(), top = at.y - h * options.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    void draw(Canvas canvas) {
        // Only a flat background and the marker icons are painted; the AMap SDK draws map tiles,
        // the location layer and info windows.
        canvas.drawColor(Color.rgb(0xEE, 0xF0, 0xE6));
        for (Marker marker : markers) {
            MarkerOptions options = marker.getOptions();
            if (options.getIcon() == null || options.getIcon().getBitmap().isRecycled()) {
                continue;
            }
            PointF at = toScreen(marker.getPosition());
            canvas.drawBitmap(options.getIcon().getBitmap(), at.x - options.getIcon().getWidth() * options.getAnchorU(),
                    at.y - options.getIcon().getHeight() * options.getAnchorV(), null);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /**
         * True when the click was handled.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
