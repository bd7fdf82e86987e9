package com.welreno.dynamic.model;

/**
 * Answer of sq-active/publish.
 */
public class PublishTrendResult {
    public String tips;
    public String url;
}
