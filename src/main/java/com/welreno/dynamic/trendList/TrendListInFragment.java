/*
 * Shows a paged list of trends in a RecyclerView, either for a topic tab or for one member, and
 * keeps it in step with likes and comments made on the detail screen. Arguments stored by
 * newInstance are read in onAttach and initFileds. onCreateView then builds the adapter and scroll
 * listener and calls fetchDatas, which asks TrendsListPresenter for data; results come back
 * through the ITrendsListView callbacks such as showTrendsListView and showTrendsErrorView. The
 * fields page, last_id, topicId and isTrendsListLoading are shared by scrolling, lifecycle
 * callbacks and mHandler, which the host activity uses to post topic or member refreshes.
 */
package com.welreno.dynamic.trendList;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.BaseFragment;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.dynamic.trendList.adapter.TrendsListAdapter;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.dynamic.trendsHome.TrendsHomeFragment;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrendListInFragment extends BaseFragment implements ITrendsListView {
    /**
     * Static hook read by PatchProxy.isSupport at the top of most methods here; when that check
     * succeeds the call goes to PatchProxy.accessDispatch or accessDispatchVoid and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are set by ButterKnife.bind in onCreateView and released again by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R2.id.trendsRcv)
    RecyclerView trendsRcv;
    @BindView(R2.id.mTrendNoDataIv)
    ImageView mTrendNoDataIv;
    @BindView(R2.id.mTrendNoDataTv)
    TextView mTrendNoDataTv;
    @BindView(R2.id.mTrendNoDataRel)
    NestedScrollView mTrendNoDataRel;
    /**
     * Created in initFileds and told to finish in onDestroy.
     */
    private TrendsListPresenter mPresenter;
    TrendsListAdapter mRcvAdapter;

    /**
     * Set just before a list request goes to the presenter and cleared in showTrendsListView or
     * showTrendsErrorView; while true, getTopicTrends and getMemberTrends send nothing.
     */
    private boolean isTrendsListLoading = false;//是否正在加载中
    /**
     * Cleared only by showLikedView, showDisLikeView and showLikeActionFailed, so a second tap is
     * ignored until one of them runs.
     */
    private boolean isDoLikeAction = false;//是否正在点赞中
    /**
     * Set by mHandler when a topic refresh arrives during a load; the next list result or error is
     * then discarded and fetchDatas runs again with the new topicId.
     */
    private boolean isTopicChangePending = false;
    /**
     * One-based page number: reset to 1 by mHandler and onResume, incremented by the scroll
     * listener before each load-more; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;
    /**
     * Parsed with Integer.valueOf in getTopicTrends; mHandler replaces it from message.obj, and
     * MEMBER_REFRESH sets it back to "0".
     */
    private String topicId = "0";//话题话题id
    /**
     * Overwritten in onAttach from the arguments; "1" and "2" decide which topic refresh message
     * mHandler reacts to, and the value is parsed to an int for the presenter.
     */
    private String tab = "1";
    /**
     * At most one of these two is set, depending on the host activity type seen in onAttach.
     */
    private MembersActivity membersActivity;
    private TopicDetailActivity topicDetailActivity;
    /**
     * Chooses the request path in fetchDatas: "default" loads topic trends, "member_trend" loads
     * one user's trends, and any other value loads nothing.
     */
    private String trendType;//动态类型
    private String userId;//动态所属用户id

    Unbinder unbinder;
    Context context;
    /**
     * Layout figures refreshed in onScrolled and read in onScrollStateChanged to decide whether
     * the end of the list is on screen.
     */
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItem;
    int firstVisibleItem;
    /**
     * The same list object is passed to the adapter's constructor and to setDatas, and is changed
     * in place before each notify call.
     */
    List<TrendsListBean.Trend> trendsDatas;
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Filled by getLastId before each load-more and sent with page to fetchTrendsInfo; initFileds
     * resets it to 0.
     */
    private int last_id = 0;//最后一条动态id

    public static TrendListInFragment newInstance(String tab, String topicId, String getTrendtype, String user_id) {
        if (PatchProxy.isSupport(new Object[]{tab, topicId, getTrendtype, user_id}, null, changeQuickRedirect, true, 6796, new Class[]{String.class, String.class, String.class, String.class}, TrendListInFragment.class)) {
            return (TrendListInFragment) PatchProxy.accessDispatch(new Object[]{tab, topicId, getTrendtype, user_id}, null, changeQuickRedirect, true, 6796, new Class[]{String.class, String.class, String.class, String.class}, TrendListInFragment.class);
        }
        // The four keys stored here are read back in onAttach (tab) and initFileds (topic_id,
        // GetTrendType, Trend_User_id).
        TrendListInFragment newsfragment = new TrendListInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putString("topic_id", topicId);
        bundle.putString("GetTrendType", getTrendtype);
        bundle.putString("Trend_User_id", user_id);
        newsfragment.setArguments(bundle);
        return newsfragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6797, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 6797, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // getArguments is expected to be non-null, which holds for fragments created through
        // newInstance.
        tab = getArguments().getString("tab");
        LogUtil.d("onAttach tab: " + tab);
        // The host activity receives mHandler together with this tab so it can post refresh
        // messages; mHandler already exists here because field initializers run when the fragment
        // is constructed, before onAttach.
        if (context instanceof TopicDetailActivity) {
            topicDetailActivity = (TopicDetailActivity) context;
            topicDetailActivity.setHandler(mHandler, tab);
        } else if (context instanceof MembersActivity) {
            membersActivity = (MembersActivity) context;
            membersActivity.setHandler(mHandler, tab);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6798, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6798, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_trend_list_in, container, false);
        // Binding must come first because initView touches the bound views; initFileds must
        // precede initView, which reads trendType, and fetchDatas needs the presenter and adapter
        // created by both.
        unbinder = ButterKnife.bind(this, view);
        initFileds();
        initView();
        fetchDatas();
        return view;
    }

    private void initFileds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6799, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("initFileds");
        // Resetting both guards means a recreated view never starts with a load or like marked as
        // in progress.
        isTrendsListLoading = false;
        isDoLikeAction = false;
        mPresenter = new TrendsListPresenter(this);
        context = getActivity().getApplicationContext();
        topicId = getArguments().getString("topic_id");
        trendType = getArguments().getString("GetTrendType");
        userId = getArguments().getString("Trend_User_id");
        last_id = 0;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6800, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6800, new Class[0], Void.TYPE);
            return;
        }
        // The empty-state text depends on whether this is the default topic list or a member list.
        if ("default".equals(trendType)) {
            mTrendNoDataTv.setText("今天等你来发布咯～");
        } else {
            mTrendNoDataTv.setText("TA有点懒，点亮红心赐给他点能量");
        }
        trendsDatas = new ArrayList<>();
        mRcvAdapter = new TrendsListAdapter(getActivity(), trendsDatas);
        mRcvAdapter.setOnItemClickListener(new TrendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemLikeClick(View view, int position, List<TrendsListBean.Trend> trendData) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position), trendData}, this, changeQuickRedirect, false, 6820, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position), trendData}, this, changeQuickRedirect, false, 6820, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE);
                } else {
                    // The like path passes position straight through; doLikeAction indexes
                    // trendData with it, without any header offset.
                    doLikeAction(view, position, trendData);
                }
            }

            @Override
            public void onItemClick(int group, int child, int pos) {
                if (PatchProxy.isSupport(new Object[]{new Integer(group), new Integer(child), new Integer(pos)}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(group), new Integer(child), new Integer(pos)}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // pos is an adapter position that counts header rows, so getHeadersCount is
                // subtracted to index trendsDatas; with one header, a tap at pos 3 reads
                // trendsDatas.get(2). Taps on header rows, or any tap while the list is empty, do
                // nothing.
                if (mRcvAdapter.getHeadersCount() <= pos) {
                    if (trendsDatas.size() == 0) {
                        return;
                    }
                    TrendsListBean.Trend trendDatas = trendsDatas.get(pos -  mRcvAdapter.getHeadersCount());
                    // Items with isAd equal to 1 open their url in NewH5Activity and report the
                    // click through adClickCount on the io scheduler; both the response and any
                    // error are ignored.
                    if (trendDatas.isAd == 1){
                        NewH5Activity.start(getContext(),new H5Params(trendDatas.url,null,trendDatas.share));

                        RetrofitUtils.adClickCount(new Command.AdClickCount(trendDatas.focId))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseResponse<Object>>() {
                                    @Override
                                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }else {


                        // Other items log a click event and open TrendsDetailActivity for a result
                        // under JUMP_TREND_INFO; onActivityResult treats the returned position
                        // extra as the same kind of adapter position.
                        BuryPointUtils.getInstance()
                                .createMap()
                                .put("dynamic_ID", trendsDatas.get(pos -  mRcvAdapter.getHeadersCount()).id)
                                .put("dynamic_name", trendsDatas.get(pos -  mRcvAdapter.getHeadersCount()).title)
                                .put("dynamic_type", trendsDatas.get(pos -  mRcvAdapter.getHeadersCount()).topicTitle == null ? "" :  trendsDatas.get(pos - mRcvAdapter.getHeadersCount()).topicTitle)
                                .burryPoint("Dynamic_click");
                        TrendsDetailActivity.startForResult(TrendListInFragment.this,group, child, false, pos, DynamicConstants.JUMP_TREND_INFO);
                    }
                }
            }

            @Override
            public void onItemCommentClick(int group, int child, int pos) {
                if (PatchProxy.isSupport(new Object[]{new Integer(group), new Integer(child), new Integer(pos)}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(group), new Integer(child), new Integer(pos)}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // Same as a normal item click, but the detail screen is started with true
                    // instead of false as its fourth argument; no header or empty-list check is
                    // made on this path.
                    BuryPointUtils.getInstance()
                            .createMap()
                            .put("dynamic_name", trendsDatas.get(pos - mRcvAdapter.getHeadersCount()).title)
                            .put("dynamic_ID", trendsDatas.get(pos - mRcvAdapter.getHeadersCount()).id)
                            .put("dynamic_type", trendsDatas.get(pos - mRcvAdapter.getHeadersCount()).topicTitle)
                            .burryPoint("Comment_dynamic");
                    TrendsDetailActivity.startForResult(TrendListInFragment.this, group, child, true, pos, DynamicConstants.JUMP_TREND_INFO);
                }
            }
        });

        // Declared final so the scroll listener below can call
        // findFirstCompletelyVisibleItemPosition on it.
        final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        trendsRcv.setAdapter(mRcvAdapter);
        trendsRcv.setLayoutManager(layoutManager);
        // A zero change duration makes notifyItemChanged, used after likes and comments come back,
        // redraw a row without the default change animation.
        trendsRcv.getItemAnimator().setChangeDuration(0);
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 6825, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 6825, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                } else {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A load-more needs no running request, the last laid-out position at or past
                    // the final item, more items than are on screen, and at least one visible
                    // child. E.g. 21 items, lastVisibleItem 20 and 6 visible children pass (21 <=
                    // 21, 21 > 6); a screen showing all 5 of 5 items fails the third test, so a
                    // list that fits on screen never pages.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动，判断 最后一条显示，请求数据
                        if (!isTrendsListLoading
                                && totalItemCount <= lastVisibleItem + 1//是否是页面最底部
                                && totalItemCount > visibleItemCount
                                && visibleItemCount > 0) {
                            //请求下一页数据
                            last_id = getLastId();
                            LogUtil.i("loadMore last id: " + last_id + " page: " + page);
                            // page is raised before fetchDatas so the request asks for the next
                            // page; topic lists also send the last_id read just above.
                            page++;
                            fetchDatas();
                        }
                        // Once position 10 or later is the first fully visible row, a
                        // TrendsHomeFragment parent is asked to display its showcase; any other
                        // parent, or none, is ignored.
                        if(layoutManager.findFirstCompletelyVisibleItemPosition() >= 10){//第11item可见
                            Fragment fragment = getParentFragment();
                            if(fragment != null && fragment instanceof TrendsHomeFragment){
                                ((TrendsHomeFragment) fragment).displayShowCase();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 6826, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 6826, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                    try {

                        // The cast and the lookups are wrapped so that any exception only prints a
                        // stack trace and leaves the previous counts in place.
                        WrapContentLinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        visibleItemCount = layoutManager.getChildCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        trendsRcv.addOnScrollListener(mScrollListener);

        // The footer is added once per view; showTrendsListView later switches its state between
        // load-more and no-data through setDatas.
        mRcvAdapter.addFooterView(getFooterView());
    }

    /**
     * 按动态类型加载动态列表
     */
    private void fetchDatas() {
        if( PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0], Void.TYPE);
            return;
        }
        // localListData runs on every fetch, including load-more pages and refreshes, before the
        // request for the current trendType.
        localListData();
        LogUtil.d("trendType " + trendType);
        if ("default".equals(trendType)) {
            getTopicTrends();
        } else if ("member_trend".equals(trendType)) {
            getMemberTrends();
        }
    }

    private void localListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6802, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6802, new Class[0], Void.TYPE);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // The tab string is parsed to an int here, so it must hold only digits.
        mPresenter.localData(Integer.valueOf(tab));
    }

    /**
     * 获取动态列表数据
     */
    private void getTopicTrends() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6803, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6803, new Class[0], Void.TYPE);
            return;
        }
        // Clearing trend_state means a "success" value, which makes onResume reload the list,
        // causes that reload only once for topic lists; getMemberTrends leaves the value as it is.
        SharedPreferencesEditor.putString("trend_state", "");
        // The flag is set before the presenter is called, so a fetchDatas during a running load
        // sends nothing. Topic requests carry tab, page, topicId and last_id; member requests
        // carry userId, page and a fixed 1.
        if (!isTrendsListLoading) {
            isTrendsListLoading = true;
            mPresenter.fetchTrendsInfo(Integer.valueOf(tab), page, Integer.valueOf(topicId), last_id);
        }
    }

    /**
     * 获取用户个人主页动态列表
     */
    private void getMemberTrends() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6804, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6804, new Class[0], Void.TYPE);
            return;
        }
        if (!isTrendsListLoading) {
            isTrendsListLoading = true;
            mPresenter.fetchUserTrendsList(userId, page, 1);
        }
    }

    private View getFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6805, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6805, new Class[0], View.class);
        }
        // With the RecyclerView present, the footer is inflated with its layout params but not
        // attached; without it, the footer is inflated with no parent.
        if (trendsRcv != null) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, trendsRcv, false);
        } else {
            return LayoutInflater.from(getActivity()).inflate(R.layout.progress_item, null);
        }
    }

    private int getLastId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6806, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6806, new Class[0], Integer.TYPE);
        }
        // Returns the id of the last loaded trend as an int, or 0 for an empty list, a null id or
        // an empty id; a last item with id "1234" yields 1234.
        if (trendsDatas == null || trendsDatas.size() <= 0) {
            return 0;
        }
        LogUtil.i("TAG get last content: " + trendsDatas.get(trendsDatas.size() - 1).toString());
        String idStr = trendsDatas.get(trendsDatas.size() - 1).id;
        if (idStr == null) {
            return 0;
        }
        if (idStr.equals("")) {
            return 0;
        }
        return Integer.valueOf(idStr);
    }



    /**
     * 点赞操作
     *
     * @param v         点赞view
     * @param position  点赞item的position
     * @param trendData 点赞item
     */
    final void doLikeAction(View v, int position, List<TrendsListBean.Trend> trendData) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), trendData}, this, changeQuickRedirect, false, 6807, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position), trendData}, this, changeQuickRedirect, false, 6807, new Class[]{View.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Without a login the login screen opens and no request is made, so isDoLikeAction stays
        // false.
        if (!DynamicIn.INSTANCE.isLogin()) {
            startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
            return;
        }
        //防止点赞操作两次
        if (!isDoLikeAction) {
            isDoLikeAction = true;
            // The item id is parsed from its string form; position indexes trendData directly,
            // with no header offset.
            mPresenter.doLikeAction(v, position, Integer.valueOf(trendData.get(position).id), trendData);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6808, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6808, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // A stored "success" restarts the list from page 1 with the current data cleared; the
        // adapter is notified only when the new result arrives in showTrendsListView.
        if ("success".equals(SharedPreferencesEditor.getString("trend_state"))) {
            //加载动态列表
            page = 1;
            trendsDatas.clear();
            fetchDatas();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6809, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6809, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only results carrying data and TrendsDetailActivity.RESULT_CODE are applied; int extras
        // that are missing default to 0.
        if (data == null || resultCode != TrendsDetailActivity.RESULT_CODE) {
            return;
        }
        int position = data.getIntExtra("position", 0);
        int likeState = data.getIntExtra("like_state", 0);
        int comment_count = data.getIntExtra("comment_count", 0);
        switch (requestCode) {
            case DynamicConstants.JUMP_TREND_INFO:
                //回传点赞数据
                //get comment datas
                if (data.getStringArrayListExtra("comment_datas") != null) {
                    LogUtil.d("comment data is not null");
                    if (data.getStringArrayListExtra("comment_datas").size() > 0) {
                        List<TrendsListBean.Trend.Comments> commentsList = new ArrayList<>();
                        String[] strs;
                        TrendsListBean.Trend.Comments comment;
                        for (String str : data.getStringArrayListExtra("comment_datas")) {
                            strs = str.split("/");
                            comment = new TrendsListBean.Trend.Comments();
                            LogUtil.d("str length: " + strs.length);
                            comment.name = strs[0];
                            comment.content = strs[1];
                            if (strs.length == 3) {
                                if (!TextUtils.isEmpty(strs[2]))
                                    comment.to_name = strs[2];
                                else {
                                    comment.to_name = "";
                                }
                            } else {
                                comment.to_name = "";
                            }

                            commentsList.add(comment);
                        }
                        // The returned position is an adapter position: headers are subtracted to
                        // reach the data item, while notifyItemChanged receives the raw position.
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).comments = commentsList;
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).commentsCount = comment_count;
                        mRcvAdapter.notifyItemChanged(position);
                    } else {
                        // An empty returned list clears the item's existing comments in place
                        // instead of replacing the list object.
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).comments.clear();
                        mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).commentsCount = comment_count;
                        mRcvAdapter.notifyItemChanged(position);
                    }
                }

                LogUtil.d("resultcode: " + resultCode + " position: " + position + " likestate: " + likeState);
                // A likeState of 0 means no like change was reported. isZan is 1 when liked and 2
                // when not (see showLikedView and showDisLikeView), so the count moves by isZan
                // minus likeState: isZan 2, likeState 1 and 5 likes give 2 - 1 + 5 = 6; isZan 1
                // with likeState 2 gives one less; equal values leave the count unchanged.
                if (likeState != 0) {
                    int zanCount = mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).zanCount;
                    mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).zanCount = mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).isZan - likeState + zanCount;
                    mRcvAdapter.getDatas().get(position - mRcvAdapter.getHeadersCount()).isZan = likeState;
                    mRcvAdapter.notifyItemChanged(position);
                }
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the fragment; onAttach hands it to the host activity, and message.obj
     * carries the new topic or user id as a String.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 6827, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 6827, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            LogUtil.d("what: " + message.what + " tab: " + tab);
            switch (message.what) {
                // Each topic message is acted on only by the fragment whose tab matches:
                // NEW_REFRESH by tab "1", HOT_REFRESH by tab "2"; others just log it.
                case DynamicConstants.TOPIC_DETAIL_NEW_REFRESH:
                    if (tab.equals("1")) {
                        topicId = (String) message.obj;
                        page = 1;
                        // During a load the new topicId and page are stored, the running result
                        // is dropped and a fetch with them follows.
                        if (!isTrendsListLoading) {
                            fetchDatas();
                        } else {
                            isTopicChangePending = true;
                        }
                    }
                    break;
                case DynamicConstants.TOPIC_DETAIL_HOT_REFRESH:
                    if (tab.equals("2")) {
                        topicId = (String) message.obj;
                        page = 1;
                        if (!isTrendsListLoading) {
                            fetchDatas();
                        } else {
                            isTopicChangePending = true;
                        }
                    }
                    break;
                // A member refresh switches this fragment to member mode and restarts at page 1;
                // during a running load it only stores the new values, and no pending flag is set.
                case DynamicConstants.MEMBER_REFRESH:
                    trendType = "member_trend";
                    userId = (String) message.obj;
                    topicId = "0";
                    page = 1;
                    if (!isTrendsListLoading) {
                        fetchDatas();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6810, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6810, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mHandler != null) {
            // Drops any messages still queued on mHandler once the views are unbound.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showLoadingDialog(boolean isOptionLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOptionLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6811, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isOptionLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6811, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (trendType.equals("member_trend")) {
            showProgressDialog(getActivity().getString(R.string.dialog_loading));
        }
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6812, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6812, new Class[0], Void.TYPE);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void hideRefreshProgress() {
    }

    @Override
    public void showBanner(List<TrendsListBean.Banner> bannerList) {
    }

    @Override
    public void showTrendsListView(List<TrendsListBean.Trend> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6813, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{datas}, this, changeQuickRedirect, false, 6813, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // The loading flag is cleared first so that the fetchDatas below can send its request.
        isTrendsListLoading = false;
        if (isTopicChangePending) {
            isTopicChangePending = false;
            fetchDatas();
            return;
        }

        // Page 1 replaces the list; later pages append. A later page of 20 or more items keeps the
        // footer in load-more state, and a smaller one sets it to no-data, so a third page of 7
        // items switches the footer to no-data.
        if (page == 1) {
            showLoadSuccessView();
            trendsDatas.clear();
            trendsDatas.addAll(datas);
            mRcvAdapter.notifyDataSetChanged();
        } else {
            LogUtil.i("TAG get datas  " + datas.toString());
            if (datas.size() >= 20) {
                showLoadSuccessView();
                trendsDatas.addAll(datas);
                mRcvAdapter.setDatas(trendsDatas, TrendsListAdapter.FOOTRE_STATE_LOAD_MORE);
                mRcvAdapter.notifyDataSetChanged();
            } else {
                LogUtil.i("TAG get datas no more data" + datas);
                trendsDatas.addAll(datas);
                mRcvAdapter.setDatas(trendsDatas, TrendsListAdapter.FOOTER_STATE_NO_DATA);
                mRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showTrendsErrorView(Throwable errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 6814, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorMsg}, this, changeQuickRedirect, false, 6814, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // Same flag and pending-topic handling as in showTrendsListView.
        isTrendsListLoading = false;
        if (isTopicChangePending) {
            isTopicChangePending = false;
            fetchDatas();
            return;
        }

        // A failed first page hides the list and shows the empty-state view; a failed later page
        // keeps the already loaded list visible.
        if (page == 1) {
            mTrendNoDataRel.setVisibility(View.VISIBLE);
            trendsRcv.setVisibility(View.GONE);
        } else {
            trendsRcv.setVisibility(View.VISIBLE);
            mTrendNoDataRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendTopicView(TopicListDataBean topicListDatas) {
    }

    @Override
    public void showRecommendTopicErrorView(Throwable errorMsg) {
    }

    @Override
    public void showLikedView(View zanView, int position, ZanResult commentActionReturn, List<TrendsListBean.Trend> trendData) {
        if (PatchProxy.isSupport(new Object[]{zanView, new Integer(position), commentActionReturn, trendData}, this, changeQuickRedirect, false, 6815, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{zanView, new Integer(position), commentActionReturn, trendData}, this, changeQuickRedirect, false, 6815, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE);
            return;
        }
        // Logs the like event, then updates the item's model and the row's icon and count directly
        // through the passed view before clearing the guard.
        BuryPointUtils.getInstance().createMap()
                .put("warmth_dynamic_name", trendData.get(position).title)
                .put("warmth_dynamic_ID", trendData.get(position).id)
                .put("warmth_category", trendData.get(position).topicTitle)
                .put("warmth_way", "动态流页面")
                .burryPoint("Warmth_dynamic");
        // isZan 1 marks the trend as liked; showDisLikeView uses 2 for not liked.
        trendData.get(position).isZan = 1;
        trendData.get(position).zanCount += 1;
        ((ImageView) zanView.findViewById(R.id.item_trend_zan_iv)).setImageResource(R.drawable.newsfeed_like_sel);
        ((TextView) zanView.findViewById(R.id.text_zan_num)).setText("" + trendData.get(position).zanCount);
        startLikeViewAnimation(zanView.findViewById(R.id.item_trend_zan_iv), position);
        isDoLikeAction = false;
    }

    @Override
    public void showDisLikeView(View zanView, int position, ZanResult commentActionReturn, List<TrendsListBean.Trend> trendData) {
        if (PatchProxy.isSupport(new Object[]{zanView, new Integer(position), commentActionReturn, trendData}, this, changeQuickRedirect, false, 6816, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{zanView, new Integer(position), commentActionReturn, trendData}, this, changeQuickRedirect, false, 6816, new Class[]{View.class, Integer.TYPE, ZanResult.class, List.class}, Void.TYPE);
            return;
        }
        // Reverse of showLikedView: isZan becomes 2 and the count drops by one.
        trendData.get(position).isZan = 2;
        trendData.get(position).zanCount -= 1;
        ((ImageView) zanView.findViewById(R.id.item_trend_zan_iv)).setImageResource(R.drawable.newsfeed_like);
        ((TextView) zanView.findViewById(R.id.text_zan_num)).setText(String.valueOf(trendData.get(position).zanCount));
        startLikeViewAnimation(zanView.findViewById(R.id.item_trend_zan_iv), position);
        isDoLikeAction = false;
    }

    @Override
    public void showTopTrendsView(List<TrendsListBean.ExtData> trendId) {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLikeActionFailed() {
        // Clearing the guard allows the next tap to send a new request; the row itself is left
        // unchanged.
        isDoLikeAction = false;
    }


    private void showLoadSuccessView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6817, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6817, new Class[0], Void.TYPE);
            return;
        }
        mTrendNoDataRel.setVisibility(View.GONE);
        trendsRcv.setVisibility(View.VISIBLE);
    }

    private void startLikeViewAnimation(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6818, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6818, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both axes grow to 1.5 times and return to 1.0, played together over 500 ms in total.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(animX, animY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
            }
        });

        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6819, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6819, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The presenter exists only if onCreateView ran, hence the null check before forwarding
        // onDestroy to it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
