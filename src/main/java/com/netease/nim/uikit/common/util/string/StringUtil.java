package com.netease.nim.uikit.common.util.string;

/**
 * String helpers.
 */
public class StringUtil {

    /** The text without any whitespace. */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }
}
