/*
 * Shows a paged, refreshable list of TellData items for one tag id. The tag id comes from the
 * arguments that newInstance sets, and it is given to the presenter. Views are wired and the first
 * load starts only in initDataAndEventLazy, and that method must run before any callback that uses
 * the adapter. Pulling to refresh resets page to 1, and scrolling to the end requests the current
 * page. A successful updateFirst replaces the list, a successful updateMore appends to it, and
 * both stop the indicators and advance page. showError stops the indicators and leaves page as it
 * is.
 */
package com.welreno.phonecall

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.mvp.MVPFragment
import com.welreno.ydlcommon.remind.ToastHelper
import `in`.srain.cube.views.loadmore.LoadMoreContainer
import `in`.srain.cube.views.loadmore.LoadMoreHandler
import `in`.srain.cube.views.loadmore.LoadMoreListViewContainer
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.MaterialHeader

class PhoneCallFragment : MVPFragment<PhoneCallItemContract.Presenter>(), PhoneCallItemContract.View, PtrHandler {

    /**
     * Next page number to request: 0 until the first refresh sets it to 1, and advanced by one
     * after each successful update.
     */
    private var page = 0

    private var adapter: PhoneCallItemAdapter? = null

    override fun createPresenter(): PhoneCallItemContract.Presenter {
        // The `!!` throws if the fragment was created without arguments, so it should be built
        // through newInstance; a missing key falls back to 0.
        return PhoneCallItemPresenter(this, arguments!!.getInt(KEY_TAGID, 0))
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_phone_call
    }

    override fun initDataAndEvent() {

    }

    override fun initDataAndEventLazy() {
        // The adapter has to exist before initView, because initView attaches it to the list.
        adapter = PhoneCallItemAdapter(activity!!)
        initView()
        // Posting defers the autoRefresh until after the view is set up, so the first page is
        // loaded through the refresh path, which calls onRefreshBegin.
        view?.findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame)?.post(object : Runnable {
            override fun run() {
                requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).autoRefresh()
            }
        })
    }

    private fun initView() {
        val headerView = MaterialHeader(activity)
        val colors = intArrayOf(ContextCompat.getColor(activity!!, R.color.google_green))
        headerView.setColorSchemeColors(colors)
        headerView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val padding = this.resources.getDimension(R.dimen.default_dis_size).toInt()
        headerView.setPadding(0, padding, 0, padding)
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).setHeaderView(headerView)
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).setPtrHandler(this)
        // Registering the header as a UI handler lets it animate with the pull gesture and the
        // refresh state.
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).addPtrUIHandler(headerView)

        //load more container
        val footerView = LoadMoreFooterView(activity)
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).setLoadMoreUIHandler(footerView)
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).setLoadMoreView(footerView)
        // Load-more requests page as it stands and does not change it; only updateFirst and
        // updateMore advance it.
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).setLoadMoreHandler(object : LoadMoreHandler {
            override fun onLoadMore(container: LoadMoreContainer?) {
                presenter.loadData(page)
            }
        })
        requireView().findViewById<ListView>(R.id.lv_worry).setAdapter(adapter)
    }


    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // A refresh always starts over at page 1. For example, after three pages page is 4, and a
        // pull sets it back to 1; after that load succeeds it becomes 2.
        page = 1
        presenter.loadData(page)
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // The list view is checked instead of the content argument, so a pull starts a refresh
        // only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, requireView().findViewById<ListView>(R.id.lv_worry), header)
    }

    override fun showError(msg: String) {
        // Stops the refresh spinner and ends a load-more, so the next scroll to the end can try
        // again. page is unchanged, so the next try requests the same page.
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).refreshComplete()
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).loadMoreFinish(false, true)
        ToastHelper.show(msg)
    }

    override fun updateFirst(tellData: List<TellData>) {
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).refreshComplete()
        // The second argument keeps load-more enabled only if a full page came back. For example,
        // 10 or more items allow another load, while 7 items mean there is no more to load.
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).loadMoreFinish(false, tellData.size >= 10)
        adapter!!.setDataList(tellData)
        page++
    }

    override fun updateMore(tellData: List<TellData>) {
        requireView().findViewById<PtrClassicFrameLayout>(R.id.store_house_ptr_frame).refreshComplete()
        requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container).loadMoreFinish(false, tellData.size >= 10)
        // Items are appended after the rows already in the adapter, unlike setDataList, which
        // replaces them.
        adapter!!.addDataList(tellData)
        page++
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Key shared by newInstance, which writes the tag id, and createPresenter, which reads it.
         */
        val KEY_TAGID = "tag_id"

        fun newInstance(tagId: Int): PhoneCallFragment {
            val fragment = PhoneCallFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TAGID, tagId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
