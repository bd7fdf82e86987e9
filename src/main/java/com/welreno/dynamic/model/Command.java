/*
 * Each nested class is a parameter holder that extends BaseCommand and adds public fields. Its
 * constructor copies the arguments into those fields in the order given. The classes with no body
 * carry only what BaseCommand holds. Argument order and type differ from class to class, so
 * callers must match each constructor exactly.
 */
package com.welreno.dynamic.model;

import com.welreno.ydlcommon.http.BaseCommand;

/**
 * Request parameter holders of the community part. Field names are the server's snake_case form.
 */
public class Command {
    /**
     * Takes only an int answer_id; GetZanList below adds a page number for the same kind of id.
     */
    public static class GetThxHeadDate extends BaseCommand {
        public int answer_id;

        public GetThxHeadDate(int answer_id) {
            this.answer_id = answer_id;
        }
    }

    /**
     * Both fields are ints, and page comes before answer_id in the constructor.
     */
    public static class GetZanList extends BaseCommand {
        public int page;
        public int answer_id;

        public GetZanList(int page, int answer_id) {
            this.page = page;
            this.answer_id = answer_id;
        }
    }

    /**
     * Both fields are strings in (type, id) order, so a numeric id must be turned into text by the
     * caller.
     */
    public static class ZanAction extends BaseCommand {
        public String type;
        public String id;

        public ZanAction(String type, String id) {
            this.type = type;
            this.id = id;
        }
    }

    /**
     * Both ids are strings; reply_id comes first and aid second.
     */
    public static class TrendsReplyInfo extends BaseCommand {
        public String reply_id;
        public String aid;

        public TrendsReplyInfo(String reply_id, String aid) {
            this.reply_id = reply_id;
            this.aid = aid;
        }
    }

    /**
     * Same shape and order as ZanAction: type first, then id, both strings.
     */
    public static class UserAndTrendVisitCmd extends BaseCommand {
        public String type;
        public String id;

        public UserAndTrendVisitCmd(String type, String id) {
            this.type = type;
            this.id = id;
        }
    }

    /**
     * Carries both a page number and a last_id string. The constructor sets all four fields
     * together, so a caller that pages by only one must still pass a value for the other.
     */
    public static class TrendListCmd extends BaseCommand {
        public String type;
        public int page;
        public String topic_id;
        public String last_id;

        public TrendListCmd(String type, int page, String topic_id, String last_id) {
            this.type = type;
            this.page = page;
            this.topic_id = topic_id;
            this.last_id = last_id;
        }
    }

    /**
     * The order is target_id first, then type, which is the reverse of ZanAction's (type, id), so
     * arguments must not be swapped.
     */
    public static class FocusCmd extends BaseCommand {
        public String target_id;
        public String type;

        public FocusCmd(String target_id, String type) {
            this.target_id = target_id;
            this.type = type;
        }
    }

    /**
     * Declares its own uid, which hides the uid inherited from BaseCommand; the constructor sets
     * only this class's field.
     */
    public static class Service extends BaseCommand {
        public String uid;

        public Service(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Has no fields of its own.
     */
    public static class GetReportReason extends BaseCommand {
    }

    /**
     * Every field except remark is an int. Constructor order: ask_id, reason_id, target_id,
     * remark, target_type.
     */
    public static class ReportWorry extends BaseCommand {
        public int ask_id;
        public int reason_id;
        public int target_id;
        public String remark;
        public int target_type;

        public ReportWorry(int ask_id, int reason_id, int target_id, String remark, int target_type) {
            this.ask_id = ask_id;
            this.reason_id = reason_id;
            this.target_id = target_id;
            this.remark = remark;
            this.target_type = target_type;
        }
    }

    public static class PublishTrend extends BaseCommand {
        public int is_niming;
        public String topic_id;
        public String content;
        public String title;
        public String test_title;
        public String test_cover;
        public String test_url;
        public String type;
        public int is_doctor_show;

        /**
         * Hands the six shared fields to the shorter constructor, then fills the three test_
         * fields.
         */
        public PublishTrend(int is_niming, String topic_id, String content, String title, String test_title,
                            String test_cover, String test_url, String type, int is_doctor_show) {
            this(is_niming, topic_id, content, title, type, is_doctor_show);
            this.test_title = test_title;
            this.test_cover = test_cover;
            this.test_url = test_url;
        }

        /**
         * Leaves test_title, test_cover and test_url null.
         */
        public PublishTrend(int is_niming, String topic_id, String content, String title, String type, int is_doctor_show) {
            this.is_niming = is_niming;
            this.topic_id = topic_id;
            this.content = content;
            this.title = title;
            this.type = type;
            this.is_doctor_show = is_doctor_show;
        }
    }

    /**
     * Both fields are strings, type first and sub_type second.
     */
    public static class AllTopicCmd extends BaseCommand {
        public String type;
        public String sub_type;

        public AllTopicCmd(String type, String sub_type) {
            this.type = type;
            this.sub_type = sub_type;
        }
    }

    /**
     * Takes a single int foc_id.
     */
    public static class AdClickCount extends BaseCommand {
        public int foc_id;

        public AdClickCount(int foc_id) {
            this.foc_id = foc_id;
        }
    }

    /** Sends the member's uid in place of the signed-in user's (BaseCommand's field). */
    public static class UserTrendCmd extends BaseCommand {
        /** 1 the user's posts, 2 the posts the user replied to */
        public int type;
        public int page;

        /**
         * Runs after BaseCommand's constructor, so this uid replaces any value set there.
         */
        public UserTrendCmd(String uid, int type, int page) {
            this.uid = uid;
            this.type = type;
            this.page = page;
        }
    }

    /**
     * page and size are strings here, unlike the int page in GetZanList and TrendListCmd.
     */
    public static class TrendsComments extends BaseCommand {
        public String id;
        public String page;
        public String size;
        public String type;

        public TrendsComments(String id, String page, String size, String type) {
            this.id = id;
            this.page = page;
            this.size = size;
            this.type = type;
        }
    }

    /**
     * Both fields are ints, in (type, id) order.
     */
    public static class TrendsReplyDel extends BaseCommand {
        public int type;
        public int id;

        public TrendsReplyDel(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    /**
     * to_uid is a string here, while SubmitZan takes to_uid as an int.
     */
    public static class GetExpert extends BaseCommand {
        public String to_uid;
        public int type;

        public GetExpert(String to_uid, int type) {
            this.to_uid = to_uid;
            this.type = type;
        }
    }

    /**
     * All three are strings, in (type, id, content) order.
     */
    public static class CommentOrReply extends BaseCommand {
        public String type;
        public String id;
        public String content;

        public CommentOrReply(String type, String id, String content) {
            this.type = type;
            this.id = id;
            this.content = content;
        }
    }

    /**
     * The id is an int, while TrendsReplyInfo takes its ids as strings.
     */
    public static class TrendsInfo extends BaseCommand {
        public int id;

        public TrendsInfo(int id) {
            this.id = id;
        }
    }

    /**
     * Like the three classes after it, has no fields of its own.
     */
    public static class MemberInfoCmd extends BaseCommand {
    }

    public static class SetBlackCall extends BaseCommand {
    }

    public static class RmBlack extends BaseCommand {
    }

    public static class FetchTestDetailCommand extends BaseCommand {
    }

    /**
     * Every field except content is an int. Constructor order: to_uid, star_num, content,
     * answer_id, type.
     */
    public static class SubmitZan extends BaseCommand {
        public int to_uid;
        public int star_num;
        public String content;
        public int answer_id;
        public int type;

        public SubmitZan(int to_uid, int star_num, String content, int answer_id, int type) {
            this.to_uid = to_uid;
            this.star_num = star_num;
            this.content = content;
            this.answer_id = answer_id;
            this.type = type;
        }
    }
}
