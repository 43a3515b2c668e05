/*
 * Impression list response: a status plus items, each with an id, a title and a title image path.
 */
package com.norrovio.enjoyluoyang.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 洛阳印象
 */
public class LuoYangImpressionBean implements Serializable {

    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String title;
        public String titleImage;
    }
}
