/*
 * Holds status-update parameters, which YdlRetrofitUtils.getMaps turns into form fields. @JvmField
 * exposes each property as a public Java field with no getter.
 */
package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

import kotlin.jvm.JvmField

data class UpdateStatueCommand(
        @JvmField
        val associateUid: String,//用户ID
        @JvmField
        val relationId: String,
        @JvmField
        val finishStatus: Int,
        @JvmField
        val currentCallLongTime: Int,//通话时长
        @JvmField
        val callId: String
) : BaseCommand()
