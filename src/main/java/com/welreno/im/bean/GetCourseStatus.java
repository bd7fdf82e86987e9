package com.welreno.im.bean;

/**
 * Command for course/get-live-status: the course whose live status is asked.
 */
public class GetCourseStatus {
    public int course_id;

    public GetCourseStatus(int course_id) {
        this.course_id = course_id;
    }
}
