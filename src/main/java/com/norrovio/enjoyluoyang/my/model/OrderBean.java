/*
 * Holds a paged order list with no logic. The status envelope holds page metadata in DataBean,
 * each order is a ContentBean, and each purchased item inside an order is a CommoditysBean.
 * Consumers walk data.content and then each order's commoditys directly.
 */
package com.norrovio.enjoyluoyang.my.model;

import java.util.List;

/**
 * 订单
 */
public class OrderBean {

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
         * Unlike CommentBean, totalElements and offset are int here, so they can be used without
         * parsing.
         */
        public int totalElements;
        public int totalPages;
        public List<ContentBean> content;

        public static class PageableBean {

            public int offset;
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

            public int activityStatus;
            public double discountsAmount;
            public int id;
            public String mainOrderCode;
            public int mainOrderId;
            public int orderStatus;
            public String orderStatusName;
            public String orderTime;
            public int orderType;
            public double postage;
            public double realpayAmount;
            public double total;
            public double totalAmount;
            /**
             * One order can hold several items, and each CommoditysBean carries its own price, num
             * and discountsAmount next to the order-level totals.
             */
            public List<CommoditysBean> commoditys;

            public static class CommoditysBean {

                public String buyDate;
                public int commodityId;
                public double discountsAmount;
                public String name;
                public int num;
                public int orderCdyId;
                /**
                 * orderId is a String while the parent order's id is an int, so comparing the two
                 * needs a conversion.
                 */
                public String orderId;
                public double price;
                public String relativeId;
                public String skuCode;
                public String supplierName;
                public String visitDate;
            }
        }
    }
}
