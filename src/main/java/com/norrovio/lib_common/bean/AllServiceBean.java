/*
 * Holds the full service menu read from a configuration: a list of groups, each with a title and
 * its items in order. Every field is read only through its getter and stays null when the source
 * leaves it out.
 */
package com.norrovio.lib_common.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 全部服务菜单 (json file): groups with a title, each holding its menu items.
 */
public class AllServiceBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One titled group; subList holds the items shown under that title, in order.
     */
    public static class DataBean implements Serializable {
        private String title;
        private List<SubListBean> subList;

        public String getTitle() {
            return title;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        /**
         * Observable because the menu item layouts watch it.
         */
        public static class SubListBean extends BaseObservable implements Serializable {
            /**
             * 图标路径，相对配置目录
             */
            private String url;
            private String text;
            /**
             * Where the item leads; read together with type to choose between a web page and a
             * mini program.
             */
            private String link;
            /**
             * "h5" 网页，"xcx" 小程序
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
}
