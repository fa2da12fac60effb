/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.sylelio.doukou;

public class DataBindingInfo {
}
