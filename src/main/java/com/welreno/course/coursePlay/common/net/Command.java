/*
 * Groups request parameter objects for course calls as nested BaseCommand subclasses, one per
 * request: list, play data, order, comment, like, comment list and special topic. Each one only
 * stores the values passed to its constructor in public fields. Two of them add behaviour:
 * GetCourse returns a fixed absolute list address from getUrl, and CourseAddOrder fills in the
 * channel name itself.
 */
package com.welreno.course.coursePlay.common.net;

import com.welreno.ydlcommon.http.BaseCommand;
import com.welreno.ydlcommon.router.YdlCommonOut;

public class Command {
    public static class GetCourse extends BaseCommand {
        public int page;
        public int type;
        public int child_type;

        public String getUrl() {
            return "https://app2.example/v3/course/list";
        }

        public GetCourse(int page, int type, int child_type) {
            this.page = page;
            this.type = type;
            this.child_type = child_type;
        }

        /**
         * This constructor leaves child_type at the int default of 0.
         */
        public GetCourse(int page, int type) {
            this.page = page;
            this.type = type;
        }
    }

    public static class GetCoursePlayData extends BaseCommand{
        public int course_id;
        public int type;
        public GetCoursePlayData(int course_id, int type) {
            this.course_id = course_id;
            this.type = type;
        }
    }

    public static class CourseAddOrder extends BaseCommand{
        public int course_id;
        public String from;
        public CourseAddOrder(int course_id) {
            this.course_id = course_id;
            // The channel name is read when the order command is built, not passed in by the
            // caller.
            this.from = YdlCommonOut.Companion.getChannelName();
        }
    }

    public static class CourseCommitReply extends BaseCommand{
        public int course_id;
        public String content;
        public CourseCommitReply(int course_id, String content) {
            this.course_id = course_id;
            this.content = content;
        }
    }

    public static class CoursePlayZan extends BaseCommand{
        public int course_id;
        public CoursePlayZan(int course_id) {
            this.course_id = course_id;
        }
    }

    public static class CourseReplyList extends BaseCommand{
        public int course_id;
        public int page;
        public CourseReplyList(int course_id, int page) {
            this.page = page;
            this.course_id = course_id;
        }
    }

    public static class CourseSpecial extends BaseCommand{
        public int special_id;
        public CourseSpecial(int special_id) {
            this.special_id = special_id;
        }
    }
}
