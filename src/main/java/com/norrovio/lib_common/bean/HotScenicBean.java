/*
 * Holds one page of a scenic spot, ticket or hotel search response in the same status, data, hits
 * and source tree as the other search beans, with address, coordinates, rating and prices on each
 * source. Values arrive only by direct field filling, as there are no setters. The hit and source
 * levels also extend BaseObservable, which is not Serializable. Java serialization therefore
 * writes none of that superclass's state, so registered change callbacks are dropped and are
 * recreated empty by its no-argument constructor when an object is read back.
 */
package com.norrovio.lib_common.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 景点 / 门票 / 酒店 search result: data.hits.total is the number of matches, data.hits.hits one page.
 */
public class HotScenicBean implements Serializable {
    /**
     * A primitive int, so a missing key reads as 0.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private HitsBeanX hits;

        public HitsBeanX getHits() {
            return hits;
        }

        public static class HitsBeanX implements Serializable {
            private int total;
            /**
             * Its size can be below total, so comparing the loaded count with total tells whether
             * more pages exist.
             */
            private List<HitsBean> hits;

            public int getTotal() {
                return total;
            }

            public List<HitsBean> getHits() {
                return hits;
            }

            /**
             * Observable because the item layouts watch it.
             */
            public static class HitsBean extends BaseObservable implements Serializable {
                private String _id;
                /**
                 * This is null when a hit carries no source, so every getter chain through
                 * get_source needs a null check.
                 */
                private SourceBean _source;

                public String get_id() {
                    return _id;
                }

                public SourceBean get_source() {
                    return _source;
                }

                public static class SourceBean extends BaseObservable implements Serializable {
                    private String id;
                    private String title;
                    private String address;
                    /**
                     * Coordinates, level, counts, score and prices are all text, so any arithmetic
                     * or map use must parse them and handle null or non-numeric values.
                     */
                    private String latitude;
                    private String longitude;
                    /**
                     * 文件对象列表、路径列表或单个路径
                     */
                    private Object images;
                    /**
                     * 标签列表
                     */
                    private Object tags;
                    private String level;
                    private String evalNum;
                    private String score;
                    private String salePrice;
                    private String minSalePrice;

                    public String getId() {
                        return id;
                    }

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

                    public Object getImages() {
                        return images;
                    }

                    public Object getTags() {
                        return tags;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public String getEvalNum() {
                        return evalNum;
                    }

                    public String getScore() {
                        return score;
                    }

                    public String getSalePrice() {
                        return salePrice;
                    }

                    public String getMinSalePrice() {
                        return minSalePrice;
                    }
                }
            }
        }
    }
}
