package com.welreno.ydlcommon;

import android.net.Uri;
import android.text.TextUtils;

import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the app's own web page links.
 */
public class TemporaryUtils {

    /**
     * The link with the app's common parameters (user, version, channel) added to its query.
     */
    public static String getSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String common = YdlRetrofitUtils.getCommonParam();
        if (url.contains("?")) {
            return url.endsWith("?") || url.endsWith("&") ? url + common : url + "&" + common;
        }
        return url + "?" + common;
    }

    /**
     * The query parameters of a link, decoded.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
