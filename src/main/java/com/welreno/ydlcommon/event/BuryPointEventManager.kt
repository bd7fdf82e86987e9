package com.welreno.ydlcommon.event

import com.welreno.ydlcommon.tool.BuryPointUtils

/**
 * Analytics events of the privacy settings.
 */
object BuryPointEventManager {

    fun FingerprintClick(on: Boolean) {
        BuryPointUtils.getInstance().createMap().put("is_open", on).burryPoint("Fingerprint_click")
    }

    fun GestureClick(on: Boolean) {
        BuryPointUtils.getInstance().createMap().put("is_open", on).burryPoint("Gesture_click")
    }
}
