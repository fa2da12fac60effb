/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.sylelio.doukou.mvp.model;

public class VersionBean {
}
