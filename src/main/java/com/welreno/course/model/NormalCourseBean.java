package com.welreno.course.model;

import com.welreno.course.courseNew.home.ResultBean;

import java.util.List;

/**
 * A course section of the home: a head, a footer link and its courses.
 */
public class NormalCourseBean {
    public ResultBean.Head head;
    public ResultBean.Footer footer;
    public boolean diviLine;
    public List<CourseBean> body;
}
