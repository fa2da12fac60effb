package com.sylelio.doukou.camera;

/**
 * A local photo of the picker and whether it is selected.
 */
public class PathBean {

    private String path;
    private boolean selected;

    public PathBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
