/*
 * Writes a long message to the info log in consecutive chunks of at most 2001 minus the tag length
 * characters.
 */
package com.obtenia.home_module.utils

import android.util.Log

class HomeLogPrinter {

    companion object {

        //打印长日志
        fun printLongLog(tag: String, msg: String) {
            // 这里日志长度需要小于2001
            val maxStrLength: Int = 2001 - tag.length
            var rest: String = msg
            // A 4-character tag and a 5000-character message give chunks of 1997, 1997, then 1006.
            while (rest.length > maxStrLength) {
                val str: String = rest.substring(0, maxStrLength)
                rest = rest.substring(maxStrLength)
                Log.i(tag, str)
            }
            Log.i(tag, rest)
        }
        
    }

}
