/*
 * Read-only holder for a user's profile values. No setter or constructor assigns its private
 * fields, so they can only be filled from outside normal Java calls, for example by reflection.
 * Any field left unfilled keeps the Java default.
 */
package com.sylelio.doukou.mvp.model;

public class UserInfoBean {

    private String nickName;
    private String beautyId;
    private String username;
    private String wxName;
    private String alipayName;
    private String phone;
    private String icon;
    private String realname;
    private String city;
    private String birthday;
    /**
     * A primitive int, so an absent gender reads as 0, while the String fields read as null.
     */
    private int gender;
    /**
     * The cart, collection and history counts are held as text, so callers that need numbers must
     * parse them and handle null.
     */
    private String cartNum;
    private String collectionNum;
    private String historyNum;

    public String getNickName() {
        return nickName;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public String getUsername() {
        return username;
    }

    public String getWxName() {
        return wxName;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcon() {
        return icon;
    }

    public String getRealname() {
        return realname;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public String getCartNum() {
        return cartNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getHistoryNum() {
        return historyNum;
    }
}
