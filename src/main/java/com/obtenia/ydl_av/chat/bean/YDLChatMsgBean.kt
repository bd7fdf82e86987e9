/*
 * A message value is made through the nested Builder. Each setter stores a possibly-null value and
 * returns the builder for chaining. build hands the builder to the private constructor, which
 * replaces any null with a default.
 */
package com.obtenia.ydl_av.chat.bean

/**
 * 消息bean
 */
class YDLChatMsgBean private constructor(Builder: YDLChatMsgBean.Builder){
    /**
     * A null uid passed to the builder becomes 0 here.
     */
    private var uid: Int = Builder.uid ?: 0
    private var channelID: String = Builder.channelID ?: ""
    private var account: String = Builder.account ?: ""
    /**
     * 消息类型
     */
    private var msgType: String = Builder.msgType ?: "DTMF"
    /**
     * 消息内容，如果为DTMF:0~9 * # a~z
     */
    private var msgData: String = Builder.msgData ?: ""
    private var extra: String = Builder.extra ?: ""


    class Builder {
        internal var channelID: String?=""

        internal var account: String?=""

        internal var uid: Int?=0

        /**
         * The DTMF default is repeated in the constructor, so a message type left unset or set to
         * null ends up as DTMF.
         */
        internal var msgType: String?="DTMF"

        internal var msgData: String?=""

        internal var extra: String?=""

        fun channelID(channelID: String?) = apply { this.channelID = channelID }

        fun account(account: String?) = apply { this.account = account }

        fun uid(uid: Int?) = apply { this.uid = uid }

        fun msgType(msgType: String?) = apply { this.msgType = msgType }

        fun msgData(msgData: String?) = apply { this.msgData = msgData }

        fun extra(extra: String?) = apply { this.extra = extra }

        fun build() = YDLChatMsgBean(this)

    }

}
