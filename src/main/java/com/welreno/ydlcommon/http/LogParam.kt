/*
 * Bundles a log file with its upload fields; only the file has no default.
 */
package com.welreno.ydlcommon.http

import java.io.File

data class LogParam (
        val file : File,
        val os_type : Int = 2,
        val apiurl : String = "uploadLog_Android",
        val errorCode: Int = 0,
        val errorMsg :String = ""

)
