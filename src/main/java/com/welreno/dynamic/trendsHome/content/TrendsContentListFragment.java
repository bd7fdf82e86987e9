/*
 * Shows one tab of a paged feed of trend posts in a RecyclerView, using a TrendsListPresenter that
 * reports back through the ITrendsListView callbacks. onRefresh resets paging to page 1 and
 * fetches; scrolling near the end raises page, takes the last item's id as last_id and fetches
 * again. Results are appended to trendsDatas, which the adapter shares. isTrendsListLoading and
 * isRefresh keep refresh and load-more requests from overlapping. Banners, recommended topics and
 * top trends are handed to the parent TrendsHomeFragment. Like taps and results from
 * TrendsDetailActivity update single rows in place.
 */
package com.welreno.dynamic.trendsHome.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.trendList.ITrendsListView;
import com.welreno.dynamic.trendList.TrendsListPresenter;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.dynamic.trendsHome.TrendsHomeFragment;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.listener.EndlessRecyclerViewScrollListener;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TrendsContentListFragment extends BaseFragment implements ITrendsListView {
    /**
     * When this static hook is non-null, each method first offers its call to PatchProxy.proxy. If
     * the returned result reports isSupported, the method returns that result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle keys written by newInstance and read back in initDatas and isNeedLogin, so both sides
     * must use the same names.
     */
    public final static String KEY_TREND_TYPE = "trend_type";
    public final static String KEY_TAB = "tab";
    public final static String KEY_TOPIC_ID = "topic_id";
    public final static String KEY_USER_ID = "trend_user_id";
    /**
     * Fallback for trendType when the argument is null or empty.
     */
    public final static String TREND_TYPE_DEFAULT = "default";


    private RecyclerView trendsRcv;

    private NestedScrollView noDataRel;
    /**
     * Created in initDatas. Every method that calls it checks for null, so calls made before
     * initDatas do nothing.
     */
    private TrendsListPresenter mPresenter;
    private boolean isDoLikeAction; //防止多次快速点击
    /**
     * Tab value 3 is the one that requires login; see isNeedLogin.
     */
    private int tab;
    private int topic_id;
    private String trendType;
    private String userid;
    /**
     * Set in fetchTrendsList and cleared only by showTrendsListView or showTrendsErrorView. While
     * it is true, no second list request is sent.
     */
    private boolean isTrendsListLoading = false;
    /**
     * 列表数据加载参数
     */
    private int last_id;
    /**
     * 1-based page number sent to the presenter. Page 1 replaces the list and later pages append
     * to it; showErrorView also checks it to decide between the empty view and the list.
     */
    private int page;
    /**
     * True from onRefresh until hideRefreshProgress runs. While it is true, onLoadMore does
     * nothing, so a refresh is never mixed with a load-more.
     */
    private boolean isRefresh;
    /**
     * Request code for TrendsDetailActivity. onActivityResult only handles results that carry it.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Backing list handed to the adapter in initRecyclerView. Indices here exclude adapter
     * headers, so adapter positions must subtract getHeadersCount before indexing.
     */
    List<TrendsListBean.Trend> trendsDatas;
    TrendsCotentListAdapter mRcvAdapter;
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Page size threshold. A page with at least this many items keeps the load-more footer; a
     * smaller page switches the footer to the no-data state.
     */
    private final int eachPageDataNum = 7;


    /**
     * Builds a fragment whose tab, topic id, trend type and user id travel in the arguments
     * Bundle, so they survive recreation. initDatas reads them back.
     */
    public static TrendsContentListFragment newInstance(int tab, int topicId, String trendType, String userId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(topicId), trendType, userId}, null, changeQuickRedirect, true, 7191, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, TrendsContentListFragment.class);
            if (localPatchProxyResult.isSupported) {
                return (TrendsContentListFragment) localPatchProxyResult.result;
            }
        }
        TrendsContentListFragment fragment = new TrendsContentListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB, tab);
        args.putInt(KEY_TOPIC_ID, topicId);
        args.putString(KEY_TREND_TYPE, trendType);
        args.putString(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_trend_list_in;
    }

    @Override
    public void initDataAndEvent() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7192, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        initDatas();
        initViews();
    }

    @Override
    public void initDataAndEventLazy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7193, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        onRefresh();

    }


    private void initViews() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7194, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        trendsRcv = (RecyclerView) getRootView().findViewById(R.id.trendsRcv);
        noDataRel = (NestedScrollView) getRootView().findViewById(R.id.mTrendNoDataRel);
        initRecyclerView();
    }

    /**
     * Resets the paging and flag state and reads the arguments. Calling getArguments() here means
     * a fragment made without newInstance has no Bundle to read.
     */
    private void initDatas() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7195, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        isRefresh = false;
        isDoLikeAction = false;
        isTrendsListLoading = false;
        mPresenter = new TrendsListPresenter(this);
        tab = getArguments().getInt(KEY_TAB);
        topic_id = getArguments().getInt(KEY_TOPIC_ID);

        trendType = getArguments().getString(KEY_TREND_TYPE);
        if (TextUtils.isEmpty(trendType)) {
            trendType = TREND_TYPE_DEFAULT;
        }
        userid = getArguments().getString(KEY_USER_ID);
        page = 1;
        last_id = 0;


    }

    /**
     * Wires the adapter, the layout manager, the endless-scroll listener and a progress footer.
     * trendsDatas is the same list object the adapter displays, so appending to it and then
     * notifying updates the rows.
     */
    private void initRecyclerView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7196, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        trendsDatas = new ArrayList<>();
        mRcvAdapter = new TrendsCotentListAdapter(getActivity(), trendsDatas);
        mRcvAdapter.setOnItemClickListener(new TrendsCotentListAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemLikeClick(View view, int position, List<TrendsListBean.Trend> list) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), list}, this, changeQuickRedirect, false, 7222, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                doLikeAction(view, position, list);

            }

            @Override
            public void onItemClick(int type, int index, int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(index), new Integer(position)}, this, changeQuickRedirect, false, 7223, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                // The adapter reports positions that include header rows. Subtracting
                // getHeadersCount maps them to trendsDatas, e.g. position 3 with 1 header reads
                // index 2.
                TrendsListBean.Trend datasBean = trendsDatas.get(position - mRcvAdapter.getHeadersCount());
                // The router gets the first chance at the item url; if it handles it, nothing else
                // happens for this click.
                if (YDLRouterManager.Companion.router(datasBean.url)) {
                    return;
                }
                // Ad items open in the H5 activity and report the click. The subscription ignores
                // both the response and any error, so a failed count does not affect navigation.
                if (datasBean.isAd == 1) {

                    NewH5Activity.start(TrendsContentListFragment.this.getContext(), new H5Params(datasBean.url, null, datasBean.share));
                    RetrofitUtils.adClickCount(new Command.AdClickCount(datasBean.focId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    }, throwable -> {
                    });
                } else {
                    // A normal item records a click event and then opens the detail screen for a
                    // result. The false argument marks a plain item tap, as opposed to the comment
                    // tap below, which passes true.
                    BuryPointUtils.getInstance().createMap()
                            .put("dynamic_ID", datasBean.id)
                            .put("dynamic_name", datasBean.title)
                            .put("dynamic_type", datasBean.topicTitle)
                            .burryPoint("Dynamic_click");
                    TrendsDetailActivity.startForResult(TrendsContentListFragment.this, type, index, false, position, REQUEST_CODE);
                }
            }

            @Override
            public void onItemCommentClick(int type, int index, int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(index), new Integer(position)}, this, changeQuickRedirect, false, 7224, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }

                //显示传的是最原始的item则只需要减去header的个数即可获取绘制的item
                BuryPointUtils.getInstance().createMap()
                        .put("dynamic_name", trendsDatas.get(position - mRcvAdapter.getHeadersCount()).title)
                        .put("dynamic_ID", trendsDatas.get(position - mRcvAdapter.getHeadersCount()).id)
                        .put("dynamic_type", trendsDatas.get(position - mRcvAdapter.getHeadersCount()).topicTitle)
                        .burryPoint("Comment_dynamic");
                // Same detail screen as an item tap, but opened in comment mode. Its result is
                // handled by onActivityResult through REQUEST_CODE.
                TrendsDetailActivity.startForResult(TrendsContentListFragment.this, type, index, true, position, REQUEST_CODE);
            }
        });

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        trendsRcv.setAdapter(mRcvAdapter);
        trendsRcv.setLayoutManager(layoutManager);
        // A change duration of 0 makes the notifyItemChanged calls from likes and detail results
        // redraw rows at once, without the default change cross-fade.
        trendsRcv.getItemAnimator().setChangeDuration(0);
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollTop() {

            }
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(int page, int totalItemsCount, @Nullable RecyclerView view) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(totalItemsCount), view}, this, changeQuickRedirect, false, 7227, new Class[]{Integer.TYPE, Integer.TYPE, RecyclerView.class}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                if (isRefresh) {
                    return;
                }
                /**
                 * 注意刷新和加载更多的冲突
                 */
                resetState();
                // A page still loading is not asked for again; the reset above keeps the listener
                // asking, so a later scroll loads on once that page has answered or failed.
                if (isTrendsListLoading) {
                    return;
                }
                // The id of the last loaded item is the cursor for the next page and is sent to
                // the presenter along with page. It is 0 when the list is empty.
                last_id = getLastId();
                LogUtil.i("loadMore last id: " + last_id + " page: " + page);
                TrendsContentListFragment.this.page++;
                switchDataToFetch();
            }
        };
        // The footer added after this is the progress row. showTrendsListView switches its state
        // between init, load-more and no-data.
        trendsRcv.addOnScrollListener(mScrollListener);
        //add footer view
        //增加底部footer view
        mRcvAdapter.addFooterView(getFooterView());
    }

    /**
     * A user who is not logged in is sent to the login screen instead. Otherwise the
     * isDoLikeAction flag lets only one like request run at a time; showLikedView, showDisLikeView
     * or showLikeActionFailed clears it. Here position indexes list directly, without the header
     * offset used by the click callbacks.
     */
    final void doLikeAction(View view, int position, List<TrendsListBean.Trend> list) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), list}, this, changeQuickRedirect, false, 7197, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        if (!DynamicIn.INSTANCE.isLogin()) {
            startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
            return;
        }
        if (!isDoLikeAction) {
            isDoLikeAction = true;
            mPresenter.doLikeAction(view, position, Integer.valueOf(list.get(position).id), list);

        }
    }


    /**
     * Asks the presenter to load data for the current tab. switchDataToFetch calls this just
     * before the network fetch.
     */
    private void localData() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7198, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        if (mPresenter != null) {
            mPresenter.localData(tab);
        }

    }


    /**
     * Sends the request for the current page and last_id. If a request is still in flight, it
     * returns at once, so a refresh that arrives then sends nothing of its own.
     */
    private void fetchTrendsList() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7199, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        if (isTrendsListLoading) {
            //当前正在加载则是刷新，不继续执行
            return;
        }
        isTrendsListLoading = true;
        if (mPresenter != null) {
            mPresenter.fetchTrendsInfo(tab, page, topic_id, last_id);
        }
    }

    /**
     * Inflating against trendsRcv with attach=false gives the footer layout params that match the
     * RecyclerView without adding it as a child. The null-root branch is only used before
     * trendsRcv exists.
     */
    private View getFooterView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7200, new Class[0], View.class);
            if (localPatchProxyResult.isSupported) {
                return (View) localPatchProxyResult.result;
            }
        }

        View view = null;
        if (trendsRcv != null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, trendsRcv, false);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, null);
        }

        return view;
    }


    @Override
    public void onResume() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7201, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        super.onResume();
        // Another screen can set "trend_state" to "success" to ask for a refresh when this
        // fragment resumes. switchDataToFetch clears the value, so each request triggers one
        // refresh.
        String state = SharedPreferencesEditor.getString("trend_state");
        if ("success".equals(state)) {
            onRefresh();
        }

    }

    private void showLoadSuccessView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7202, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // The visibility checks skip setVisibility calls that would change nothing.
        if (noDataRel.getVisibility() != View.GONE) {
            noDataRel.setVisibility(View.GONE);
        }
        if (trendsRcv.getVisibility() != View.VISIBLE) {
            trendsRcv.setVisibility(View.VISIBLE);

        }
    }

    private void showErrorView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7203, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // On page 1 there is nothing to keep, so the no-data view replaces the list. On later
        // pages the rows already loaded stay visible.
        if (page == 1) {
            trendsRcv.setVisibility(View.GONE);
            noDataRel.setVisibility(View.VISIBLE);
        } else {
            trendsRcv.setVisibility(View.VISIBLE);
            noDataRel.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging to page 1 with no cursor and sets isRefresh to block load-more. It then
     * fetches the recommended topics and the first page of trends.
     */
    public void onRefresh() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7204, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        isRefresh = true;
        page = 1;
        last_id = 0;
        fetchRecommendTopicList();
        switchDataToFetch();
    }

    private void fetchRecommendTopicList() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7205, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (mPresenter != null) {
            // The arguments are fixed here; their meaning is defined by the presenter.
            mPresenter.fetchTopicListInfo(2, 0);
        }
    }

    /**
     * 根据tab判断获取列表数据的方式
     */
    private void switchDataToFetch() {
        // For a tab that needs login while the user is logged out, no request is made and the
        // error or no-data view is shown instead. Otherwise it clears the refresh request flag,
        // then loads local data, then fetches the list.
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7206, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        if (isNeedLogin() && !DynamicIn.INSTANCE.isLogin()) {
            showErrorView();
            return;
        }
        SharedPreferencesEditor.putString("trend_state", "");
        LogUtil.d("trendType " + trendType);
        localData();
        fetchTrendsList();

    }

    private boolean isNeedLogin() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7207, new Class[0], Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return (Boolean) localPatchProxyResult.result;
            }
        }

        // Re-reads tab from the arguments instead of relying on the field, so the answer reflects
        // the value passed to newInstance.
        tab = getArguments().getInt(KEY_TAB);
        if (tab == 3) {
            return true;
        }
        return false;
    }

    private int getLastId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7208, new Class[0], Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }

        // Returns 0 when the list is empty or the last id is null or empty. Otherwise it parses
        // the last item's id as an int, e.g. "1205" gives 1205.
        int value = 0;
        if (trendsDatas != null && trendsDatas.size() > 0) {
            LogUtil.i("TAG get last content: " + trendsDatas.get(trendsDatas.size() - 1).toString());
            String id = trendsDatas.get(trendsDatas.size() - 1).id;
            if (id != null && !id.equals("")) {
                value = Integer.valueOf(id);
            }
        }
        return value;
    }

    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7209, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        super.onDestroyView();
        LogUtil.d("fragmentlist onDestroy() " + tab);
        if (mPresenter != null) {
            // Lets the presenter release its work when the view goes away.
            mPresenter.onDestroy();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7210, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        LogUtil.d("requestCode " + requestCode + " resultcode: " + resultCode);
        // Only results from TrendsDetailActivity with its RESULT_CODE and non-null data are
        // applied. The returned position is an adapter position, so data lookups subtract the
        // header count while notifyItemChanged uses it unchanged.
        if (data != null) {
            if (requestCode == REQUEST_CODE) {
                if (resultCode == TrendsDetailActivity.RESULT_CODE) {
                    final int position = data.getIntExtra("position", 0);
                    final int likestate = data.getIntExtra("like_state", 0);
                    final int commentCount = data.getIntExtra("comment_count", 0);
                    // When comment data is absent, the row's comments stay as they were. An empty
                    // list clears them, and a non-empty list replaces them.
                    if (data.getStringArrayListExtra("comment_datas") != null) {
                        LogUtil.d("comment data is not null");
                        if (data.getStringArrayListExtra("comment_datas").size() > 0) {
                            List<TrendsListBean.Trend.Comments> list = new ArrayList<TrendsListBean.Trend.Comments>();
                            List<String> stringList = data.getStringArrayListExtra("comment_datas");
                            for (String str : stringList) {
                                // Each entry has the form name/content[/to_name]. For example,
                                // "A/hi/B" gives name A, content hi and to_name B, while "A/hi"
                                // gives to_name "".
                                String[] strs = str.split("/");
                                TrendsListBean.Trend.Comments comment = new TrendsListBean.Trend.Comments();
                                LogUtil.d("str length: " + strs.length);
                                comment.name = strs[0];
                                comment.content = strs[1];
                                if (strs.length == 3) {
                                    if (!TextUtils.isEmpty(strs[2])) {
                                        comment.to_name = strs[2];
                                    } else {
                                        comment.to_name = "";
                                    }
                                } else {
                                    comment.to_name = "";
                                }
                                list.add(comment);
                            }
                            mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).comments = list;
                            mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).commentsCount = commentCount;
                            mRcvAdapter.notifyItemChanged(position);
                        } else {
                            mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).comments.clear();
                            mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).commentsCount = commentCount;
                            mRcvAdapter.notifyItemChanged(position);
                        }

                    }
                    LogUtil.d("resultcode: " + resultCode + " position: " + position + " likestate: " + likestate);
                    // A like_state of 0 means no change. Otherwise zanCount moves by isZan -
                    // likestate, where 1 is liked and 2 is not liked. Going from 2 to 1 adds one
                    // (count 5 becomes 6), going from 1 to 2 removes one, and an equal state
                    // leaves the count alone.
                    if (likestate != 0) {
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).zanCount = mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).isZan - likestate + mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).zanCount;
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).isZan = likestate;
                        mRcvAdapter.notifyItemChanged(position);
                    }

                }
            }
        }

    }

    @Override
    public void showLoadingDialog(boolean isNeedShowLoading) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void hideRefreshProgress() {
        // The only place isRefresh is cleared, which lets onLoadMore run again.
        isRefresh = false;
    }

    @Override
    public void showBanner(List<TrendsListBean.Banner> banners) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{banners}, this, changeQuickRedirect, false, 7211, new Class[]{List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        //直接父类设置
        if (getParentFragment() instanceof TrendsHomeFragment) {
            ((TrendsHomeFragment) getParentFragment()).setBannerData(banners);
        }
    }

    @Override
    public void showTrendsListView(List<TrendsListBean.Trend> trends) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{trends}, this, changeQuickRedirect, false, 7212, new Class[]{List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // The loading flag is cleared before anything else, so later scrolls can request again
        // even if the rest of this method returns early.
        isTrendsListLoading = false;
        showLoadSuccessView();
        // Page 1 replaces the whole list with a full reset and the initial footer. A null result
        // leaves it empty.
        if (page == 1) {
            if (trendsDatas == null) {
                trendsDatas = new ArrayList<>();
            } else {
                trendsDatas.clear();
            }
            if (trends != null) {
                trendsDatas.addAll(trends);
            }

            mRcvAdapter.setDatas(trendsDatas, TrendsCotentListAdapter.FOOTRE_STATE_INIT);
            mRcvAdapter.notifyDataSetChanged();
        } else {
            LogUtil.i("get datas  " + trends.toString());
            // A full page appends and keeps the load-more footer. The inserted range starts after
            // the existing rows plus headers. For example, with 1 header and 14 rows, adding 7
            // gives size 21, so the insert starts at 21+1-7=15 with a count of 7.
            if (trends.size() >= eachPageDataNum) {
                trendsDatas.addAll(trends);
                mRcvAdapter.setDatas(trendsDatas, TrendsCotentListAdapter.FOOTRE_STATE_LOAD_MORE);
                LogUtil.d("showTrendsListView 2: " + System.currentTimeMillis());
                if (page == 1) {
                    mRcvAdapter.notifyDataSetChanged();
                } else {
                    mRcvAdapter.notifyItemRangeInserted(trendsDatas.size() + mRcvAdapter
                            .getHeadersCount() - trends.size(), trends.size());
                }
            } else {/*没有更多数据*/
                // A short page still appends, then marks the footer as having no more data. If the
                // list ends up empty, the no-data view is shown instead.
                LogUtil.i("get datas no more data" + trends);
                trendsDatas.addAll(trends);
                if (trendsDatas != null && trendsDatas.size() > 0) {
                    mRcvAdapter.setDatas(trendsDatas, TrendsCotentListAdapter.FOOTER_STATE_NO_DATA);
                    if (page == 1) {
                        mRcvAdapter.notifyDataSetChanged();
                    } else {
                        mRcvAdapter.notifyItemRangeInserted(trendsDatas.size() + mRcvAdapter
                                .getHeadersCount() - trends.size(), trends.size());
                    }
                } else {
                    trendsRcv.setVisibility(View.GONE);
                    noDataRel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showTrendsErrorView(Throwable e) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7213, new Class[]{Throwable.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // Clears the loading flag so a later refresh or scroll can retry, then shows the empty
        // view on page 1 or keeps the list on later pages.
        isTrendsListLoading = false;
        showErrorView();
    }

    @Override
    public void showRecommendTopicView(TopicListDataBean topicLists) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{topicLists}, this, changeQuickRedirect, false, 7214, new Class[]{TopicListDataBean.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // Casts the parent directly, so this callback expects to be hosted inside
        // TrendsHomeFragment.
        TrendsHomeFragment trendsHomeFragment = (TrendsHomeFragment) getParentFragment();
        trendsHomeFragment.showMindsGroup(topicLists);

    }

    @Override
    public void showRecommendTopicErrorView(Throwable e) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7215, new Class[]{Throwable.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        LogUtil.i("Recommend Topic Fetch Failed: " + e.toString());
    }

    @Override
    public void showDisLikeView(View view, int position, ZanResult data, List<TrendsListBean.Trend> datasBean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), data, datasBean}, this, changeQuickRedirect, false, 7216, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // 2 marks the item as not liked. The count and icon change directly on the row's view
        // instead of through the adapter, and then the like lock is released.
        datasBean.get(position).isZan = 2;
        datasBean.get(position).zanCount--;
        ((ImageView) view.findViewById(R.id.item_trend_zan_iv)).setImageResource(R.drawable.icon_warm_nor);
        ((TextView) view.findViewById(R.id.text_zan_num)).setText(String.valueOf(datasBean.get(position).zanCount));
        startLikeViewAnimation(view.findViewById(R.id.item_trend_zan_iv), position);
        isDoLikeAction = false;
    }

    @Override
    public void showLikedView(View view, int position, ZanResult data, List<TrendsListBean.Trend> datasBean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), data, datasBean}, this, changeQuickRedirect, false, 7217, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // Records the like event before updating the row. 1 marks the item as liked, matching the
        // value onActivityResult compares against.
        BuryPointUtils.getInstance().createMap().put("warmth_dynamic_name", datasBean.get(position).title)
                .put("warmth_dynamic_ID", datasBean.get(position).id)
                .put("warmth_category", datasBean.get(position).topicTitle)
                .put("warmth_way", "动态流页面")
                .burryPoint("Warmth_dynamic");

        datasBean.get(position).isZan = 1;
        datasBean.get(position).zanCount++;
        ((ImageView) view.findViewById(R.id.item_trend_zan_iv)).setImageResource(R.drawable.icon_warm_sel);
        ((TextView) view.findViewById(R.id.text_zan_num)).setText(datasBean.get(position).zanCount + "");
        startLikeViewAnimation(view.findViewById(R.id.item_trend_zan_iv), position);
        isDoLikeAction = false;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7218, new Class[]{Bundle.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void showTopTrendsView(List<TrendsListBean.ExtData> extData) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{extData}, this, changeQuickRedirect, false, 7219, new Class[]{List.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        //直接父类设置
        if (extData != null && extData.size() > 0) {
            ((TrendsHomeFragment) getParentFragment()).showTopTrend(extData);
        }
    }

    @Override
    public void showToast(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7220, new Class[]{String.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        ToastUtil.toastShort(getActivity(), msg);
    }

    @Override
    public void showLikeActionFailed() {
        // Releases the like lock after a failed request so the user can tap again.
        isDoLikeAction = false;
    }

    private void startLikeViewAnimation(final View view, final int position) {
        if (changeQuickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7221, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // Both axes grow to 1.5x and shrink back together over 500 ms, giving a single pulse on
        // the like icon.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        animatorSet.start();
    }

}
