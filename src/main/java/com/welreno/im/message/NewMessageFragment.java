/*
 * Shows the message tab's conversation list and keeps it in step with login state and unread
 * counts. The list is the static MsgReceiveHelper.conversationList, which both this fragment and
 * its adapter hold. Pull-to-refresh, resume, becoming unhidden and EventBus refresh or login
 * events all end in getMsgData. When logged in, getMsgData refills the list from the msgHome
 * request; when logged out, it leaves one fixed customer-service entry. The title bar's right text
 * marks every conversation read, and nextUnReadItem scrolls from one unread row to the next.
 */
package com.welreno.im.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welreno.common.tools.ToastUtil;
import com.welreno.im.ImApplication;
import com.welreno.im.MsgReceiveHelper;
import com.welreno.im.R;
import com.welreno.im.bean.MsgHome;
import com.welreno.im.http.ImHttp;
import com.welreno.im.http.ImHttpImpl;
import com.welreno.im.message.bean.MsgReadAll;
import com.welreno.im.message.param.ReadMsgAllParam;
import com.welreno.im.router.ImIn;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.event.NotifyRecentListChangeEvent;
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.notification.UpdateSafeTipViewEvent;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.SafeTipView;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acting as its own PtrHandler and LoadMoreHandler lets the pull-to-refresh frame and the list
 * container call back into this fragment for refresh and paging.
 */
public class NewMessageFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {
    // 标题栏
    TitleBar titleBar;
    // 列表视图
    ListView lvContent;
    // 提示
    TextView emptyInfo;
    LinearLayout llEmpty;
    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrFrameLayout ptrFrameLayout;
    SafeTipView safeTipView;

    @Override
    public int layoutResId() {
        return R.layout.fragment_message_new;
    }
    @Override
    public void initDataAndEventLazy() {
    }

    @Override
    public boolean isAddStatusView() {
        return true;
    }

    @Override
    public void initDataAndEvent() {
        // Views are looked up before init() because init configures every one of them and would
        // hit null fields otherwise.
        titleBar = getRootView().findViewById(R.id.title_bar);
        lvContent=getRootView().findViewById(R.id.lv_content);
        emptyInfo=getRootView().findViewById(R.id.empty_info);
        llEmpty=getRootView().findViewById(R.id.ll_empty);
        loadMoreListViewContainer =getRootView().findViewById(R.id.load_more_list_view_container);
        ptrFrameLayout=getRootView().findViewById(R.id.store_house_ptr_frame);
        safeTipView=getRootView().findViewById(R.id.safe_tip_view);
        init();
        // init() can already have triggered a refresh through autoRefresh, but getHttpHelper
        // creates the client lazily, so this later assignment does not break that first request.
        httpHelper = ImHttpImpl.Companion.getInstance();
        titleBar.setRightImageVisibility(View.INVISIBLE);
    }
    void init(){
        // 刷新头
        final MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the header spans the
        // width and wraps its height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding=(int) (getActivity().getResources().getDimension(R.dimen.default_dis_size));
        header.setPadding(0,padding,0, padding);
        header.setPtrFrameLayout(ptrFrameLayout);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.setPtrHandler(this);
        // Registering the header as a UI handler makes it animate with the frame's pull and
        // refresh states.
        ptrFrameLayout.addPtrUIHandler(header);
        //列表尾
        final ISLoadMoreFooterView footerView = new ISLoadMoreFooterView(getActivity());
        // The footer starts hidden and only becomes visible once the container reports loading or
        // a finished load.
        footerView.setVisibility(View.GONE);
        loadMoreListViewContainer.setLoadMoreView(footerView);
        loadMoreListViewContainer.setLoadMoreUIHandler(footerView);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        adapter=new MsgHomeAdapter(getActivity());
        // msgDatas is never reassigned; getMsgData only clears and refills it and then notifies
        // the adapter, so the list instance handed over here stays the same.
        adapter.setDataList(msgDatas);
        lvContent.setAdapter(adapter);
        lvContent.setEmptyView(llEmpty);
        safeTipView.setLocation("msgList");
        titleBar.setLeftListener(null);
        // Marking all read needs a logged-in user; otherwise a short toast asks the user to log in
        // first.
        titleBar.setOnRightTextClick((view, isActive) -> {
            if(ImIn.INSTANCE.isLogin()){
                markAllRead();
            }else{
                ToastUtil.toastShort(getContext(),"请登录后再试");
            }
        });
        // Starting an automatic refresh calls onRefreshBegin, which performs the first load of the
        // list.
        ptrFrameLayout.autoRefresh(true);
    }

    MsgHomeAdapter adapter;
    /**
     * This aliases a static list, so clearing or refilling it here also changes what other users
     * of MsgReceiveHelper.conversationList see.
     */
    List<MsgHome> msgDatas = MsgReceiveHelper.conversationList;
    /**
     * Index of the row nextUnReadItem last jumped to; each search starts at the row after it.
     */
    int curItem = 0;
    @SuppressWarnings("unused")
    public void onEvent(RefreshRecentContactListEvent event){
        getMsgData();
    }
    @SuppressWarnings("unused")
    public void onEvent(UpdateSafeTipViewEvent event){
        safeTipView.updateVisibility();
    }
    @SuppressWarnings("unused")
    public void onEvent(LoginStateEvent event){
        if("login".equals(event.getLogin_state())){
            ptrFrameLayout.autoRefresh(true);

        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NotifyRecentListChangeEvent event){
        if (adapter !=null) {
            adapter.notifyDataSetChanged();
        }
    }

    private ImHttp httpHelper;

    /**
     * Creates the client on first use, so callers work even if initDataAndEvent has not assigned
     * it yet.
     */
    private ImHttp getHttpHelper(){
        if (httpHelper == null){
            httpHelper = ImHttpImpl.Companion.getInstance();
        }
        return httpHelper;
    }
    //获取消息列表
    public void getMsgData(){
        if (ImIn.INSTANCE.isLogin()){
            // The unread counts are re-queried alongside each list request.
            MsgReceiveHelper.reQueryUnreadNum(false);
            getHttpHelper()
                    .msgHome()
                    .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                    .compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                    .subscribe(data -> {
                        // A successful response replaces the whole list in place; the error
                        // consumer does nothing, so a failed request leaves the previous rows on
                        // screen.
                        List<MsgHome> list =  data;
                        msgDatas.clear();
                        msgDatas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }, new ThrowableConsumer() {
                        @Override
                        public void accept(@NotNull String msg) {

                        }
                    });
        }else{
            // A logged-out user sees exactly one hard-coded entry instead of any stale
            // conversations.
            msgDatas.clear();
            msgDatas.add( new MsgHome(
                    "http://static.assets.example/mobile/images/avatar_girl_app.png"
                    , "小壹"
                    , "我是客服小壹，找我可以领红包哦"
                    , "-10"
                    ,2,
                    "1"));
            adapter.notifyDataSetChanged();
        }
    }

    public void nextUnReadItem(){
        if(msgDatas!=null){
            // A row counts as unread if its num field parses above zero or MsgReceiveHelper
            // reports unread messages for its toUid. Example: with five rows, curItem 1 and only
            // row 3 unread, row 3 is selected and curItem becomes 3. On the next call row 4 is
            // read and is the last row, so curItem resets to 0 and the list scrolls to the top.
            for (int ii=curItem+1;ii<(msgDatas.size());ii++) {
                int num = 0;
                try {
                    // A num that is not a number is treated as 0, so only getUnNum can mark that
                    // row unread.
                    num = Integer.parseInt(msgDatas.get(ii).num);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                boolean isNew = (num>0)?true:false;
                if(!isNew&&MsgReceiveHelper.getUnNum(msgDatas.get(ii).toUid)<=0){
                    if(ii==msgDatas.size()-1){
                        curItem = 0;
                        if (lvContent != null) {
                            lvContent.smoothScrollToPosition(0);
                        }
                        break;
                    }
                    continue;
                }
                if (lvContent != null) {
                    lvContent.setSelectionFromTop(ii, 0);
                }
                curItem = ii;
                break;
            }
        }
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list is already scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvContent, header);
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The spinner is closed after 1500 ms whether or not the request has finished. The catch
        // keeps a late completion call from throwing out of the posted task.
        frame.postDelayed(() -> {
            try {
                ptrFrameLayout.refreshComplete();
            }catch (Exception e){
                e.printStackTrace();
            }
        }, 1500);
        getMsgData();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Paging is not supported: every load-more request ends at once with empty false and
        // hasMore false, so the footer shows its no-more text.
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mark-all-read text is shown only to logged-in users, matching the login check in its
        // click handler.
        if(ImIn.INSTANCE.isLogin()){
            titleBar.setRightTextVisiable(View.VISIBLE);
        }else {
            titleBar.setRightTextVisiable(View.GONE);
        }
        ImApplication.INSTANCE.setImMoudle();
        getMsgData();
        safeTipView.updateVisibility();
        UMEventUtils.um_msg(getActivity());
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before initDataAndEvent has found the view, hence the
        // null check.
        if (isVisibleToUser && safeTipView != null) {
            safeTipView.updateVisibility();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded each time the fragment is shown again after being hidden.
        if (!hidden) {
            getMsgData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus stays registered from onCreate to onDestroy, longer than the view exists, so
        // handlers can run while views are not yet set up.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ImApplication.INSTANCE.setImMoudle();
    }

    /**
     * Footer for the list container that switches its text and colour with the container's load
     * state; it inflates the library's default footer layout into itself.
     */
    class ISLoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {
        private TextView mTextView;

        public ISLoadMoreFooterView(Context context) {
            super(context);
            setupViews();
        }

        private void setupViews() {
            LayoutInflater.from(getActivity()).inflate(in.srain.cube.R.layout.cube_views_load_more_default_footer, this);
            mTextView = (TextView) findViewById(in.srain.cube.R.id.cube_views_load_more_default_footer_text_view);
            mTextView.setText("");
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onLoading(LoadMoreContainer container) {
            setVisibility(VISIBLE);
            mTextView.setText("正在加载...");
            mTextView.setTextColor(0xFF545454);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {

            // Both branches make the footer visible; they differ only when the list is empty and
            // has no more items, where the text is left blank.
            if (!hasMore) {
                setVisibility(VISIBLE);
                if (empty) {
                    mTextView.setText("");
                    mTextView.setTextColor(0xFFC0C0C0);
                } else {
                    mTextView.setText("没有更多了");
                    mTextView.setTextColor(0xFFB6B6B6);
                }
            } else {
                setVisibility(VISIBLE);
                mTextView.setText("没有更多了");
                mTextView.setTextColor(0xFFB6B6B6);
            }
        }
        @Override
        public void onWaitToLoadMore(LoadMoreContainer container) {
            // While waiting for the next load the footer text is cleared.
            mTextView.setText("");
        }
    }
    private void markAllRead(){
        // On success the adapter marks its rows read, the shared unread count is cleared and a
        // toast confirms it. On failure the error message is shown in a toast instead.
        getHttpHelper().readMsgAll(new ReadMsgAllParam(0))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(data -> {
                    MsgReadAll msg = data;
                    adapter.markAllRead();
                    // 清除未读消息
                    YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().cleanUnReadNum();
                    ToastHelper.Companion.show("已全部标记为已读");
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                    }
                });
    }

}
