/*
 * Bundles a list of id strings with a type string. Both are set once in the constructor, and only
 * ids can be read back.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MultipleOperationJson implements Serializable {

    private List<String> ids;
    private String type;

    public MultipleOperationJson(List<String> ids, String type) {
        this.ids = ids;
        this.type = type;
    }

    public List<String> getIds() {
        return ids;
    }
}
