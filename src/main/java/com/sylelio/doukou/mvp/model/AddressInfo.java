/*
 * Stores a serializable address with getters and setters for the contact and location fields, plus
 * two derived strings. text maps null to an empty string. getProvinceCityRegion uses it to join
 * province, city and region, and getCompleteAddress adds the detail line. Neither adds separators,
 * and neither can produce the word null.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * id has a getter but no setter, so only reflection or serialization sets it.
     */
    private String id;
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    private int defaultStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    /**
     * Concatenates with no separator: province "A", city null and region "C" give "AC".
     */
    public String getProvinceCityRegion() {
        return text(province) + text(city) + text(region);
    }

    /**
     * Builds on getProvinceCityRegion, so a record with every field null yields an empty string,
     * never null.
     */
    public String getCompleteAddress() {
        return getProvinceCityRegion() + text(detailAddress);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
