/*
 * Read-only holder for one name string, with no setter and no custom constructor.
 */
package com.sylelio.doukou.mvp.model;

public class LogisticsCompanyBean {

    private String name;

    public String getName() {
        return name;
    }
}
