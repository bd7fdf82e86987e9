package com.welreno.dynamic.thank.data;

/**
 * Answer of doctor/get-service.
 */
public class ZJservice {
    public String is_online;
    public String subhead;
}
