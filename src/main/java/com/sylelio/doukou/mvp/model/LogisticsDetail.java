/*
 * Pairs a type string with a list of time and status entries, reusing the LogisticsInfo type
 * nested in OrderListBean.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class LogisticsDetail {

    private String type;
    private List<OrderListBean.ListBean.LogisticsInfo> logisticsVOList;

    public String getType() {
        return type;
    }

    public List<OrderListBean.ListBean.LogisticsInfo> getLogisticsVOList() {
        return logisticsVOList;
    }
}
