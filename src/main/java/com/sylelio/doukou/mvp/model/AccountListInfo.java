/*
 * Holds one account entry as seven String fields, each readable through a getter with no setter or
 * constructor, so the fields stay null unless set reflectively.
 */
package com.sylelio.doukou.mvp.model;

public class AccountListInfo {

    private String telephone;
    private String authCode;
    private String beautyId;
    private String style;
    private String icon;
    private String userName;
    /**
     * Keeps createTime as a raw String, with no parsing.
     */
    private String createTime;

    public String getTelephone() {
        return telephone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public String getStyle() {
        return style;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
