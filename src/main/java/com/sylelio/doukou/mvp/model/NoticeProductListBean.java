/*
 * Holds one page of NoticeProductBean entries; only list has an accessor, and none of the paging
 * counters do.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class NoticeProductListBean {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<NoticeProductBean> list;

    public List<NoticeProductBean> getList() {
        return list;
    }
}
