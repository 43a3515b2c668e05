/*
 * Models the tag search response for routes as nested serializable beans: status and data, then
 * data.hits.hits, a list whose entries carry an _id and a _source with route name, picture path,
 * start place and lowest price. There are no setters, so fields come in by reflective filling, and
 * a key never filled leaves null or 0. Unlike the travel note result, this one keeps no total
 * count, and its two innermost classes extend BaseObservable so a layout can bind them.
 */
package com.norrovio.enjoyluoyang.travel.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 线路 search result by tag: data.hits.hits holds the routes.
 */
public class TravelHotRoutesBean implements Serializable {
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
            private List<HitsBean> hits;

            public List<HitsBean> getHits() {
                return hits;
            }

            /**
             * Observable because the route item layout watches it.
             */
            public static class HitsBean extends BaseObservable implements Serializable {
                /**
                 * The hit's own key, kept apart from the _source fields.
                 */
                private String _id;
                private SourceBean _source;

                public String get_id() {
                    return _id;
                }

                public SourceBean get_source() {
                    return _source;
                }

                public static class SourceBean extends BaseObservable implements Serializable {
                    private String routeName;
                    /**
                     * 图片路径，相对文件服务
                     */
                    private String url;
                    /**
                     * 出发地
                     */
                    private String start;
                    /**
                     * Kept as a String rather than a number, so any arithmetic or formatting on
                     * the price has to parse it first.
                     */
                    private String minSalePrice;

                    public String getRouteName() {
                        return routeName;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getStart() {
                        return start;
                    }

                    public String getMinSalePrice() {
                        return minSalePrice;
                    }
                }
            }
        }
    }
}
