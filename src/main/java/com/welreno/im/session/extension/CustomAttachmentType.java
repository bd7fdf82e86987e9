package com.welreno.im.session.extension;

public interface CustomAttachmentType {

    // 示例
    int Guess = 1;
    // 阅后即焚
    int SnapChat = 2;
    // 贴图
    int Sticker = 3;
    // 实时音视频
    int RTS = 4;
    int TEST = 5;
    // 自定义评价
    int  EVALUATE = 6;
    // 自定义修改咨询组
    int  CONSULT = 7;
    // 自定义修改小助手
    int  ASSISTANT = 8;
    // 自定义红包消息
    int  REDPACKET = 10;

    // 自定义 已领取的红包消息
    int REDSTATUS = 11;
    // 自定义 超时红包消息
    int REDTIMEOUT = 12;

    // 自定义 已经收款红包消息
    int RECEIVEDMONEY = 13;
    // 自定义 已经收款红包--已收款
    int RECEIVEDMONEY_STATUS = 14;
    // 自定义 已经收款红包--已经退款
    int RECEIVEDMONEY_TIMEOUT = 15;

    // 自定义 添加订单时间
    int ADD_SUBSCRIPT_TIME = 16;

    //小字体消息
    int TIP_MSG = 17;

    /**
     * 订单状态
     */
    int  ORDER_TIP = 19;

    //  修改预约时间
    int MODIFY_TIME = 21;

    /**
     * 视频接通页的聊天页-红包
     */
    int TYPE_PHONE_CALL_RED_PACKET = 22;
    //  视频聊天页面 对方发起结束通话消息，对方需要给自己发起评价
    int TYPE_PHONE_CALL_SYSTEM_NOTICE= 23;
}
