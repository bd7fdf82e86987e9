/*
 * Holds one result page as a list; each ListBean carries a course's id, title, picture, counters,
 * fee strings, promotion flags and share payload.
 */
package com.welreno.course.courseSearch;

import com.welreno.ydlcommon.data.ShareData;

import java.util.List;

/**
 * One page of the course search (auth/course/getList with a keyWord).
 */
public class CourseSearchBean {
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String title;
        public String pic;
        public int isInvite;
        public int readNums;
        public String applyFee;
        public int isPromotion;
        public String promotionApplyFee;
        public ShareData share;
    }
}
