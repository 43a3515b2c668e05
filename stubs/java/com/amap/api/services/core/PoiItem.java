// Stand-in for the AMap search SDK (com.amap.api.services.core.PoiItem, not served by any
// registry): one place found by PoiSearch.
package com.amap.api.services.core;

/**
 * The snippet is the address; the phone may hold several numbers separated by ";".
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final String tel;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String tel, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.tel = tel;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTel() {
        return tel;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
