/*
 * Plain data holder for one section: a type code, a divider flag, a head with titles, a link and
 * two tab names, an untyped body list and a footer link.
 */
package com.welreno.course.courseNew.home;

import java.util.List;

public class ResultBean {
    public int type;
    public boolean diviLine;

    public Head head;
    public Footer footer;

    public List<Object> body;

    public static class Head{
        public String title;
        public String subTitle;
        public String subLinkUrl;

        public String tab1Name;
        public String tab2Name;
    }

    public static class Footer{
        public String title;
        public String linkUrl;
    }
}
