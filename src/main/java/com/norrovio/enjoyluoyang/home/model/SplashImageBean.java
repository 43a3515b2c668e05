/*
 * Read-only model of the paginated popup response: data holds a content list, and each item
 * carries a link and a list of images. There are only getters, so values come from
 * deserialisation. Any level can be null, so reaching the first image's fileUrl means checking
 * data, content and images in turn.
 */
package com.norrovio.enjoyluoyang.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页弹窗广告：分页的资讯列表，取第一条的图片和链接
 */
public class SplashImageBean implements Serializable {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {
            private String link;
            private List<ImagesBean> images;

            public String getLink() {
                return link;
            }

            public List<ImagesBean> getImages() {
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
