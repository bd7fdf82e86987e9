package com.obtenia.ydl_av.chat.config

/**
 * Codes are grouped by hundreds per operation: 1xx logout, 2xx login, 3xx join, 4xx send, 5xx user
 * count, 6xx leave, 7xx invite, and 1000 and up general. The x00 code of each group is the
 * catch-all "other" case, and 0 means success.
 */
interface YDLChatConfig {
    /**
     * These are const vals, so callers compile the numbers in. Changing a value requires
     * rebuilding every caller, and a new code must not reuse a number already taken in its group.
     */
    companion object {
        /**
         * SDK操作成功
         */
        const val ECODE_SUCCESS = 0

        /* Code for Logout. */
        /** 退出时，其他错误 */
        const val ECODE_LOGOUT_E_OTHER = 100
        /** 退出时，用户已被手动退出 */
        const val ECODE_LOGOUT_E_USER = 101
        /** 退出时，因网络错误被退出 */
        const val ECODE_LOGOUT_E_NET = 102
        /** 退出时，用户已被踢出下线 */
        const val ECODE_LOGOUT_E_KICKED = 103
        /** 退出时，错误类型：PACKET(包解析失败) */
        const val ECODE_LOGOUT_E_PACKET = 104
        /** 退出时，token过期 */
        const val ECODE_LOGOUT_E_TOKENEXPIRED = 105
        /** 退出时，SDK版本过期 */
        const val ECODE_LOGOUT_E_OLDVERSION = 106
        /** 退出时，token错误 */
        const val ECODE_LOGOUT_E_TOKENWRONG = 107
        /** 退出时，用户已经下线 */
        const val ECODE_LOGOUT_E_ALREADY_LOGOUT = 108

        /*Code for Login. */
        /** 登陆时，其他错误 */
        const val ECODE_LOGIN_E_OTHER = 200
        /** 登陆时，网络连接错误 */
        const val ECODE_LOGIN_E_NET = 201
        /** 登陆时，服务器连接失败 */
        const val ECODE_LOGIN_E_FAILED = 202
        /** 登陆时，登陆过程被取消 */
        const val ECODE_LOGIN_E_CANCEL = 203
        /** 登陆时，Token过期 */
        const val ECODE_LOGIN_E_TOKENEXPIRED = 204
        /** 登陆时，SDK版本过期 */
        const val ECODE_LOGIN_E_OLDVERSION = 205
        /** 登陆时，Token错误 */
        const val ECODE_LOGIN_E_TOKENWRONG = 206
        /** 登陆时，被踢下线 */
        const val ECODE_LOGIN_E_TOKEN_KICKED = 207
        /** 登陆时，用户已经登陆 */
        const val ECODE_LOGIN_E_ALREADY_LOGIN = 208
        /** 登陆时，无效用户 */
        const val ECODE_LOGIN_E_INVALID_USER = 209

        /* Code for JoinChannel. */
        /** 加入频道时，其他错误 */
        const val ECODE_JOINCHANNEL_E_OTHER = 300

        /* Code for LeaveChannel. */
        /** 离开频道时，其他错误 */
        const val ECODE_LEAVECHANNEL_E_OTHER = 600
        /** 离开频道时，用户被踢出频道 */
        const val ECODE_LEAVECHANNEL_E_KICKED = 601
        /** 离开频道时，用户主动离开频道 */
        const val ECODE_LEAVECHANNEL_E_BYUSER = 602
        /** 离开频道时，用户已经从服务器上登出 */
        const val ECODE_LEAVECHANNEL_E_LOGOUT = 603
        /** 离开频道时，用户从服务器连接失败 */
        const val ECODE_LEAVECHANNEL_E_DISCONN = 604


        /* Code for SendMessage. */
        /** 信息发送时，其他错误 */
        const val ECODE_SENDMESSAGE_E_OTHER = 400
        /** 信息发送时，信息发送超时 */
        const val ECODE_SENDMESSAGE_E_TIMEOUT = 401


        /* Code for Invite. */
        /** 呼叫时，其他错误 */
        const val ECODE_INVITE_E_OTHER = 700
        /** 呼叫时，重复呼叫 */
        const val ECODE_INVITE_E_REINVITE = 701
        /** 呼叫时，网络原因 */
        const val ECODE_INVITE_E_NET = 702
        /** 呼叫时，对方不在线 */
        const val ECODE_INVITE_E_PEEROFFLINE = 703
        /** 呼叫时，呼叫超时 */
        const val ECODE_INVITE_E_TIMEOUT = 704
        /** 呼叫时，对方无法接收 */
        const val ECODE_INVITE_E_CANTRECV = 705

        /* Code for QueryUserNum. */
        /** 查询人数时，其他错误 */
        const val ECODE_QUERYUSERNUM_E_OTHER = 500
        /** 查询人数时，超时 */
        const val ECODE_QUERYUSERNUM_E_TIMEOUT = 501
        /** 查询人数时，用户原因 */
        const val ECODE_QUERYUSERNUM_E_BYUSER = 502

        /* Code for SDK. */
        /** 通用错误 */
        const val ECODE_GENERAL_E = 1000
        /**
         * This is the only general code without its own description. It sits between the general
         * code 1000 and the unknown code 1002.
         */
        const val ECODE_GENERAL_E_FAILED = 1001
        /** 未知错误 */
        const val ECODE_GENERAL_E_UNKNOWN = 1002
        /** 没有登录 */
        const val ECODE_GENERAL_E_NOT_LOGIN = 1003
        /** 参数错误 */
        const val ECODE_GENERAL_E_WRONG_PARAM = 1004
        /** 参数过大 */
        const val ECODE_GENERAL_E_LARGE_PARAM = 1005



    }
}
