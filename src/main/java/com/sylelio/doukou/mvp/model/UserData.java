/*
 * Mutable user profile with openid, unionid, nickname, headimgurl, country and city strings, each
 * with a getter and setter.
 */
package com.sylelio.doukou.mvp.model;

public class UserData {

    /**
     * Every field starts as null, and the setters accept any value, including null or empty,
     * without checks.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String country;
    private String city;

    public String getOpenid() {
        return openid;
    }

    /**
     * openid and unionid are independent fields, and setting one leaves the other unchanged.
     */
    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
