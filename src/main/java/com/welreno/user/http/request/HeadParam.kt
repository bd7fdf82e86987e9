/*
 * File-upload fields; the one-argument constructor fixes type "head" and an empty value.
 */
package com.welreno.user.http.request

import java.io.File

data class HeadParam(
        val type: String,
        val value: String,
        val file: File
) {
    constructor(file: File) : this("head", "", file)
}
