/*
 * Holds a response status and a data object that lists news materials, each with a file URL. There
 * are no setters, so any field never filled stays 0 or null, and getData or getNewsMaterials may
 * return null.
 */
package com.norrovio.enjoyluoyang.surrounding.model;

import java.io.Serializable;
import java.util.List;

/**
 * 区域文件资讯: the first material's fileUrl is the path of the area file under wtcp-file.
 */
public class AllAreaPathBean implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes are Serializable too, which Java serialization needs for the objects
     * reachable through data and newsMaterials.
     */
    public static class DataBean implements Serializable {
        private List<NewsMaterialsBean> newsMaterials;

        public List<NewsMaterialsBean> getNewsMaterials() {
            return newsMaterials;
        }

        public static class NewsMaterialsBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
