package com.welreno.dynamic.model;

/**
 * A pinned post as the pinned-post rows show it.
 */
public interface ITopTrends {
    String getId();

    String getTitle();

    String getIs_top();

    String getCreate_time();
}
