/*
 * Holds a banner search response: a status code and a list of hits, each with an id and a source
 * giving a short title, a link and grouped pictures. Callers go from data to _source to images to
 * reach each file address.
 */
package com.norrovio.lib_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图 (search result of the news index): status 1 means success, data holds the hits.
 */
public class BannerBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String _id;
        private SourceBean _source;

        public String get_id() {
            return _id;
        }

        public SourceBean get_source() {
            return _source;
        }

        public static class SourceBean implements Serializable {
            /**
             * 开屏页停留秒数
             */
            private String shortTitle;
            private String link;
            /**
             * 图片分组，每组若干文件
             */
            private List<List<ImagesBean>> images;

            public String getShortTitle() {
                return shortTitle;
            }

            public String getLink() {
                return link;
            }

            /**
             * The outer list holds the groups and each inner list the files of one group. For
             * example, the first picture's address is getImages().get(0).get(0).getFileUrl(), but
             * only when both lists are non-empty.
             */
            public List<List<ImagesBean>> getImages() {
                return images;
            }

            public static class ImagesBean implements Serializable {
                private String fileUrl;

                public String getFileUrl() {
                    return fileUrl;
                }
            }
        }
    }
}
