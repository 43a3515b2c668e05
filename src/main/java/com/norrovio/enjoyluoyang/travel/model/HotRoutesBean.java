/*
 * Models the tag search response for travel notes as a tree of serializable beans: status and data
 * at the top, then data.hits, whose hits list holds entries that each wrap a _source record with
 * id, title, cover and tags. The classes have private fields and getters but no setters, so values
 * come in by reflective filling, such as by a JSON parser, and any getter returns null or 0 for a
 * key that was never filled.
 */
package com.norrovio.enjoyluoyang.travel.model;

import java.io.Serializable;
import java.util.List;

/**
 * 游记 search result by tag: data.hits.total is the number of matches, data.hits.hits one page.
 */
public class HotRoutesBean implements Serializable {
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
            private List<HitsBean> hits;

            public int getTotal() {
                return total;
            }

            public List<HitsBean> getHits() {
                return hits;
            }

            public static class HitsBean implements Serializable {
                private SourceBean _source;

                public SourceBean get_source() {
                    return _source;
                }

                public static class SourceBean implements Serializable {
                    private String id;
                    private String title;
                    /**
                     * 封面：文件对象列表、路径列表或单个路径
                     */
                    private Object titleImage;
                    /**
                     * Declared as Object, like the cover, so callers must check the runtime type
                     * before casting.
                     */
                    private Object tags;

                    public String getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public Object getTitleImage() {
                        return titleImage;
                    }

                    public Object getTags() {
                        return tags;
                    }
                }
            }
        }
    }
}
