/*
 * Holds an error's name, numeric code and description, each nullable.
 */
package com.obtenia.ydl_av.chat.bean

/**
 * 错误信息
 */
class YDLChatError {
    var name:String? = ""
    var ecode:Int? = 0
    var desc:String? = ""
}
