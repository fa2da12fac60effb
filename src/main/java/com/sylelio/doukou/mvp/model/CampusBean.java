/*
 * Campus record: numeric id, name, area, address and a distance held as text, all read through
 * getters.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;

/**
 * Serializable, so Java serialization can write the whole record, its int id included.
 */
public class CampusBean implements Serializable {

    private int id;
    private String name;
    private String distance;
    private String area;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
