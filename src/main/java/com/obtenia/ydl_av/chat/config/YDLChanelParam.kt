/*
 * Holds channel settings: a notification flag, a lifetime in seconds and two auto-broadcast
 * counters. They are set through a chaining Builder whose build passes the builder to the private
 * constructor. The init block there copies every builder value over the field defaults.
 */
package com.obtenia.ydl_av.chat.config

class YDLChanelParam private constructor(Builder: Builder){
    /**
     * int型，频道通知标识，1（默认）表示开启全部通知
     */
    private var _userNotification: Int = 1
    /**
     * int型，有效期（单位为秒）
     */
    private var _channel_ttl: Int = 7200
    /**
     * 自动广播更新
     */
    private var _auto_update_num: Int = 0
    /**
     * 自动广播总数
     */
    private var _auto_update_total_num: Int = 0

    /**
     * Field initialisers run before this block, so the builder's values always replace them; both
     * use the same defaults, so an untouched builder yields 1, 7200, 0 and 0.
     */
    init {
        _userNotification = Builder._userNotification
        _channel_ttl =Builder._channel_ttl
        _auto_update_num = Builder._auto_update_num
        _auto_update_total_num = Builder._auto_update_total_num
    }

    class Builder{
        internal var _userNotification:Int = 1
        /**
         * 7200 seconds is two hours.
         */
        internal var _channel_ttl:Int = 7200
        internal var _auto_update_num:Int = 0
        internal var _auto_update_total_num:Int = 0

        fun _userNotification(userNotification: Int) = apply { this._userNotification = userNotification }
        fun _channel_ttl(channelTtl: Int) = apply { this._channel_ttl = channelTtl }
        fun _auto_update_num(autoUpdateNum: Int) = apply { this._auto_update_num = autoUpdateNum }
        fun _auto_update_total_num(autoUpdateTotalNum: Int) = apply { this._auto_update_total_num = autoUpdateTotalNum }

        fun build() = YDLChanelParam(this)
    }
}
