package com.welreno.dynamic.thank.data;

import com.welreno.dynamic.thank.ThxStarMoney;

import java.util.List;

/**
 * Answer of ask/zan: who answered, the paid packages and the first page of thank-yous.
 */
public class ThxData {
    public UserInfo userInfo;
    public List<ThxStarMoney> star_money;
    public int countPage;
    public List<ThxZan> zanList;

    public static class UserInfo {
        public String head;
        public String uid;
    }
}
