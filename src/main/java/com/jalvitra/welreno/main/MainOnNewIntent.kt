/*
 * Reacts to an intent redelivered to MainActivity by switching its home tab, but only when the
 * intent carries the tab-change action.
 */
package com.jalvitra.welreno.main

import android.content.Intent
import com.jalvitra.welreno.MainActivity
import com.welreno.ydlcommon.utils.MainUtils

class MainOnNewIntent {


    companion object {

        fun onNewIntent(activity: MainActivity, intent: Intent) {
            //切换首页tab的请求：保存新的参数并切换到指定tab
            if (intent.getIntExtra(MainUtils.ACTION_TAG, -1) == MainUtils.JUMP_MAIN_TAB_CHANGE) {
                // Merging into the stored intent keeps the new extras visible to later getIntent()
                // reads.
                activity.getIntent().putExtras(intent)
                val tabIndex = intent.getIntExtra(MainUtils.MAIN_TAB_INDEX, 0)
                activity.setTab(tabIndex)
            }
        }

    }
}
