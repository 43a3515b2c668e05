/*
 * Holds one page of nearby B&B hits, each with a title, an address, its own coordinates as text, a
 * price range as text, and loosely typed images and tags. Unlike the other search beans it has no
 * status or total, so a caller cannot learn from this object how many matches exist beyond the
 * page. Only the source level has setters, for the user position, so one object mixes response
 * data with values a caller writes afterwards.
 */
package com.norrovio.lib_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 民宿 search result: data.hits.hits one page of nearby B&Bs.
 */
public class HotelBBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private HitsBeanX hits;

        public HitsBeanX getHits() {
            return hits;
        }

        public static class HitsBeanX implements Serializable {
            private List<HitsBean> hits;

            public List<HitsBean> getHits() {
                return hits;
            }

            public static class HitsBean implements Serializable {
                private String _id;
                private SourceBean _source;

                public String get_id() {
                    return _id;
                }

                public SourceBean get_source() {
                    return _source;
                }

                public static class SourceBean implements Serializable {
                    private String title;
                    private String address;
                    /**
                     * 民宿位置
                     */
                    private String latitude;
                    /**
                     * The B&B position is text while the user position below is double, so
                     * comparing the two means parsing these strings first.
                     */
                    private String longitude;
                    /**
                     * Both ends of the range are strings, so ordering or comparing them needs
                     * parsing; as text, "100" sorts before "90".
                     */
                    private String maxSalePrice;
                    private String minSalePrice;
                    private Object images;
                    private Object tags;
                    /**
                     * 用户位置，由页面在请求后填入
                     */
                    private double lat;
                    /**
                     * Both user coordinates are primitive doubles and read 0.0 until setLat and
                     * setLon run, so reading them earlier yields latitude 0, longitude 0 rather
                     * than null.
                     */
                    private double lon;

                    public String getTitle() {
                        return title;
                    }

                    public String getAddress() {
                        return address;
                    }

                    public String getLatitude() {
                        return latitude;
                    }

                    public String getLongitude() {
                        return longitude;
                    }

                    public String getMaxSalePrice() {
                        return maxSalePrice;
                    }

                    public String getMinSalePrice() {
                        return minSalePrice;
                    }

                    public Object getImages() {
                        return images;
                    }

                    public Object getTags() {
                        return tags;
                    }

                    public double getLat() {
                        return lat;
                    }

                    public void setLat(double lat) {
                        this.lat = lat;
                    }

                    public double getLon() {
                        return lon;
                    }

                    public void setLon(double lon) {
                        this.lon = lon;
                    }
                }
            }
        }
    }
}
