package com.norrovio.enjoyluoyang.my.model;

/**
 * 浏览足迹: one page of the history, of which only the total is read.
 */
public class HistoryBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalElements;

        public String getTotalElements() {
            return totalElements;
        }
    }
}
