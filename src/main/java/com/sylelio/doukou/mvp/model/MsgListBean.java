/*
 * Holds one page of MsgDetailsBean entries; none of the paging counters has an accessor, so only
 * list can be read.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class MsgListBean {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<MsgDetailsBean> list;

    public List<MsgDetailsBean> getList() {
        return list;
    }
}
