package com.norrovio.lib_common.bean;

import androidx.databinding.BaseObservable;

/**
 * One row of the travel feed, built from a note, tip, ticket or hotel hit. Observable because the
 * item layout watches it.
 */
public class TravelBean extends BaseObservable {
    private String id;
    /**
     * 文件对象列表、路径列表或单个路径
     */
    private Object imagePath;
    private String title;
    private Object tags;
    /**
     * 最低价，游记攻略为null
     */
    private String price;
    private int clickNum;

    public TravelBean(String id, Object imagePath, String title, Object tags, String price, int clickNum) {
        this.id = id;
        this.imagePath = imagePath;
        this.title = title;
        this.tags = tags;
        this.price = price;
        this.clickNum = clickNum;
    }

    public String getId() {
        return id;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getClickNum() {
        return clickNum;
    }
}
