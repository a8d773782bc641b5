// Stand-in for PictureSelector's picked-media record: the picked file and, when cropping was asked
// for, the cropped copy.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    /** null unless cropping was on. */
    public String getCutPath() {
        return cutPath;
    }
}
