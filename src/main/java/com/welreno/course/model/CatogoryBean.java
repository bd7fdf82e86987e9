package com.welreno.course.model;

/**
 * One category of the course home grid, filled field by field from the json keys.
 */
public class CatogoryBean {
    public String title;
    public String image;
    public String linkUrl;
}
