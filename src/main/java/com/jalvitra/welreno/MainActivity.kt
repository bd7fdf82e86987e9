package com.jalvitra.welreno

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.main.MainOnNewIntent
import com.jalvitra.welreno.mine.MineFragment
import com.jalvitra.welreno.router.AppIn
import com.jalvitra.welreno.redpacket.RedPacketActivity
import com.obtenia.home_module.ui.fragment.YdlHomeFragment
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.dynamic.trendsHome.TrendsHomeFragment
import com.welreno.course.courseNew.home.CourseHomeFragment
import com.welreno.im.message.NewMessageFragment
import com.welreno.im.router.ImIn
import com.welreno.user.LoginUtils
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.AccountChangeEvent
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent
import com.welreno.ydlcommon.event.SelectTabCallPhoneEvent
import com.welreno.ydlcommon.event.UpdateTabUnreadNumEvent
import com.welreno.ydlcommon.utils.MainUtils
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The tab host. Its tabs are keyed by the indices its callers use (0 home, 1 trends, 2 course,
 * 3 messages, 4 mine: ConfideHomeUtils/TestHomeUtils.buildJumpMine). A tab's page comes from [newPage].
 */
@Route(path = "/main/main")
class MainActivity : BaseActivity() {

    companion object {
        const val TAB_HOME = 0
        const val TAB_TRENDS = 1
        const val TAB_COURSE = 2
        const val TAB_MSG = 3
        const val TAB_MINE = 4

        private const val EXTRA_TREND_TAP = "trend_tap"
        private const val EXTRA_ANIMATION = "animation"
        private const val PAGE_TAG = "main_tab_"

        /** Set by the screens that start this one from the launch (splash, advert). */
        @JvmField
        var isSplashActivity = false

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }

        /** Opens the main screen, which then follows the ydl-user:// link [uri]. */
        @JvmStatic
        fun start(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, MainActivity::class.java).setData(uri))
        }

        @JvmStatic
        fun start(context: Context, selectTab: Int, trendTap: String?) {
            val intent = newIntent(context, selectTab, false).putExtra(EXTRA_TREND_TAP, trendTap)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun newIntent(context: Context, selectTab: Int, animation: Boolean): Intent {
            return Intent(context, MainActivity::class.java)
                    .putExtra(MainUtils.ACTION_TAG, MainUtils.JUMP_MAIN_TAB_CHANGE)
                    .putExtra(MainUtils.MAIN_TAB_INDEX, selectTab)
                    .putExtra(EXTRA_ANIMATION, animation)
        }
    }

    private val tabViews: Map<Int, View> by lazy {
        linkedMapOf<Int, View>(TAB_HOME to main_tab_home, TAB_TRENDS to main_tab_trends,
                TAB_COURSE to main_tab_course, TAB_MSG to main_tab_msg, TAB_MINE to main_tab_mine)
    }

    /** The page of each tab. */
    private fun newPage(tab: Int): Fragment = when (tab) {
        TAB_HOME -> YdlHomeFragment()
        TAB_TRENDS -> TrendsHomeFragment.newInstance().setTab(intent.getStringExtra(EXTRA_TREND_TAP))
        TAB_COURSE -> CourseHomeFragment()
        TAB_MSG -> NewMessageFragment()
        else -> MineFragment()
    }

    override fun layoutResId(): Int = R.layout.activity_main

    override fun initDataAndEvent() {
        EventBus.getDefault().register(this)
        for ((tab, view) in tabViews) {
            view.setOnClickListener { setTab(tab) }
        }
        if (intent.getBooleanExtra(EXTRA_ANIMATION, false)) {
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim)
        }
        setTab(requestedTab(intent) ?: TAB_HOME)
        intent.data?.let { YDLRouterManager.router(it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        showUnreadNum()
        RedPacketActivity.startForFirstRegister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** A new IM message, or messages read: the count on the message tab, and the message page's list again. */
    @Suppress("unused")
    fun onEventMainThread(event: UpdateTabUnreadNumEvent) {
        showUnreadNum()
        (supportFragmentManager.findFragmentByTag(PAGE_TAG + TAB_MSG) as NewMessageFragment?)?.getMsgData()
    }

    private fun showUnreadNum() {
        val num = ImIn.getInUnreadNum()
        main_tab_msg_num.text = num.toString()
        main_tab_msg_num.visibility = if (num > 0) View.VISIBLE else View.GONE
    }

    /** The IM account signed in on another device (AppRouterImpl): the user is told, signed out as the settings' logout does, and offered the login. */
    @Suppress("unused")
    fun onEventMainThread(event: AccountChangeEvent) {
        AppIn.setUserInfo(null)
        LoginUtils.logout()
        YdlBuryPointUtil.reLogin()
        EventBus.getDefault().post(RefreshRecentContactListEvent())
        CommonDialog(this).setMessage(getString(R.string.main_account_kicked))
                .setRightClick(getString(R.string.main_login_again)) { RegisterAndLoginActivity.start(this) }
                .setCancelAble(false).show()
    }

    /** A page asks for another tab (the course tab's back, the home page's footer). */
    @Suppress("unused")
    fun onEventMainThread(event: SelectTabCallPhoneEvent) {
        setTab(event.index)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        MainOnNewIntent.onNewIntent(this, intent)
        intent.getBundleExtra("bundle")?.let { setTab(it.getInt("tab", TAB_HOME)) }
        intent.data?.let { YDLRouterManager.router(it.toString()) }
    }

    /** The tab an intent asks for: the tab-change extras, or the push's "bundle"{"tab"}. */
    private fun requestedTab(intent: Intent): Int? = when {
        intent.getIntExtra(MainUtils.ACTION_TAG, -1) == MainUtils.JUMP_MAIN_TAB_CHANGE ->
            intent.getIntExtra(MainUtils.MAIN_TAB_INDEX, TAB_HOME)
        intent.getBundleExtra("bundle") != null -> intent.getBundleExtra("bundle").getInt("tab", TAB_HOME)
        else -> null
    }

    fun setTab(tab: Int) {
        if (tab !in tabViews) {
            return
        }
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        for (page in manager.fragments) {
            if (page.tag?.startsWith(PAGE_TAG) == true) {
                transaction.hide(page)
            }
        }
        val page = manager.findFragmentByTag(PAGE_TAG + tab)
        if (page == null) {
            // told it is seen before it is created, so that it sends its page view once (BaseFragment.onCreate)
            transaction.add(R.id.main_content, newPage(tab).apply { userVisibleHint = true }, PAGE_TAG + tab)
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
        // the pages load lazily once told they are seen (BaseFragment): the shown page is, the hidden ones not
        for (shown in manager.fragments.filter { it.tag?.startsWith(PAGE_TAG) == true }) {
            val seen = shown.tag == PAGE_TAG + tab
            if (shown.userVisibleHint != seen) {
                shown.userVisibleHint = seen
            }
        }
        for ((index, view) in tabViews) {
            view.isSelected = index == tab
        }
    }
}
