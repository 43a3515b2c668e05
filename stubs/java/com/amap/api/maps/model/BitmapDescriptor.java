// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor, not served by any
// registry): map renderer. A marker icon, made by BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Frees the picture; a marker still holding it is no longer drawn.
     */
    public void recycle() {
        bitmap.recycle();
    }
}
