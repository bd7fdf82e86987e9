package com.welreno.dynamic.model;

/**
 * Answer of sq-active/zan: 1 liked, 2 not liked.
 */
public class ZanResult {
    public int status;
}
