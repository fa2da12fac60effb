/*
 * Holds a read-only id and name pair, both Strings.
 */
package com.sylelio.doukou.mvp.model;

public class CourseType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
