package com.welreno.course.model;

import com.welreno.course.courseNew.home.ResultBean;

import java.util.List;

/**
 * The quality course section: body holds one course list per tab (0 free, 1 paid).
 */
public class QulityCourseBean {
    public ResultBean.Head head;
    public ResultBean.Footer footer;
    public boolean diviLine;
    public List<? extends List<CourseBean>> body;
}
