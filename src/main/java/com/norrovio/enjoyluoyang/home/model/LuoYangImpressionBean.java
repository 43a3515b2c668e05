package com.norrovio.enjoyluoyang.home.model;

import java.util.List;

/**
 * 洛阳印象
 */
public class LuoYangImpressionBean {

    public int status;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public String titleImage;
    }
}
