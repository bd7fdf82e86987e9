package com.welreno.course.courseNew;

/**
 * One banner of the course home. CourseHomeFragment copies every key of the banner json onto the
 * public field of the same name.
 */
public class BannerBean {
    public String image;
    public String linkUrl;
}
