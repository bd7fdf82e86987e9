/*
 * Turns taps on the confide home screen into analytics events, navigation, voice playback and
 * filter popups, and reports the resulting state back through the view contract. Most click
 * handlers log a UMEventUtils event and then hand their link to link(), which routes it by prefix.
 * The playVoice overloads start playback, mark the item as playing on the view, save it in the
 * cache fields and register one float-player listener, so rePlayVoice and that listener can later
 * mark the same item again. The three popup methods write the user's filter choice into the shared
 * ConfideHomeAllFiltersBean and then call recommendList(1) on the view.
 */
package com.welreno.phonecall.home.event

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.common.tools.ToastUtil
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.popwindow.ConfideHomeGoodPopupWindow
import com.welreno.phonecall.home.popwindow.ConfideHomeSexAgePopupWindow
import com.welreno.phonecall.home.popwindow.ConfideHomeSortPopupWindow
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.router.PhoneCallIn
import com.welreno.router.RouterManager
import com.welreno.router.im.IMRequestCallback
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.utils.PlayerFloatHelper
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.PlayerFloatView

class ConfideHomeEventImpl(context: Context, confideHomeView: IConfideHomeContract.View) : IConfideHomeEvent {

    var confideHomeView: IConfideHomeContract.View = confideHomeView

    private var mContext: Context? = context

    /**
     * Describe the item most recently started by a playVoice overload and stay at -1 or null until
     * then; rePlayVoice and the float-view listener read them to mark that item as playing again.
     */
    private var cacheType: Int? = -1
    private var cacheIndex: Int? = -1
    private var cacheSubIndex: Int = -1
    private var cachePlayUrl: String? = null
    /**
     * Created at most once by initConfidePlayerListener and registered with PlayerFloatHelper;
     * destoryPlayer unregisters it.
     */
    private var floatViewClickListener: PlayerFloatView.FloatViewPlayListener? = null

    override fun jumpMine() {
        ConfideHomeUtils.buildJumpMine(mContext!!)
    }

    /**
     * Only linkUrl affects navigation; position and title are accepted but not used here.
     */
    override fun bannerClick(linkUrl: String?, position: Int?, title: String?) {
        UMEventUtils.listen_banner(mContext)
        link(linkUrl)
    }

    override fun latelyConfideClick(linkUrl: String?) {
        UMEventUtils.umEvent("最近倾诉点击", "最近倾诉模块", linkUrl)
        link(linkUrl)
    }

    override fun latelyConfideMore(linkUrl: String?) {
        link(linkUrl)
    }

    override fun categoryClick(linkUrl: String?) {
        UMEventUtils.umEvent("倾诉指南点击", "倾诉指南", linkUrl)
        UMEventUtils.listen_classification(mContext)
        link(linkUrl)
    }

    override fun recommendClick(linkUrl: String?) {
        UMEventUtils.listen_recommend_say(mContext)
        link(linkUrl)
    }

    override fun recommendMoreClick(linkUrl: String?) {
        UMEventUtils.listen_recommend_more(mContext)
        link(linkUrl)
    }

    override fun soundClick(linkUrl: String?) {
        UMEventUtils.listen_find_say(mContext)
        link(linkUrl)
    }

    override fun soundMoreClick(linkUrl: String?) {
        UMEventUtils.listen_find_more(mContext)
        link(linkUrl)
    }

    override fun consultantClick(linkUrl: String?) {
        UMEventUtils.listen_recommend(mContext)
        link(linkUrl)
    }

    override fun consultantMoreClick(linkUrl: String?) {
        link(linkUrl)
    }

    /**
     * Image-tap playback, which always uses 0 as the sub-index and leaves the float player
     * untouched. index must be non-null because index!! throws first. The cache is written after
     * the view update, so it always matches the item just shown as playing.
     */
    override fun playVoice(type: Int?, index: Int?, playUrl: String?) {
        UMEventUtils.umEvent("听声寻人点击", "图片点击", "图片点击")
        YDLMusicHelper.confidePlay(playUrl)
        umengPlayVoice(type)
        confideHomeView.updataPlayStatu(type, index!!, 0 , true)
        initCache(type, index, 0, playUrl)
        initConfidePlayerListener()
    }

    /**
     * A float player that is already visible is only switched to its playing state; otherwise it
     * is shown first. The rest matches the overload above, with recommendId used as the sub-index.
     */
    override fun playVoice(type: Int?, index: Int?, recommendId: Int, playUrl: String?) {
        if (PlayerFloatHelper.isShow(mContext!!)){
            PlayerFloatHelper.setPlayingState()
        } else {
            mContext?.let {
                PlayerFloatHelper.show(it)
            }
        }
        UMEventUtils.umEvent("列表展示点击", "语音点击", "语音点击")
        YDLMusicHelper.confidePlay(playUrl)
        umengPlayVoice(type)
        confideHomeView.updataPlayStatu(type, index!!, recommendId, true)
        initCache(type, index, recommendId, playUrl)
        initConfidePlayerListener()
    }

    /**
     * Both playVoice overloads call this on every play, and the null check means the listener is
     * built and registered only on the first call.
     */
    private fun initConfidePlayerListener() {
        if (floatViewClickListener == null) {
            floatViewClickListener = object: PlayerFloatView.FloatViewPlayListener {
                override fun onStartClick() {
                    // The cache is read when the click happens, not when the listener is created,
                    // so this always targets the item played most recently.
                    confideHomeView.updataPlayStatu(cacheType, cacheIndex!!, cacheSubIndex, true)
                }

                override fun onPlayFinish() {
                    // Finish and pause both clear the playing mark by passing false with the fixed
                    // values 9999, 0, 0, the same call pauseVoice makes.
                    confideHomeView.updataPlayStatu(9999, 0, 0, false)
                }

                override fun onPauseClick() {
                    confideHomeView.updataPlayStatu(9999, 0, 0, false)
                }
            }
            PlayerFloatHelper.addClickListener(floatViewClickListener!!)
        }
    }

    private fun initCache(type: Int?, index: Int?, sub_index: Int, playUrl: String?) {
        this.cachePlayUrl = playUrl
        cacheType = type
        cacheIndex = index
        cacheSubIndex = sub_index
    }

    /**
     * Types other than these three send no play event, but playback still goes ahead in the
     * caller.
     */
    private fun umengPlayVoice(type: Int?) {
        when (type) {
            IConfideHomeConfig.TYPE_RECOMMEND -> {
                UMEventUtils.listen_recommend_play(mContext)
            }
            IConfideHomeConfig.TYPE_SOUND -> {
                UMEventUtils.listen_find_play(mContext)
            }
            IConfideHomeConfig.TYPE_CONSULTANT -> {
                UMEventUtils.listen_audio_list(mContext)
            }
        }
    }

    /**
     * An empty cachePlayUrl means no playVoice has run on this object, so nothing resumes.
     * Otherwise the player resumes its current track rather than reloading the URL, and the cached
     * item is marked as playing again.
     */
    override fun rePlayVoice() {
        if (TextUtils.isEmpty(cachePlayUrl)) {
            return
        } else {
            YDLMusicHelper.start()
            confideHomeView.updataPlayStatu(cacheType, cacheIndex!!, cacheSubIndex, true)
        }
    }

    /**
     * The float player is refreshed after the pause so that its button matches the stopped player.
     */
    override fun pauseVoice() {
        YDLMusicHelper.pause()
        PlayerFloatHelper.updatePlayState()
        confideHomeView.updataPlayStatu(9999, 0, 0, false)
    }

    /**
     * Stops the player and detaches the float listener if one was registered; without the removal
     * the listener would keep updating this view.
     */
    override fun destoryPlayer() {
        YDLMusicHelper.stop()
        floatViewClickListener?.let {
            PlayerFloatHelper.removeClickListener(it)
        }
    }

    /**
     * A logged-out user with an Activity context is sent to login, and nothing is sent. For a
     * logged-in user, the chat screen opens only when the context is an AppCompatActivity and
     * doctorId is non-empty, but the fixed message is sent in every logged-in case.
     */
    override fun toChatForMsg(doctorId: String?) {
        UMEventUtils.umEvent("列表展示点击", "喊他上线点击", "喊他上线点击")
        if (!PhoneCallIn.isLogin && mContext != null && mContext is Activity) {
            mContext!!.startActivity(PhoneCallIn.loginWayIntent(mContext as Activity))
        } else {
            if (mContext is AppCompatActivity && !TextUtils.isEmpty(doctorId)) {
                PhoneCallIn.startChat(mContext as AppCompatActivity, doctorId!!, 1, 0)
            }
            RouterManager.getImRouter().createTextMessage(doctorId, "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", object : IMRequestCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    ToastHelper.show("发送成功")
                }

                override fun onFailed(i: Int) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    var message = "发送失败"
                    // Failure code 7101 gets its own message; every other code shows the generic
                    // failure text.
                    if (i == 7101) {
                        message = "您已被对方拉黑！"
                    }
                    ToastHelper.show(message)
                }

                override fun onException(throwable: Throwable?) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    ToastHelper.show("发送异常")
                }
            })
        }
    }

    private fun link(linkUrl: String?) {
        if (linkUrl == null || linkUrl.isEmpty()) return

        if (linkUrl.startsWith("app")) {
            val uri = Uri.parse(linkUrl)
            val host = uri.host
            if ("listen" == host) {
                val tab_index = uri.getQueryParameter("type")
                if (TextUtils.isEmpty(tab_index)) {
                    PhoneCallActivity.start(mContext!!)
                } else {
                    PhoneCallActivity.start(mContext!!, Integer.parseInt(tab_index))
                }
            }
        } else if (linkUrl.startsWith("http")) {
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", linkUrl), "")
        } else {
            YDLRouterManager.router(linkUrl)
        }

    }

    /**
     * Requires group[0].data and shows a refresh toast without opening anything if it is missing
     * or empty. Filter slot 1 gets state 2 while the popup is open and is set back to 0 on
     * selection or dismiss.
     */
    override fun showSortPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {
        if (bodyBean == null) return
        if (bodyBean.group.isNullOrEmpty() || bodyBean.group[0].data.isNullOrEmpty()) {
            ToastUtil.toastShort(mContext, "数据初始化失败，请重新下拉刷新")
            return
        }
        ConfideHomeUtils.synchroTextDrawable(mContext!!, 1, 2, filterView, mConfideAdapter)

        // Declared before creation so the item listener can dismiss the popup
        var sortPopup: ConfideHomeSortPopupWindow? = null
        // On selection, the choice is stored in allFiltersBean before recommendList(1), so the
        // reload sees the new sort, and then the popup closes.
        sortPopup = ConfideHomeSortPopupWindow(mContext!!, bodyBean.group[0].data!!, allFiltersBean.selectSort!!, object : ConfideHomeSortPopupWindow.OnSortItemSelectedListener {
            override fun onSortItemSelected(sortItem: ConfideHomeFiterItemBean) {
                UMEventUtils.umEvent("筛选点击", "筛选名称", "排序-" + sortItem.name)
                ConfideHomeUtils.synchroTextDrawable(mContext!!, 1, 0, filterView, mConfideAdapter)
                allFiltersBean.selectSort = sortItem
                confideHomeView.recommendList(1)
                sortPopup!!.dismiss()
            }
        })
        sortPopup!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                ConfideHomeUtils.synchroTextDrawable(mContext!!, 1, 0, filterView, mConfideAdapter)
            }
        })
        // Brings the highlighted item in line with the current selection before the popup is
        // shown.
        if (sortPopup!!.selectedSort != allFiltersBean.selectSort) {
            sortPopup!!.selectedSort = allFiltersBean.selectSort!!
            sortPopup!!.notifyDataSetChanged()
        }
        sortPopup!!.showAsDropDown(v_line_top)
    }

    /**
     * group[0] supplies the sex options and group[1], if present, the age options; without a
     * second group the age list is empty. Both lists are copied into new ArrayLists before they
     * reach the popup.
     */
    override fun showSexAgePopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {

        if (bodyBean == null || bodyBean.group.isNullOrEmpty() || bodyBean.group[0].data.isNullOrEmpty()) {
            ToastUtil.toastShort(mContext, "数据初始化失败，请重新下拉刷新")
            return
        }
        val sexData = ArrayList<ConfideHomeFiterItemBean>()
        bodyBean.group[0].data?.let{
            sexData.addAll(it)
        }
        val ageData = ArrayList<ConfideHomeFiterItemBean>()
        if(bodyBean.group.size > 1  && bodyBean.group[1].data != null){
            bodyBean.group[1].data?.let {
                ageData.addAll(it)
            }
        }
        val categoryPopup = ConfideHomeSexAgePopupWindow(mContext!!, sexData, ageData, allFiltersBean)
        ConfideHomeUtils.synchroStyle(mContext!!, 2, 2, filterView, mConfideAdapter)
        // On dismiss, slot 2 gets text state 0 when the sex id is "-1" and no age is selected, and
        // 1 otherwise. Example: sex "-1" with one age chosen gives 1.
        categoryPopup.setOnDismissListener {
            if (allFiltersBean.selectSex!!.id == "-1" && allFiltersBean.selectAgeData!!.size <= 0) {
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 0, filterView, mConfideAdapter)
            } else {
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 1, filterView, mConfideAdapter)
            }
        }
        categoryPopup.onGoodSelectedListener = object : ConfideHomeSexAgePopupWindow.OnSexAgeSelectedListener {
            // Each chosen age name is followed by a semicolon, so ages A and B give "A;B;" in the
            // event label.
            override fun onSexAgeSelected(bean: ConfideHomeFiterItemBean, list: ArrayList<ConfideHomeFiterItemBean>) {
                val builder = StringBuilder()
                list.forEach {
                    builder.append(it.name + ";")
                }
                UMEventUtils.umEvent("筛选点击", "筛选名称", "性别-" + bean.name + "-年龄-" + builder.toString())
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 2, filterView, mConfideAdapter)

                // The existing selectSex object is changed in place, and the age list is cleared
                // and refilled, so any holder of these instances sees the new choice.
                allFiltersBean.selectSex!!.name = bean.name
                allFiltersBean.selectSex!!.id = bean.id
                allFiltersBean.selectAgeData!!.clear()
                allFiltersBean.selectAgeData!!.addAll(list)
                confideHomeView.recommendList(1)
                categoryPopup.dismiss()
            }
        }
        categoryPopup.showAsDropDown(v_line_top)
    }

    /**
     * Uses group[0].data as the options and the current selectGoodData as the preselection, with
     * the same refresh toast when data is missing.
     */
    override fun showGoodPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {
        if (bodyBean == null || bodyBean.group.isNullOrEmpty() || bodyBean.group[0].data.isNullOrEmpty()) {
            ToastUtil.toastShort(mContext, "数据初始化失败，请重新下拉刷新")
            return
        }

        val categoryPopup = ConfideHomeGoodPopupWindow(mContext!!, bodyBean.group[0].data!!, allFiltersBean.selectGoodData!!)
        ConfideHomeUtils.synchroStyle(mContext!!, 3, 2, filterView, mConfideAdapter)
        // Example: a selection of [] or [first option] gives state 0, while [second] or [first,
        // second] gives 1.
        categoryPopup.setOnDismissListener {
            // Nothing selected, or only the first (default) item selected
            if (allFiltersBean.selectGoodData!!.size <= 1 && (allFiltersBean.selectGoodData!!.size != 1 || allFiltersBean.selectGoodData!![0] == bodyBean.group!![0].data!![0])) {
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 0, filterView, mConfideAdapter)
            } else {
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 1, filterView, mConfideAdapter)
            }
        }
        categoryPopup.onGoodSelectedListener = object : ConfideHomeGoodPopupWindow.OnGoodSelectedListener {
            override fun onGoodSelected(selectedGoodsList : ArrayList<ConfideHomeFiterItemBean>){
                // Selected names joined with semicolons form the event label, for example "X;Y;".
                var builder = StringBuilder()
                selectedGoodsList.forEach {
                   builder.append(it.name + ";")
                }
                UMEventUtils.umEvent("筛选点击", "筛选名称", "擅长方向-" + builder.toString())
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 2, filterView, mConfideAdapter)
                // The contents are replaced in place, so allFiltersBean keeps the same list
                // instance, and the bean is updated before recommendList(1) reloads.
                allFiltersBean.selectGoodData!!.clear()
                allFiltersBean.selectGoodData!!.addAll(selectedGoodsList)
                confideHomeView.recommendList(1)
                categoryPopup.dismiss()
            }
        }
        categoryPopup.showAsDropDown(v_line_top)
    }
}
