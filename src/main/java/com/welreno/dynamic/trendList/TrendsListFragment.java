/*
 * Shows a paged feed of trends in a RecyclerView, with optional pull-to-refresh, header rows and
 * like and comment handling, as the view half of a presenter pair. Setup is lazy: afterViewCreated
 * and onVisible call lazyLoad, which reads the arguments, builds the list and starts the first
 * refresh once the view is prepared and visible. onRefresh and the idle-scroll check go through
 * switchDataToFetch to the presenter, which answers through the ITrendsListView callbacks that
 * fill trendsDatas, the list the adapter also holds. Flags such as isTrendsListLoading,
 * isTopicLoading and isDoLikeAction are set before a request and cleared in its callbacks, so each
 * kind of request runs at most once at a time.
 */
package com.welreno.dynamic.trendList;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.RecommendTopic;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.topic.AllTopicActivity;
import com.welreno.dynamic.trendList.adapter.RecommendTopAdapter;
import com.welreno.dynamic.trendList.adapter.RecommendTopicListAdapter;
import com.welreno.dynamic.trendList.adapter.TrendsListAdapter;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.dynamic.trendsHome.TrendsHomeFragment;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager;
import com.welreno.ydlcommon.view.widgets.MultiSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrendsListFragment extends BaseLazyFragment implements ITrendsListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for TrendsDetailActivity; onActivityResult applies a result only when this code
     * comes back.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Argument keys written by newInstance and read back in initDatas and isNeedLogin.
     */
    public final static String KEY_TAB = "tab";
    public final static String KEY_TOPIC_ID = "topic_id";
    public final static String KEY_TREND_TYPE = "trend_type";
    public final static String KEY_USER_ID = "trend_user_id";

    /**
     * Values for the trend-type argument. Default and topicTrend load through fetchPhpTrendsInfo;
     * any other non-empty type loads the trends of the user id argument.
     */
    public final static String TREND_TYPE_DEFAULT = "default";
    public final static String TREND_TYPE_TOPIC_TREND = "topicTrend";
    public final static String TREND_TYPE_USER_TREND = "userTrend";
    public final static String TREND_TYPE_MY_TREND = "myTrend";


    @BindView(R2.id.image_scroll_top)
    FloatingActionButton btnScrollTop;

    @BindView(R2.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R2.id.trends_rcv)
    RecyclerView trendsRcv;

    @BindView(R2.id.swip_container)
    MultiSwipeRefreshLayout swl;

    @BindView(R2.id.norescord_rel)
    RelativeLayout noDataRel;

    /**
     * True once the view is ready and setup has not yet run; lazyLoad clears it after setup, and
     * onVisible sets it again while a login-only tab waits for login.
     */
    protected boolean isPrepared;

    //页面数据池
    List<TrendsListBean.Trend> trendsDatas;
    /**
     * Shown by the recommended-topic header; replaced as a whole when topic data arrives.
     */
    private List<RecommendTopic> recommendTopicDatas;
    //主适配器
    TrendsListAdapter mRcvAdapter;
    /**
     * Header rows for tab 1 with the default type, built once by getHeaderCount; null means not
     * built yet.
     */
    private View[] headers;
    private RecyclerView.OnScrollListener mScrollListener;
    private TrendsListPresenter mPresenter;
    private RecommendTopicListAdapter mRecommendTopicListAdapter;

    //fragment params
    private int tab;
    /**
     * Page number for the next request; reset to 1 on refresh and raised by one on each load-more.
     */
    private int page;
    private int topic_id;
    /**
     * Id of the last loaded trend, sent with later pages; 0 means start from the beginning.
     */
    private int last_id;
    private String trendType;
    private String userid;
    private boolean isTopicLoading;
    private boolean isRefresh;
    private boolean isDoLikeAction;

    /**
     * Layout positions taken in onScrolled and read later by the idle-scroll check and by
     * scrollToTop.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private boolean isTrendsListLoading;
    private RecommendTopAdapter mRecommendTopAdapter;
    private RecyclerView mRecommendTopRcv;
    /**
     * Page size. A response with fewer items than this marks the end of the list in the footer.
     */
    private final int eachPageDataNum = 20;

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; an empty or null
     * trendType is later treated as the default type.
     */
    public static TrendsListFragment newInstance(int tab, int topicId, String trendType, String userId) {
        TrendsListFragment fragment = new TrendsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB, tab);
        bundle.putInt(KEY_TOPIC_ID, topicId);
        bundle.putString(KEY_TREND_TYPE, trendType);
        bundle.putString(KEY_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        // The view now exists; if the fragment is also visible, lazyLoad runs setup right away.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trends_list;
    }

    @Override
    public void lazyLoad() {
        // Outside lazy mode the fragment counts as visible at once, so setup runs as soon as the
        // view is ready.
        if (!isUseLazyMode) {
            isVisible = true;
        }
        // Setup runs only when both flags hold, and clearing isPrepared afterwards stops later
        // visibility changes from running it again.
        if (isPrepared && isVisible) {
            initDatas();
            initViews();
            onRefresh();
            isPrepared = false;
        }
    }

    @Override
    public TrendsListFragment setIsUseLazyMode(boolean useLazyMode) {
        super.setIsUseLazyMode(useLazyMode);
        return this;
    }

    private void initViews() {
        // User and topic lists turn off pull-to-refresh and nested scrolling; every other type
        // registers this fragment as the refresh listener.
        if (trendType.equals(TREND_TYPE_USER_TREND) || trendType.equals(TREND_TYPE_TOPIC_TREND)) {
            swl.setEnabled(false);
            trendsRcv.setNestedScrollingEnabled(false);

        } else {
            swl.setViewGroup(trendsRcv);
            swl.setOnRefreshListener(this);
            swl.setColorSchemeResources(R.color.main_theme_blue);
        }
        initRecyclerView();
    }

    /**
     * Resets the in-flight flags and reads the arguments; must run before initViews, which
     * compares trendType with the type constants.
     */
    private void initDatas() {
        isTopicLoading = false;
        isRefresh = false;
        isDoLikeAction = false;
        isTrendsListLoading = false;
        mPresenter = new TrendsListPresenter(TrendsListFragment.this);
        tab = getArguments().getInt(KEY_TAB);
        topic_id = getArguments().getInt(KEY_TOPIC_ID);
        trendType = getArguments().getString(KEY_TREND_TYPE);
        // An empty or missing type falls back to the default, so later calls on trendType never
        // see null.
        trendType = (TextUtils.isEmpty(trendType)) ? TREND_TYPE_DEFAULT : trendType;
        userid = getArguments().getString(KEY_USER_ID);

        page = 1;
        last_id = 0;
    }

    private void initRecyclerView() {
        // The same list object goes to the adapter, so filling trendsDatas and then notifying the
        // adapter is enough to update the rows.
        trendsDatas = new ArrayList<>();
        mRcvAdapter = new TrendsListAdapter(getActivity(), trendsDatas);
        mRcvAdapter.setOnItemClickListener(new TrendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemLikeClick(View v, int position, List<TrendsListBean.Trend> datas) {
                doLikeAction(v, position, datas);
            }

            @Override
            public void onItemCommentClick(int imagesPosition, int videosPosition, int positon) {
                // Adapter positions include header rows, so the trend index is the position minus
                // the header count; with two headers, position 5 is trendsDatas index 3.
                BuryPointUtils.getInstance().createMap()
                        .put("dynamic_name", trendsDatas.get(positon - mRcvAdapter.getHeadersCount()).title)
                        .put("dynamic_ID", trendsDatas.get(positon - mRcvAdapter.getHeadersCount()).id)
                        .put("dynamic_type", trendsDatas.get(positon - mRcvAdapter.getHeadersCount()).topicTitle)
                        .burryPoint("Comment_dynamic");
                // Opens the detail screen the same way as a plain item click, but with the flag
                // set to true; the result comes back to onActivityResult.
                TrendsDetailActivity.startForResult(TrendsListFragment.this, imagesPosition, videosPosition, true, positon, REQUEST_CODE);
            }

            @Override
            public void onItemClick(int imagesPosition, int videosPosition, int positon) {
                TrendsListBean.Trend trend = trendsDatas.get(positon - mRcvAdapter.getHeadersCount());
                // Ad items open an H5 page and report the click. Both the response and any error
                // of that report are ignored.
                if (trend.isAd == 1) {
                    NewH5Activity.start(getContext(), new H5Params(trend.url,
                            null, trend.share));
                    //点击计数接口跳转
                    RetrofitUtils.adClickCount(new Command.AdClickCount(trend.focId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(listBaseResponse -> {},throwable -> {});

                } else {
                    BuryPointUtils.getInstance().createMap()
                            .put("dynamic_ID", trend.id)
                            .put("dynamic_name", trend.title)
                            .put("dynamic_type", trend.topicTitle)
                            .burryPoint("Dynamic_click");
                    // The adapter position, headers included, is passed on and comes back in the
                    // result's position extra.
                    TrendsDetailActivity.startForResult(TrendsListFragment.this, imagesPosition, videosPosition, false, positon, REQUEST_CODE);
                }
            }
        });

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        trendsRcv.setAdapter(mRcvAdapter);
        trendsRcv.setLayoutManager(layoutManager);
        // Turns off change animations, so rows updated with notifyItemChanged after a like or
        // comment redraw without a cross-fade.
        trendsRcv.getItemAnimator().setChangeDuration(0);
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a resting list is checked, so one fling past the end asks for at most one
                // next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // True when the last visible index is the last adapter item; with 23 items and
                    // last visible index 22, 23 <= 23 holds.
                    if (totalItemCount <= (lastVisibleItem + 1)) {
                        // A list that fits on one screen does not page, and an empty or
                        // still-loading list is skipped. Last id and page are set before the fetch
                        // reads them.
                        if (totalItemCount > visibleItemCount && visibleItemCount > 0 && !isTrendsListLoading) {
                            isRefresh = false;
                            last_id = getLastId();
                            LogUtil.i("loadMore last id: " + last_id + " page: " + page);
                            page = page + 1;
                            switchDataToFetch();
                        }
                    }
                    // Once the list has scrolled ten or more rows down, the parent
                    // TrendsHomeFragment, if it is one, is asked to show its showcase.
                    int firstCompleteVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstCompleteVisibleItemPosition >= 10){
                        Fragment parentFragment = getParentFragment();
                        if(parentFragment != null && parentFragment instanceof TrendsHomeFragment){
                            ((TrendsHomeFragment) parentFragment).displayShowCase();
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    //檢查到recyclerView到了頂端
                    if (!recyclerView.canScrollVertically(-1)) {
                        // Cancelling first stops a running show animation from fighting the hide.
                        btnScrollTop.animate().cancel();
                        btnScrollTop.animate()
                                .scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
                                .setDuration(200)
                                .setInterpolator(new FastOutLinearInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {

                                    // Set when the hide animation is cancelled, so a show that
                                    // takes over is not undone by onAnimationEnd hiding the
                                    // button.
                                    private boolean mCancelled;

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        if (btnScrollTop != null) {
                                            btnScrollTop.setVisibility(View.VISIBLE);
                                        }
                                        mCancelled = false;
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        mCancelled = true;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mCancelled) {
                                            return;
                                        }
                                        if (btnScrollTop != null) {
                                            btnScrollTop.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                    } else if (btnScrollTop.getVisibility() != View.VISIBLE || btnScrollTop.getAlpha() < 1.0f) {
                        // Runs only while the button is hidden or part faded, so scrolling with
                        // the button fully shown starts no new animation.
                        btnScrollTop.animate().cancel();
                        btnScrollTop.setVisibility(View.VISIBLE);
                        btnScrollTop.animate()
                                .scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                                .setDuration(200)
                                .setInterpolator(new FastOutLinearInInterpolator())
                                .setListener(null);
                    }
                    // Stores positions for the idle-state check and scrollToTop; any exception
                    // here is only printed, so one bad frame does not end scrolling.
                    WrapContentLinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    visibleItemCount = layoutManager.getChildCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        trendsRcv.addOnScrollListener(mScrollListener);

        // The footer is a progress row; the load-more or no-more-data state passed to setDatas is
        // applied to it.
        mRcvAdapter.addFooterView(getFooterView());
        // Clearing headers makes getHeaderCount build fresh header views for this adapter and not
        // reuse views from an earlier one.
        headers = null;
        // When the count is above zero, getHeaderCount has just filled headers, so the loop cannot
        // see null.
        if (getHeaderCount() > 0) {
            for (int i = 0; i < headers.length; i++) {
                mRcvAdapter.addHeaderView(headers[i]);
            }
        }
    }

    /**
     * Guests are sent to login. For logged-in users isDoLikeAction stops a second tap until
     * showLikedView, showDisLikeView or showLikeActionFailed clears it.
     */
    final void doLikeAction(View v, int position, List<TrendsListBean.Trend> datas) {
        if (!DynamicIn.INSTANCE.isLogin()) {
            startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
        } else if (!isDoLikeAction) {
            isDoLikeAction = true;
            // Here position is an index into datas, not an adapter position. The id must be
            // numeric, or Integer.valueOf throws NumberFormatException.
            mPresenter.doLikeAction(v, position, Integer.valueOf(datas.get(position).id), datas);
        }
    }

    /**
     * Builds the horizontal recommended-topic header; its adapter starts empty and is filled by
     * showRecommendTopicView.
     */
    private View getHeaderView() {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_trends_head_recommend_topic, null);
        recommendTopicDatas = new ArrayList<>();
        mRecommendTopicListAdapter = new RecommendTopicListAdapter(getActivity(), recommendTopicDatas);
        LinearLayout allTopicLin = (LinearLayout) convertView.findViewById(R.id.all_topic_lin);
        allTopicLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转查看全部话题页面
                Intent intent = new Intent(getActivity(), AllTopicActivity.class);
                // Starts the all-topics screen in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        RecyclerView headTopicRcv = (RecyclerView) convertView.findViewById(R.id.recommend_topic_rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headTopicRcv.setLayoutManager(linearLayoutManager);
        headTopicRcv.setAdapter(mRecommendTopicListAdapter);
        return convertView;
    }

    /**
     * Builds the pinned-trend header with its list hidden; showTopTrendsView shows it only when
     * there is data.
     */
    private View getRecommendTopHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_top, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecommendTopAdapter = new RecommendTopAdapter(getActivity());
        mRecommendTopRcv = (RecyclerView) view.findViewById(R.id.recy_top);
        mRecommendTopRcv.setLayoutManager(linearLayoutManager);
        mRecommendTopRcv.setAdapter(mRecommendTopAdapter);
        mRecommendTopRcv.setVisibility(View.GONE);
        return view;
    }

    /**
     * Loads the trends of the user id argument; isTrendsListLoading is cleared by
     * showTrendsListView or showTrendsErrorView.
     */
    private void fetchUserPersonalTrend() {
        LogUtil.i("TAG get param: tab: " + tab + " page: " + page + " topicId: " + topic_id + " lastId: " + last_id);
        if (!isTrendsListLoading) {
            isTrendsListLoading = true;
            mPresenter.fetchUserTrendsList(userid, page, tab);
        }
    }

    /**
     * Shared loader for default and topic lists; page, topic id and last id pick the slice.
     */
    private void fetchTrendsList() {
        if (!isTrendsListLoading) {
            isTrendsListLoading = true;
            mPresenter.fetchPhpTrendsInfo(tab, page, topic_id, last_id);
        }
    }

    /**
     * Recommended topics load only on tab 1 with the default type, which are the same cases that
     * get header rows.
     */
    private void fetchRecommendTopicList() {
        if (tab == 1 && !isTopicLoading && trendType.equals(TREND_TYPE_DEFAULT)) {
            isTopicLoading = true;
            mPresenter.fetchTopicListInfo(2, 0);
        }
    }

    /**
     * Returns 2 for tab 1 with the default type and 0 otherwise; every conversion between adapter
     * position and data index uses it.
     */
    private int getHeaderCount() {
        if (tab == 1) {
            if (trendType.equals(TREND_TYPE_DEFAULT)) {
                // 头部只创建一次，之后只返回数量
                if (headers == null) {
                    headers = new View[]{getHeaderView(), getRecommendTopHeaderView()};
                }
                return headers.length;
            }
        }
        return 0;
    }

    /**
     * Inflating with the RecyclerView as parent, not attached, gives the footer the list's layout
     * params; without the list it inflates with no parent.
     */
    private View getFooterView() {
        if (trendsRcv != null) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, trendsRcv, false);
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "success" flag forces a refresh here; switchDataToFetch clears the flag, so
        // each flag value causes one refresh.
        if ("success".equals(SharedPreferencesEditor.getString("trend_state"))) {
            onRefresh();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.d("onVisible");
        // On a login-only tab, a guest marks the fragment as prepared so that a visit after login
        // runs full setup; a logged-in user goes through lazyLoad.
        if (isNeedLogin() && !DynamicIn.INSTANCE.isLogin()) {
            isPrepared = true;
        } else if (isNeedLogin() && DynamicIn.INSTANCE.isLogin()) {
            lazyLoad();
        }
    }

    private void showLoadSuccessView() {
        if (noDataRel.getVisibility() != View.GONE) {
            noDataRel.setVisibility(View.GONE);
        }
        if (mCoordinatorLayout.getVisibility() != View.VISIBLE) {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure on the first page swaps the list for the no-record view; later pages keep what is
     * already shown.
     */
    private void showErrorView() {
        if (page == 1) {
            mCoordinatorLayout.setVisibility(View.GONE);
            noDataRel.setVisibility(View.VISIBLE);
        } else {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
            noDataRel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        LogUtil.d("TAG onRefresh");
        // The 200 ms delay goes through a Handler on the calling thread's looper. If a load is
        // still running when it fires, only the spinner is stopped.
        isRefresh = true;
        //延时再获取数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTrendsListLoading) {
                    swl.setRefreshing(false);
                    return;
                }
                // Paging restarts at page 1 with last id 0, and showTrendsListView then clears the
                // old rows.
                page = 1;
                last_id = 0;
                swl.setRefreshing(true);
                switchDataToFetch();
            }
        }, 200);
    }

    private void switchDataToFetch() {
        // On a login-only tab a guest gets a toast and the error view, and no request is made.
        if (isNeedLogin() && !DynamicIn.INSTANCE.isLogin()) {
            showToast("请登录后刷新重试！");
            showErrorView();
        } else {
            // Clears the flag that onResume checks, so the pending refresh is used up.
            SharedPreferencesEditor.putString("trend_state", "");
            LogUtil.d("trendType " + trendType);
            if (!TextUtils.isEmpty(trendType) && (trendType.equals(TREND_TYPE_DEFAULT) || trendType.equals(TREND_TYPE_TOPIC_TREND))) {
                // Topics load only with the first page of the default list, not with load-more
                // requests.
                if (page == 1 && trendType.equals(TREND_TYPE_DEFAULT)) {
                    fetchRecommendTopicList();
                }
                fetchTrendsList();
            } else if (!TextUtils.isEmpty(trendType)) {
                fetchUserPersonalTrend();
            }
        }

    }

    @OnClick({R2.id.recommend_trend_add_iv, R2.id.image_scroll_top})
    public void doClick(View view) {
        // Adding a trend needs login; the publish screen is opened with the default publish type
        // in a nested bundle.
        if (view.getId() == R.id.recommend_trend_add_iv) {
            if (!DynamicIn.INSTANCE.isLogin()) {
                startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
                LogUtil.d("start ChooseLoginWayActivity");
            } else {
                Intent intent = new Intent(getActivity().getApplicationContext(), PublishTrendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "default_publish");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.image_scroll_top) {
            scrollToTop();
        }
    }

    /**
     * Tab 3 needs a logged-in user. The tab field is also read again from the arguments here.
     */
    private boolean isNeedLogin() {
        tab = getArguments().getInt(KEY_TAB);
        if (tab == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the id of the last loaded trend, or 0 when the list is empty or that id is null or
     * empty. A non-numeric id throws NumberFormatException.
     */
    private int getLastId() {
        if (trendsDatas != null && trendsDatas.size() > 0) {
            LogUtil.i("TAG get last content: " + trendsDatas.get(trendsDatas.size() - 1).toString());
            String lastId = trendsDatas.get(trendsDatas.size() - 1).id;
            if (lastId == null || lastId.equals("")) {
                return 0;
            }
            return Integer.valueOf(lastId);
        }
        return 0;
    }

    public void scrollToTop() {
        // From far down it first jumps to row 10, so the smooth scroll covers at most ten rows;
        // from row 25 it jumps to 10 and glides to 0.
        if (firstVisibleItem > 10) {
            trendsRcv.scrollToPosition(10);
            trendsRcv.smoothScrollToPosition(0);
        } else {
            trendsRcv.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("fragmentlist onDestroy() " + tab);
        // Calls onDestroy on the presenter and cancels the button animation, so neither works on
        // views after they are torn down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (btnScrollTop != null){
            btnScrollTop.animate().cancel();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("requestCode " + requestCode + " resultcode: " + resultCode);
        // Only results from TrendsDetailActivity with data are applied; the position extra is an
        // adapter position, headers included.
        if (data != null && requestCode == REQUEST_CODE && resultCode == TrendsDetailActivity.RESULT_CODE) {
            int position = data.getIntExtra("position", 0);
            int likestate = data.getIntExtra("like_state", 0);
            int commentCount = data.getIntExtra("comment_count", 0);
            // Comments come back as strings joined with "/". An empty list clears the row's
            // comments, and a missing list leaves them as they are.
            if (data.getStringArrayListExtra("comment_datas") != null) {
                LogUtil.d("comment data is not null");
                if (data.getStringArrayListExtra("comment_datas").size() > 0) {
                    ArrayList<TrendsListBean.Trend.Comments> comments = new ArrayList<>();
                    for (String str : data.getStringArrayListExtra("comment_datas")) {
                        // "Ann/Hi/Bob" gives name Ann, content Hi and to_name Bob; "Ann/Hi" leaves
                        // to_name empty. A string with no "/" has no split[1] and throws.
                        String[] split = str.split("/");
                        TrendsListBean.Trend.Comments cc = new TrendsListBean.Trend.Comments();
                        LogUtil.d("str length: " + split.length);
                        cc.name = split[0];
                        cc.content = split[1];
                        // to_name is set only when there are exactly three parts; any other count
                        // leaves it empty.
                        cc.to_name = split.length == 3 ? (!TextUtils.isEmpty(split[2])) ? split[2] : "" : "";
                        comments.add(cc);
                    }
                    // The row index is the position minus the header count, while
                    // notifyItemChanged uses the adapter position itself.
                    mRcvAdapter.getDatas().get(position - getHeaderCount()).comments = comments;
                    mRcvAdapter.getDatas().get(position - getHeaderCount()).commentsCount = commentCount;
                    mRcvAdapter.notifyItemChanged(position);
                } else {
                    mRcvAdapter.getDatas().get(position - getHeaderCount()).comments.clear();
                    mRcvAdapter.getDatas().get(position - getHeaderCount()).commentsCount = commentCount;
                    mRcvAdapter.notifyItemChanged(position);
                }
            }
            LogUtil.d("resultcode: " + resultCode + " position: " + position + " likestate: " + likestate);
            // A like state of 0 means no change. Otherwise the count moves by old isZan minus new
            // state: old 2 and new 1 adds one like, old 1 and new 2 removes one.
            if (likestate != 0) {
                TrendsListBean.Trend trend = mRcvAdapter.getDatas().get(position - getHeaderCount());
                int zanCount = mRcvAdapter.getDatas().get(position - getHeaderCount()).zanCount;
                trend.zanCount = mRcvAdapter.getDatas().get(position - getHeaderCount()).isZan - likestate + zanCount;
                mRcvAdapter.getDatas().get(position - getHeaderCount()).isZan = likestate;
                mRcvAdapter.notifyItemChanged(position);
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
        // The spinner stays while recommended topics are still loading; it is stopped when both
        // loads have finished.
        if (swl.isRefreshing() && !isTopicLoading) {
            swl.setRefreshing(false);
        }
    }

    @Override
    public void showBanner(List<TrendsListBean.Banner> banner) {

    }

    @Override
    public void showTrendsListView(List<TrendsListBean.Trend> trend) {
        // Clearing the flag first lets a later refresh or load-more run even when this response
        // has no list.
        isTrendsListLoading = false;
        if (trend == null || trend.size() < 0) {
            return;
        }
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            trendsDatas.clear();
        }
        LogUtil.i("get datas  " + trend.toString());
        showLoadSuccessView();
        // A full page of 20 or more keeps the load-more footer; a shorter page sets the
        // no-more-data footer.
        if (trend.size() >= eachPageDataNum) {
            trendsDatas.addAll(trend);
            mRcvAdapter.setDatas(trendsDatas, TrendsListAdapter.FOOTRE_STATE_LOAD_MORE);
            if (page == 1) {
                mRcvAdapter.notifyDataSetChanged();
            } else {
                // Inserted range starts after the headers and the old rows: with 2 headers, 40
                // rows after adding 20 gives start 22 and count 20.
                mRcvAdapter.notifyItemRangeInserted(trendsDatas.size() + getHeaderCount() - trend.size(), trend.size());
            }
        } else {
            //数据不足一页，没有更多数据
            LogUtil.i("get datas no more data" + trend);
            trendsDatas.addAll(trend);
            if (trendsDatas != null && trendsDatas.size() > 0) {
                mRcvAdapter.setDatas(trendsDatas, TrendsListAdapter.FOOTER_STATE_NO_DATA);
                if (page == 1) {
                    mRcvAdapter.notifyDataSetChanged();
                } else {
                    mRcvAdapter.notifyItemRangeInserted(trendsDatas.size() + getHeaderCount() - trend.size(), trend.size());
                }
            } else {
                // Reached when nothing has been loaded at all: the list is swapped for the
                // no-record view.
                mCoordinatorLayout.setVisibility(View.GONE);
                noDataRel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTrendsErrorView(Throwable t) {
        isTrendsListLoading = false;
        showErrorView();
    }

    @Override
    public void showRecommendTopicView(TopicListDataBean trend) {
        isTopicLoading = false;
        // An empty or missing topic list leaves the current topics in place.
        if (trend.list != null && trend.list.size() > 0) {
            recommendTopicDatas = trend.list;
            mRecommendTopicListAdapter.setDatas(recommendTopicDatas);
            mRecommendTopicListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecommendTopicErrorView(Throwable t) {
        isTopicLoading = false;
        LogUtil.i("Recommend Topic Fetch Failed: " + t.toString());
    }

    @Override
    public void showDisLikeView(View v, int position, ZanResult body, List<TrendsListBean.Trend> datas) {
        // Marks the trend as not liked (2), takes one from its count, and updates the row's icon
        // and number at once, without an adapter refresh.
        datas.get(position).isZan = 2;
        datas.get(position).zanCount = datas.get(position).zanCount - 1;
        ImageView zan = (ImageView) v.findViewById(R.id.item_trend_zan_iv);
        zan.setImageResource(R.drawable.newsfeed_like);
        TextView zan_num = (TextView) v.findViewById(R.id.text_zan_num);
        zan_num.setText(datas.get(position).zanCount + "");
        View animView = v.findViewById(R.id.item_trend_zan_iv);
        startLikeViewAnimation(animView, position);
        // Clearing the guard here allows the next like tap.
        isDoLikeAction = false;
    }

    @Override
    public void showLikedView(View v, int position, ZanResult body, List<TrendsListBean.Trend> datas) {
        // Sends an analytics event for the like before the row's model and views are updated.
        BuryPointUtils.getInstance().createMap()
                .put("warmth_dynamic_name", datas.get(position).title)
                .put("warmth_dynamic_ID", datas.get(position).id)
                .put("warmth_category", datas.get(position).topicTitle)
                .put("warmth_way", "动态流页面")
                .burryPoint("Warmth_dynamic");
        // Marks the trend as liked (1) and adds one to its count, the state onActivityResult later
        // compares with.
        datas.get(position).isZan = 1;
        datas.get(position).zanCount = datas.get(position).zanCount + 1;
        ImageView zan = (ImageView) v.findViewById(R.id.item_trend_zan_iv);
        zan.setImageResource(R.drawable.newsfeed_like_sel);
        TextView zan_num = (TextView) v.findViewById(R.id.text_zan_num);
        zan_num.setText(datas.get(position).zanCount + "");

        View animView = v.findViewById(R.id.item_trend_zan_iv);
        startLikeViewAnimation(animView, position);
        isDoLikeAction = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showTopTrendsView(List<TrendsListBean.ExtData> data) {
        // The pinned-trend list stays hidden until non-empty data arrives.
        if (data != null && data.size() > 0) {
            mRecommendTopRcv.setVisibility(View.VISIBLE);
            mRecommendTopAdapter.setExtData(data);
            mRecommendTopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastShort(getActivity(), msg);
    }

    @Override
    public void showLikeActionFailed() {
        //点赞动作失败的情况下进行操作
        isDoLikeAction = false;
    }

    private void startLikeViewAnimation(View v, int position) {
        // 改变大小的动画
        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator animatorTwo = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.5f, 1.0f);
        // 动画合集
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(animatorOne, animatorTwo);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animatorSet.start();
    }
}
