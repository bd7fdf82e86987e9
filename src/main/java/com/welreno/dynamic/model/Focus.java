package com.welreno.dynamic.model;

/**
 * Answer of sq-active/focus: 1 followed.
 */
public class Focus {
    public int status;
}
