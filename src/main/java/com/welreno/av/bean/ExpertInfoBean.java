/*
 * Plain data holder for an expert session: call and signalling tokens, channel id, listener state,
 * timing values kept as strings, and expert display fields.
 */
package com.welreno.av.bean;

public class ExpertInfoBean {

    public String token;
    public String listenerUid;
    public String commentUrl;
    public int listenerStatus;
    public String channelId;
    public String signalToken;
    public String listenerIsOpen;
    public String remainingTime;
    public String totalDuration;
    public String listenOrderStatus;
    public String expertHeadUrl;
    public String expertName;
    public String expertTips;
}
