package com.welreno.ydlcommon.share

/**
 * An extra action of the share sheet, run when its cell is tapped.
 */
interface ShareMoreAction {
    fun onClick()
}
