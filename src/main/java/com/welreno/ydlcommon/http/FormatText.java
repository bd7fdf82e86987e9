package com.welreno.ydlcommon.http;

/**
 * One request field: its name and its value as text.
 */
public class FormatText {

    public String key;
    public String value;

    public FormatText(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
