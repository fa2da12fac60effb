// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one picked image's files.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;
    private final String cutPath;

    public LocalMedia(String compressPath, String cutPath) {
        this.compressPath = compressPath;
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
