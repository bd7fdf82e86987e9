package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

/**
 * String helpers.
 */
public class StringUtil {

    /** A random UUID without dashes (32 characters). */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The text without any whitespace. */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }
}
