/*
 * Confirmation screen shown after feedback. The back link only closes it, while the other link
 * opens MainActivity and then finishes this screen, so pressing back does not return here.
 */
package com.jalvitra.welreno.mine

import android.widget.TextView
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.welreno.ydlcommon.base.BaseActivity

class FeedBackSuccessActivity : BaseActivity() {
  override fun layoutResId(): Int = R.layout.activity_feed_back_success

  override fun initDataAndEvent() {
    findViewById<TextView>(R.id.tv_back).setOnClickListener {
      finish()
    }
    findViewById<TextView>(R.id.tv_to_main).setOnClickListener {
      startActivity(MainActivity.newIntent(this, 0, false))
      finish()
    }
  }
}
