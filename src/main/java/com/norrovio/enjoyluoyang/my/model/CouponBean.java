/*
 * Describes one page of coupons with the page fields at top level, without the
 * data/errorCode/msg/status wrapper the other beans carry. content is typed List<?>, so the caller
 * decides what shape each coupon has.
 */
package com.norrovio.enjoyluoyang.my.model;

import java.util.List;

/**
 * 优惠券
 */
public class CouponBean {

    public boolean first;
    public boolean last;
    public int number;
    public int numberOfElements;
    public PageableBean pageable;
    public int size;
    public SortBeanX sort;
    public String totalElements;
    public int totalPages;
    public List<?> content;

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
}
