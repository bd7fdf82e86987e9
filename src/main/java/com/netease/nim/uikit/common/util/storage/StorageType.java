/*
 * Each constant carries a relative folder path that StorageUtil puts under the app cache
 * directory.
 */
package com.netease.nim.uikit.common.util.storage;

/**
 * Kinds of app storage folders.
 */
public enum StorageType {
    TYPE_TEMP("temp/");

    private final String path;

    StorageType(String path) {
        this.path = path;
    }

    public String getStoragePath() {
        return path;
    }
}
