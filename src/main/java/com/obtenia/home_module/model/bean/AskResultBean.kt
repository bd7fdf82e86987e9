/*
 * Holds a single integer status for an ask result, defaulting to 0.
 */
package com.obtenia.home_module.model.bean

class AskResultBean{
    var status: Int = 0 // 状态码

}
