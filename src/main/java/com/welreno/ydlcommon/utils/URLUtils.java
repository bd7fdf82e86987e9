/*
 * Turns a query string into an ordered map of decoded names and values, and a map back into an
 * encoded query string, both in UTF-8.
 */
package com.welreno.ydlcommon.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query strings to maps and back.
 */
public class URLUtils {

    /**
     * The parameters of "a=1&b=2" (or of the part after "?"); null when there are none.
     */
    public static Map<String, String> queryStr2Map(String query) {
        // Null or empty input gives null.
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        // Everything up to and including the first '?' is dropped, so a whole URL can be passed.
        // For example, "x?a=1&b" gives a→"1" and b→"".
        int start = query.indexOf('?');
        if (start >= 0) {
            query = query.substring(start + 1);
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            // Empty pieces, such as the one from "a=1&&b=2" or a trailing '&', are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            // The split is at the first '=', so a value may contain '='. For example, "a=b=c"
            // gives a→"b=c".
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            // For a repeated name, the later value wins while the name keeps its first position in
            // the LinkedHashMap.
            map.put(decode(key), decode(value));
        }
        // Input made only of separators also gives null, the same as empty input.
        return map.isEmpty() ? null : map;
    }

    public static String map2QueryStr(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // URLEncoder writes a space as '+', and decode turns '+' back into a space. A null
            // value is written as an empty value.
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
