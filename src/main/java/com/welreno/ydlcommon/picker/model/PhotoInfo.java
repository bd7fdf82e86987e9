package com.welreno.ydlcommon.picker.model;

import java.io.Serializable;

/**
 * One picked picture: its file path.
 */
public class PhotoInfo implements Serializable {

    private final String absolutePath;

    public PhotoInfo(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }
}
