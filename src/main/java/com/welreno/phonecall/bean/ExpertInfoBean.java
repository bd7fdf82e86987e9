/*
 * Plain data holder whose public fields carry listener, channel, token, expert and order details
 * as strings, plus an integer status and a nested holder for the remaining time. Nothing here
 * validates or converts the values.
 */
package com.welreno.phonecall.bean;

public class ExpertInfoBean {

    public String listenerUid;
    public String signalToken;
    public String channelId;
    public String token;
    public String totalDuration;
    public String expertHeadUrl;
    public String listenerIsOpen;
    public String expertName;
    public String commentUrl;
    public String listenOrderStatus;
    public ExpertInfoBean.ListenRemainingTime remainingTime;
    public String expertTips;
    public int listenerStatus;

    public static class ListenRemainingTime {
        /**
         * remainingTime : 剩余的时间
         */

        public String remainingTime;

        public ListenRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public ListenRemainingTime() {
        }
    }
}
