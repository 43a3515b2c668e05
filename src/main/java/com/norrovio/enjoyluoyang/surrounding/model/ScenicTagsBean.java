/*
 * Holds a status and a list of tag entries, each with only a name. With no setters, unfilled
 * fields stay 0 or null, so getData can return null.
 */
package com.norrovio.enjoyluoyang.surrounding.model;

import java.io.Serializable;
import java.util.List;

/**
 * 标签: the tags under one parent id.
 */
public class ScenicTagsBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
