package com.norrovio.lib_common.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单配置 (json file): each entry has an icon path, a label, a link and the kind of link.
 */
public class CityServiceMenuBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Observable because the menu item layouts watch it.
     */
    public static class DataBean extends BaseObservable implements Serializable {
        /**
         * 图标路径，相对配置目录
         */
        private String url;
        private String text;
        private String link;
        /**
         * "h5" 网页，其他值为小程序
         */
        private String type;

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }
    }
}
