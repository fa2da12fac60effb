/*
 * Three nested levels of labelled nodes (province, city, area), each holding its children as a
 * list and exposing only getters.
 */
package com.sylelio.doukou.widget.areapickerview;

import java.util.List;

/**
 * 省市区数据（assets/region.json）：省 -> 市 -> 区
 */
public class AddressBean {

    private String label;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {

        private String label;
        /**
         * May be null for a city without areas; AreaPickerView.areasOf treats null as an empty
         * list.
         */
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {

            private String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
