/*
 * Holds a flat, Serializable record of string and integer fields plus optional ShareData, with a
 * no-argument constructor supplying defaults.
 */
package com.welreno.ydlcommon.h5

import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

/**
 * A non-null share is written by Java serialization too, so it must be Serializable or writing
 * fails.
 */
data class TellData(val id: Int, val real_name: String, val doctor_id: String,
                    val head: String, val desc: String, val tags: String,
                    val listen_nums: String, val status: String, val voice_url: String,
                    val uid: String, val gender: String, val phone: String,
                    val online: Int = 0, val title: String, val good_at: String,
                    val scene: String, val listen_fee: String, val connect_rate: String,
                    val callType: Int, val share: ShareData?):Serializable{

    /**
     * Strings become empty, id and online 0, share null, but callType 1.
     */
    constructor():this(0,"","","","","","","","","","","",0,"","","","","",1,null)
}
