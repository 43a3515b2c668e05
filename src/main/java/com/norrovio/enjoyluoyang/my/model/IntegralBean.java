/*
 * Wraps the user's points record in the usual data/errorCode/msg/status envelope. Only point is
 * typed (int); every other DataEntity field is Object and must be type-checked before use.
 */
package com.norrovio.enjoyluoyang.my.model;

/**
 * 积分
 */
public class IntegralBean {

    public DataEntity data;
    public int errorCode;
    public String msg;
    public int status;

    public static class DataEntity {

        public Object createdDate;
        public Object createdUser;
        public Object deptCode;
        public Object growthValue;
        public Object id;
        public Object level;
        public Object levelDate;
        public int point;
        public Object updatedDate;
        public Object updatedUser;
        public Object userId;
        public Object username;
    }
}
