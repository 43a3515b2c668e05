/*
 * Holds one page of official activity hits, where each hit exposes only a cover image path,
 * reached through data, hits, hits and then _source. The hit and source levels extend
 * BaseObservable and implement Serializable, so serializing them writes their own fields but not
 * the superclass's callback registry.
 */
package com.norrovio.lib_common.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 官方组织活动 search result: data.hits.hits one page of activities.
 */
public class OfficialActivityBean implements Serializable {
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

            /**
             * Observable because the item layout watches it.
             */
            public static class HitsBean extends BaseObservable implements Serializable {
                private SourceBean _source;

                public SourceBean get_source() {
                    return _source;
                }

                public static class SourceBean extends BaseObservable implements Serializable {
                    /**
                     * A single string, unlike the Object-typed image fields of the other search
                     * beans, so it can be used without a type check.
                     */
                    private String titleImage;

                    public String getTitleImage() {
                        return titleImage;
                    }
                }
            }
        }
    }
}
