/*
 * Single-method callback; implementers receive notifyDetailClick with no arguments.
 */
package com.welreno.ydlcommon.player.player

interface NotifyClickListener {
    fun notifyDetailClick()
}
