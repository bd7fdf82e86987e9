/*
 * Shared request codes kept as mutable companion values and read without an instance; type codes
 * and endpoint codes are separate sets.
 */
package com.welreno.ydlcommon.http.params

/**
 * 关于http的配置变量
 */
interface HttpConfig{
    companion object {
        var HTTP_TYPE_USER = "1"
        var HTTP_TYPE_DOCTOR = "2"
        var HTTP_TYPE_BG = "3"

        var HTTP_END_PC = "1"
        var HTTP_END_USER_APP = "3"
        var HTTP_END_HAOSHI_APP = "4"
        var HTTP_END_EXPERT_APP = "5"
    }
}
