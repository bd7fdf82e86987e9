package com.welreno.im.bean;

/**
 * Command for course/set-live-status: the course and its new live status (1: the live has started).
 */
public class SetCourseStatus {
    public int course_id;
    public int status;

    public SetCourseStatus(int course_id, int status) {
        this.course_id = course_id;
        this.status = status;
    }
}
