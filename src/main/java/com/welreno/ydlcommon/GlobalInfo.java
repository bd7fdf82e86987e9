/*
 * Serializable data holders for global app configuration: a version string plus GlobalData, which
 * carries contact, help and notice links, payment notice, share data, comfort words, user home
 * backgrounds and a starting page. The only logic is getNewYearKeyWordByContent, which, when
 * newYearSwitch is 1, finds the keyword whose comfortWord appears earliest in a given text.
 */
package com.welreno.ydlcommon;

import java.io.Serializable;
import java.util.List;

public class GlobalInfo implements Serializable {
    public String version;
    public GlobalData info;

    public static class SharAppData implements Serializable {
        public String cover_url;
        public String descrip;
        public String dl_url;
        public String title;

    }

    public static class GlobalData implements Serializable {
        public String contactUs;
        public String logo;
        public String helpCenter;
        public String feedBack;
        public String tel;
        public String aboutUs;

        public String notice_text;
        public float listen_fee;
        public String work_time;
        public int login_hide_wx;
        public String listenHelp;
        public String join_doctor_url;
        public String wechatAccount;

        public String wxmerchantid;
        public String wxmerchantkey;
        public String wxappid;
        public String wxappsecret;
        public int listen_time;
        public PayNotice pay_notice;
        public int is_show_notice;
        public String notice_url;
        public List<String> user_home_bgs;
        public int bonus_flag;
        public SharAppData app_share;

        public static class PayNotice implements Serializable {
            public String title;
            public String content;

        }

        public List<ComforWords> comfortWords;

        /**
         * Only the value 1 turns on the keyword matching in getNewYearKeyWordByContent; any other
         * value makes it return null.
         */
        public int newYearSwitch;
        public List<NewYearKeyword> newYearKeywords;


        public static class ComforWords implements Serializable {
            public String word;
            public int type;
        }

        public StartingPage startingPage;

        public static class NewYearKeyword implements Serializable {
            /**
             * comfortWord is the text searched for in the content; direction and effect are
             * carried along with the returned keyword.
             */
            public String comfortWord, direction, effect;
        }

        // Returns the keyword that occurs earliest in the content, or null
        public NewYearKeyword getNewYearKeyWordByContent(String content) {
            // Null is also returned when the switch is off, the list is null or empty, or no
            // keyword occurs in the content.
            if (content == null) {
                return null;
            }
            if (newYearSwitch == 1 && newYearKeywords != null) {
                // first holds the smallest match position seen so far and limit the list index of
                // that keyword; -1 in both means no match yet.
                int first = -1;
                int limit = -1;
                int i = 0;
                while (true) {
                    int index = i;
                    if (index >= newYearKeywords.size()) {
                        break;
                    }
                    NewYearKeyword newYearKeyword = newYearKeywords.get(index);
                    // Each keyword needs a non-null comfortWord, since String.indexOf throws a
                    // NullPointerException for a null argument.
                    int temp_first = content.indexOf(newYearKeyword.comfortWord);
                    if (temp_first != -1) {
                        if (first == -1) {
                            first = temp_first;
                            limit = index;
                        } else if (first > temp_first) {
                            first = temp_first;
                            limit = index;
                        }
                    }
                    i = index + 1;
                }
                if (limit != -1) {
                    return newYearKeywords.get(limit);
                }
            }
            return null;
        }

        public static class StartingPage implements Serializable {
            public String title;
            public String image_url;
            public String link_type;
            public String link_url;
            public String share_url;
            public String desc;
        }
    }
}
