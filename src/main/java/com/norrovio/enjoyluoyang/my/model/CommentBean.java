/*
 * Holds one page of the user's comments as plain public fields with no behaviour. The outer
 * data/errorCode/msg/status wrapper contains a DataBean with the page description, and that
 * DataBean contains one ContentBean per comment. Callers read every value straight from the
 * fields.
 */
package com.norrovio.enjoyluoyang.my.model;

import java.util.List;

/**
 * 我的评论
 */
public class CommentBean {

    public DataBean data;
    public int errorCode;
    public String msg;
    public int status;

    public static class DataBean {

        public boolean first;
        public boolean last;
        public int number;
        public int numberOfElements;
        public PageableBean pageable;
        public int size;
        public SortBeanX sort;
        /**
         * totalElements is a String here, unlike the int totalPages, so it must be parsed before
         * any arithmetic.
         */
        public String totalElements;
        public int totalPages;
        public List<ContentBean> content;

        public static class PageableBean {

            public String offset;
            public int pageNumber;
            public int pageSize;
            public boolean paged;
            public SortBean sort;
            public boolean unpaged;

            public static class SortBean {

                public boolean sorted;
                public boolean unsorted;
            }
        }

        public static class SortBeanX {

            public boolean sorted;
            public boolean unsorted;
        }

        public static class ContentBean {

            public String appCode;
            /**
             * avatar, contentAppend, issuer and replyContent are typed Object, so callers must
             * check the runtime type before using them.
             */
            public Object avatar;
            public String content;
            public Object contentAppend;
            public String createDate;
            public String deptCode;
            public String id;
            public String identifer;
            public Object issuer;
            public String likeNums;
            public String moduleCode;
            public Object replyContent;
            public double score;
            public String shareNums;
            public int status;
            public String subjectId;
            public String title;
            public String userId;
            public String userName;
            /**
             * The elements are untyped, so each attachment must be cast by the caller.
             */
            public List<?> attachmentList;
        }
    }
}
