/*
 * Holds one page of a specialty product search response in the status, data, hits and source tree,
 * where each source has a name, a price as text and grouped image files. There are no setters, so
 * fields are filled directly. Every nested level is Serializable, so the whole tree can pass
 * through Java serialization.
 */
package com.norrovio.lib_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门特产 search result: data.hits.total is the number of matches, data.hits.hits one page.
 */
public class HotSpecialtyBean implements Serializable {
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
            /**
             * A primitive, so it reads 0 when the key is absent.
             */
            private int total;
            private List<HitsBean> hits;

            public int getTotal() {
                return total;
            }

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
                    private String name;
                    /**
                     * Held as text rather than a number, so it is shown as given or must be parsed
                     * before any arithmetic.
                     */
                    private String salePrice;
                    /**
                     * 图片分组，每组若干文件
                     */
                    private List<List<ImagesBean>> images;

                    public String getName() {
                        return name;
                    }

                    public String getSalePrice() {
                        return salePrice;
                    }

                    /**
                     * The first image of the first group is getImages().get(0).get(0). Either list
                     * level can be null or empty, so both need checking before that call.
                     */
                    public List<List<ImagesBean>> getImages() {
                        return images;
                    }

                    public static class ImagesBean implements Serializable {
                        private String url;

                        public String getUrl() {
                            return url;
                        }
                    }
                }
            }
        }
    }
}
