/*
 * Holds one page of BenefitRecordBean entries and its paging counters; only totalPage and list can
 * be read.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class IncomeListBean {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<BenefitRecordBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BenefitRecordBean> getList() {
        return list;
    }
}
