package com.jalvitra.welreno.mine

import android.content.Intent
import com.jalvitra.welreno.AppConstants
import com.jalvitra.welreno.R
import com.jalvitra.welreno.redpacket.MyRedPacketActivity
import com.jalvitra.welreno.router.AppIn
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_image.transform.GlideCircleTransform
import com.welreno.course.courseNew.mine.MyCourseActivity
import com.welreno.dynamic.activity.MyTrendsActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseFragment
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * 我的 (MainActivity's tab 4): the user's header and the rows to the user's own screens. A row for
 * the user's own data opens the login while no one is signed in.
 */
class MineFragment : BaseFragment() {

    override fun layoutResId(): Int = R.layout.fragment_mine

    override fun initDataAndEventLazy() {}

    override fun initDataAndEvent() {
        val activity = activity!!
        ll_mine_head.setOnClickListener { signedIn { startActivity(PersonalInfoActivity.newIntent(activity)) } }
        jtv_wallet.setOnClickListener { signedIn { startActivity(Intent(activity, AccountHistoryActivity::class.java)) } }
        jtv_redpacket.setOnClickListener { signedIn { startActivity(Intent(activity, MyRedPacketActivity::class.java)) } }
        jtv_order.setOnClickListener { signedIn { NewH5Activity.start(activity, H5Params(AppConstants.MY_ORDER, null)) } }
        jtv_course.setOnClickListener { signedIn { MyCourseActivity.start(activity) } }
        jtv_trends.setOnClickListener { signedIn { startActivity(Intent(activity, MyTrendsActivity::class.java)) } }
        jtv_setting.setOnClickListener { signedIn { startActivity(Intent(activity, AccountSettingActivity::class.java)) } }
        jtv_help.setOnClickListener { startActivity(Intent(activity, HelpActivity::class.java)) }
        jtv_environment.setOnClickListener { startActivity(Intent(activity, ChangeEnvironmentActivity::class.java)) }
    }

    /** Opens a screen of the signed-in user's own; the login while no one is signed in. */
    private fun signedIn(open: () -> Unit) {
        if (AppIn.isLogin()) open() else RegisterAndLoginActivity.start(activity!!)
    }

    override fun onResume() {
        super.onResume()
        // back from the login or the personal info: the header shows who is signed in now
        val user = AppIn.getUserInfo()
        tv_mine_name.text = if (AppIn.isLogin()) user?.nick_name else getString(R.string.mine_login)
        GlideApp.with(this).load(if (AppIn.isLogin()) user?.head else null).transform(GlideCircleTransform(activity))
                .error(R.drawable.head_place_hold_pic).into(iv_mine_head)
    }
}
