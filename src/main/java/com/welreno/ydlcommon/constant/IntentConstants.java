/*
 * Shared string keys for Intent extras, so the sending and receiving screens put and read each
 * value under the same name.
 */
package com.welreno.ydlcommon.constant;

public interface IntentConstants {
    /**
     * 医生token
     **/
    String INTENT_TOKEN = "intent_token";
    /**
     * 全局信令操作令牌
     **/
    String INTENT_SIGNAL_TOKEN = "intent_signal_token";
    /**
     * 倾听通话id
     **/
    String INTENT_CALL_ID = "INTENT_CALL_ID";
    /**
     * Extra keys are matched exactly and by case, so INTENT_CALL_ID's upper-case text cannot be
     * swapped for a lower-case spelling.
     */
    String INTENT_EXPERT_HEAD_URL = "intent_expert_head_url";
    String INTENT_EXPERT_NAME = "intent_expert_name";
    String INTENT_EXPERT_TIPS = "intent_expert_tips";
    String INTENT_COMMENT_URL = "intent_comment_url";
    String INTENT_RELATION_ID = "intent_relation_id";
    /**
     * 当前的listener_id
     */
    String INTENT_LISTENER_UID = "intent_listener_uid";
    /***
     * 倾听服务id
     */
    String INTENT_LISTEN_ID="intent_listen_id";
    /**
     * 此房间的id
     */
    String INTENT_ROOM_ID = "intent_room_id";
    /**
     * 剩余时间
     */
    String INTENT_REMAIN_TIME = "intent_remain_time";
    /**
     * 总共时间
     */
    String INTENT_TOTAL_DURATION = "intent_total_duration";
}
