/*
 * Runs the home screen of the dynamic feed. A collapsing header holds a banner, up to three topic
 * blocks and a looping tip line, and sits above a ViewPager of content lists with a button for
 * publishing. Setup runs in two stages: initDataAndEvent binds the views, registers with EventBus
 * and sizes the header, then initDataAndEventLazy gives itself to TrendsHomePresenter as callBack
 * and calls fetchDats. onFetchedDatas takes the page fragments, and initViewPager installs them.
 * switchTab keeps the three tab labels in step with the pager position, and most methods first
 * offer their call to PatchProxy, skipping their own body when the result is supported.
 */
package com.welreno.dynamic.trendsHome;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.common.tools.RxImageTool;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.view.LooperTextView;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.topic.AllTopicActivity;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.dynamic.trendsHome.content.TrendsContentListFragment;
import com.welreno.dynamic.trendsHome.view.TrendsHomeBannerView;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.notification.UpdateSafeTipViewEvent;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.StatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrendsHomeFragment extends BaseFragment implements ITrendHomeView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class and its anonymous
     * listeners. When an installed redirect reports a call as supported, that method's own body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.v_banner)
    TrendsHomeBannerView v_banner;
    @BindView(R2.id.looperTextView)
    LooperTextView mLooperTextView;
    @BindView(R2.id.sl)
    SwipeRefreshLayout swl;

    /**
     * Initial page key, read once by initViewPager. "hot" opens page 1, and any other value,
     * including null and "new", opens page 0. It only has an effect if it is set before
     * onFetchedDatas builds the pager.
     */
    String tab;
    private TrendsHomePresenter mPresenter;
    /**
     * Pages from onFetchedDatas, indexed by pager position. The field stays null until then, which
     * onRefresh checks before forwarding.
     */
    private Fragment mFragments[];
    private TrendsHomeVpAdapter vpAdapter;
    private Unbinder mUnbinder;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.trends_tv_mind_more)
    TextView tvMindMore;

    @BindView(R2.id.trends_tv_mind_group)
    TextView tvMindGroup;
    @BindView(R2.id.trends_tv_topic_content1)
    TextView trendsTopicTv1;
    @BindView(R2.id.trends_tv_topic_content2)
    TextView trendsTopicTv2;
    @BindView(R2.id.trends_tv_topic_content3)
    TextView trendsTopicTv3;
    @BindView(R2.id.trends_iv_mind1)
    ImageView topicRoundIv1;
    @BindView(R2.id.trends_iv_mind2)
    ImageView topicRoundIv2;
    @BindView(R2.id.trends_iv_mind3)
    ImageView topicRoundIv3;

    @BindView(R2.id.publish_trend_btn)
    FloatingActionButton mPublishTrendButton;

    @BindView(R2.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R2.id.frl_topic_item1)
    FrameLayout frlTopicIv1;
    @BindView(R2.id.frl_topic_item2)
    FrameLayout frlTopicIv2;
    @BindView(R2.id.frl_topic_item3)
    FrameLayout frlTopicIv3;

    @BindView(R2.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R2.id.item_hot_tv)
    TextView mItemHotTv;
    @BindView(R2.id.item_recommend_tv)
    TextView mItemRecommendTv;
    @BindView(R2.id.item_focus_tv)
    TextView mItemFocusTv;

    @BindView(R2.id.toolbar)
    Toolbar mToolBarTv;


    /**
     * Returns this so the call can be chained after newInstance().
     */
    public TrendsHomeFragment setTab(String tab) {
        this.tab = tab;
        return this;
    }

    /**
     * Creates the fragment with no arguments, unless a redirect handles the call and supplies the
     * instance.
     */
    public static TrendsHomeFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7158, new Class[]{}, TrendsHomeFragment.class);
        return result.isSupported ? (TrendsHomeFragment) result.result : new TrendsHomeFragment();
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_moments;
    }

    @Override
    public void initDataAndEvent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7159, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // Binding needs the inflated root from getView(), so this must run after the view
            // exists. The Unbinder kept here, like the EventBus registration made next, is
            // released in onDestroyView.
            mUnbinder = ButterKnife.bind(this, getView());
            // This EventBus requires a subscriber to have at least one public onEvent method,
            // which onEvent(UpdateSafeTipViewEvent) below provides.
            EventBus.getDefault().register(this);
            initViews();
        }
    }

    @Override
    public void initDataAndEventLazy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7160, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // Data loading sits in the lazy hook, apart from the view setup done in
            // initDataAndEvent.
            initDatas();
        }
    }

    private void initViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7161, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // The three topic blocks are sized from the screen width before showMindsGroup loads
            // any images into them.
            initBannerView();

            swl.setOnRefreshListener(this);
            swl.setColorSchemeResources(R.color.main_theme_blue);
            // The offset is 0 when the bar is fully expanded and becomes more negative as it
            // collapses, down to minus getTotalScrollRange().
            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{appBarLayout, new Integer(i)}, this, changeQuickRedirect, false, 7180, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                    if (!result.isSupported) {
                        // Pull-to-refresh is allowed only at offset 0, so a downward drag on a
                        // partly collapsed header expands it instead of starting a refresh.
                        if (i == 0) {
                            swl.setEnabled(true);
                        } else {
                            swl.setEnabled(false);
                        }

                        // The toolbar turns opaque once the header is within one toolbar height of
                        // fully collapsed. For example, with a 600 px scroll range and a 150 px
                        // toolbar it shows for offsets -450 to -600 and is hidden above that.
                        if (i <= -appBarLayout.getTotalScrollRange() + mToolBarTv.getHeight()) {
                            mToolBarTv.setAlpha(1);
                        } else {
                            mToolBarTv.setAlpha(0);
                        }
                    }
                }
            });
            initStatus();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7162, new Class[0], Void.TYPE);
        // The toolbar is stretched under the status bar only from KitKat on; on older versions the
        // layout keeps its declared height.
        if (!result.isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.INSTANCE.getStatusBarHeight(getActivity());
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mToolBarTv.getLayoutParams();
            // Height is the status bar plus the title bar, e.g. 72 + 144 = 216 px. Top padding
            // equal to the status bar height keeps the toolbar content below the status bar.
            params.height = (int) (statusBarHeight + getResources().getDimension(com.welreno.dynamic.R.dimen.title_bar_height));
            mToolBarTv.setPadding(0, statusBarHeight, 0, 0);
            mToolBarTv.setLayoutParams(params);
        }
    }

    private void initDatas() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7163, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // A new presenter is created each time this runs. Setting callBack to this is what
            // routes the fetched pages back to onFetchedDatas.
            mPresenter = new TrendsHomePresenter();
            mPresenter.callBack = this;
            mPresenter.fetchDats();
        }
    }

    private void initBannerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7164, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // 一个大话题块占 2/3 宽度，右侧两个小话题块上下排列
            int itemWidth1;
            int itemWidth2;
            ConstraintLayout.LayoutParams layoutParams;
            int width = RxDeviceTool.getScreenWidth(getActivity());
            // On a 1080 px screen at density 3, the 31 dp reserve is 93 px, leaving 987 px. The
            // large block gets 987*2/3 = 658 px and each small block 987/3 = 329 px. The 31 dp
            // equals the 15 dp left margin, the 1 dp gap and 15 dp at the right. Multiplying
            // before dividing keeps the 2/3 split exact under integer division.
            itemWidth1 = (width - RxImageTool.dip2px(31)) * 2 / 3;
            itemWidth2 = (width - RxImageTool.dip2px(31)) / 3;
            // The large block keeps a 3:2 shape (658 / 1.5 = 438 px). Each small block is half of
            // that after the 1 dp gap between them, (438 - 3) / 2 = 217 px, so the stacked pair
            // roughly matches the large block's height.
            int heightMind = (int) (itemWidth1 / 1.5f);
            int heightOther = (int) ((heightMind - RxImageTool.dip2px(1)) / 2f);

            layoutParams = new ConstraintLayout.LayoutParams(itemWidth1, heightMind);
            layoutParams.topMargin = RxImageTool.dp2px(10);
            layoutParams.leftMargin = RxImageTool.dp2px(15);
            // Fresh LayoutParams replace whatever the XML declared, so every constraint is set
            // again here. The large block is pinned to the container's left edge, below the topic
            // header text.
            layoutParams.leftToLeft = mConstraintLayout.getId();
            layoutParams.topToBottom = tvMindGroup.getId();
            frlTopicIv1.setLayoutParams(layoutParams);
            // The upper small block sits 1 dp to the right of the large one, with its top aligned
            // under the same header text.
            layoutParams = new ConstraintLayout.LayoutParams(itemWidth2, heightOther);
            layoutParams.topMargin = RxImageTool.dp2px(10);
            layoutParams.leftMargin = RxImageTool.dp2px(1);
            layoutParams.leftToRight = frlTopicIv1.getId();
            layoutParams.topToBottom = tvMindGroup.getId();
            frlTopicIv2.setLayoutParams(layoutParams);
            layoutParams = new ConstraintLayout.LayoutParams(itemWidth2, heightOther);
            layoutParams.topMargin = RxImageTool.dp2px(1);
            layoutParams.leftMargin = RxImageTool.dp2px(1);
            layoutParams.leftToRight = frlTopicIv1.getId();
            // The lower small block is chained under frlTopicIv2 with a 1 dp gap, completing the
            // right-hand column.
            layoutParams.topToBottom = frlTopicIv2.getId();
            frlTopicIv3.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7165, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (!result.isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    private void initViewPager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7166, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // The child fragment manager ties the page fragments' lifecycle to this fragment.
            vpAdapter = new TrendsHomeVpAdapter(getChildFragmentManager(), mFragments);
            vpContent.setAdapter(vpAdapter);
            // The pager starts with one off-screen page. onPageSelected raises the limit to 2 the
            // first time page 1 or 2 is chosen and never lowers it, so pages seen earlier are kept
            // alive.
            vpContent.setOffscreenPageLimit(1);
            vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7181, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (!result.isSupported) {
                        if (position >= 1) {
                            vpContent.setOffscreenPageLimit(2);
                        }
                        // Labels are updated before tracking, so they follow the page even when
                        // the login check below returns early.
                        switchTab(position);
                        switch (position) {
                            case 0:
                                // Each case sends a topTabClick event carrying the tab name for
                                // that page index, then records a screen view.
                                BuryPointUtils.getInstance().createMap().put("toptab_name", "推荐").burryPoint("topTabClick");
                                BuryPointUtils.getInstance().trackViewScreen(getActivity(), "动态-推荐", "com.jalvitra.welreno.trends.trendList.TrendsListFragment");
                                break;
                            case 1:
                                BuryPointUtils.getInstance().createMap().put("toptab_name", "最新").burryPoint("topTabClick");
                                BuryPointUtils.getInstance().trackViewScreen(getActivity(), "动态-最新", "com.jalvitra.welreno.trends.trendList.TrendsListFragment");
                                break;
                            case 2:
                                BuryPointUtils.getInstance().createMap().put("toptab_name", "关注").burryPoint("topTabClick");
                                // Selecting page 2 while logged out opens the login screen and
                                // returns before the screen view is tracked. The pager itself
                                // stays on page 2.
                                if (!DynamicIn.INSTANCE.isLogin()) {
                                    startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
                                    return;
                                }
                                BuryPointUtils.getInstance().trackViewScreen(getActivity(), "动态-关注", "com.jalvitra.welreno.trends.trendList.TrendsListFragment");
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // setCurrentItem(0) on a fresh pager does not report a page change, so switchTab is
            // called directly to style the starting label for either branch.
            if ("hot".equals(tab)) {
                vpContent.setCurrentItem(1);
                switchTab(1);
            } else if ("new".equals(tab)) {
                vpContent.setCurrentItem(0);
                switchTab(0);
            } else {
                vpContent.setCurrentItem(0);
                switchTab(0);
            }
        }
    }

    private long lastTabClick = 0;

    /**
     * Maps pager positions to labels: 0 highlights mItemHotTv, 1 highlights mItemRecommendTv and 2
     * highlights mItemFocusTv. The chosen label gets the selected state and white text, the other
     * two get grey text, and any other position changes nothing.
     */
    private void switchTab(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7167, new Class[]{Integer.TYPE}, Void.TYPE);
        if (!result.isSupported) {
            switch (position) {
                case 0:
                    mItemRecommendTv.setSelected(false);
                    mItemRecommendTv.setTextColor(getResources().getColor(R.color.text_666666));
                    mItemFocusTv.setSelected(false);
                    mItemFocusTv.setTextColor(getResources().getColor(R.color.text_666666));
                    mItemHotTv.setSelected(true);
                    mItemHotTv.setTextColor(Color.WHITE);
                    break;
                case 1:
                    mItemRecommendTv.setSelected(true);
                    mItemRecommendTv.setTextColor(Color.WHITE);
                    mItemFocusTv.setSelected(false);
                    mItemFocusTv.setTextColor(getResources().getColor(R.color.text_666666));
                    mItemHotTv.setSelected(false);
                    mItemHotTv.setTextColor(getResources().getColor(R.color.text_666666));
                    break;
                case 2:
                    mItemRecommendTv.setSelected(false);
                    mItemRecommendTv.setTextColor(getResources().getColor(R.color.text_666666));
                    mItemFocusTv.setSelected(true);
                    mItemFocusTv.setTextColor(Color.WHITE);
                    mItemHotTv.setSelected(false);
                    mItemHotTv.setTextColor(getResources().getColor(R.color.text_666666));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Label clicks only move the pager: item_hot_tv to 0, item_recommend_tv to 1 and item_focus_tv
     * to 2. Styling and tracking then come from onPageSelected.
     */
    @OnClick({R2.id.trends_tv_mind_more, R2.id.publish_trend_btn, R2.id.item_recommend_tv, R2.id.item_hot_tv, R2.id.item_focus_tv})
    public void doClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7168, new Class[]{View.class}, Void.TYPE);
        if (!result.isSupported) {
            if (v.getId() == R.id.item_recommend_tv) {
                vpContent.setCurrentItem(1);
            } else if (v.getId() == R.id.item_hot_tv) {
                vpContent.setCurrentItem(0);
            } else if (v.getId() == R.id.item_focus_tv) {
                vpContent.setCurrentItem(2);
            } else if (v.getId() == R.id.publish_trend_btn) {
                // Publishing needs a logged-in user; otherwise the login screen opens and nothing
                // else happens.
                if (!DynamicIn.INSTANCE.isLogin()) {
                    startActivity(DynamicIn.INSTANCE.loginWayIntent(getActivity()));
                    return;
                }
                // Extras go inside a nested Bundle under the key "bundle", not as top-level intent
                // extras, and fix the publish type, topic id and title for this entry point.
                Intent it = new Intent(getActivity().getApplicationContext(), PublishTrendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "topic_publish");
                bundle.putString("topic_id", "44");
                bundle.putString("topic_title", "今日打卡");
                it.putExtra("bundle", bundle);
                startActivity(it);

            } else if (v.getId() == R.id.trends_tv_mind_more) {
                Intent intent = new Intent(getActivity(), AllTopicActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            }
        }
    }


    @Override
    public void onFetchedDatas(Fragment[] mFragments) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mFragments}, this, changeQuickRedirect, false, 7169, new Class[]{Fragment[].class}, Void.TYPE);
        if (!result.isSupported) {
            // The array is stored before initViewPager runs, so the adapter and later onRefresh
            // calls index the same pages.
            this.mFragments = mFragments;
            initViewPager();
        }
    }

    @Override
    public void onFetchedDataFailed() {

    }


    public void setBannerData(List<TrendsListBean.Banner> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7170, new Class[]{List.class}, Void.TYPE);
        if (!result.isSupported) {
            // Passes the list straight to the banner view, which handles the display.
            v_banner.initData(list);
        }
    }

    public void displayShowCase() {

    }

    /**
     * The empty body still matters: it is the EventBus subscriber that makes the registration in
     * initDataAndEvent valid.
     */
    public void onEvent(UpdateSafeTipViewEvent event) {
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7171, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // Unbinding clears the bound view fields, and unregistering pairs with
            // initDataAndEvent. Both rely on initDataAndEvent having run first, because mUnbinder
            // is only set there.
            super.onDestroyView();
            mUnbinder.unbind();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7172, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            super.onStop();
        }
    }

    @Override
    public void onRefresh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7173, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // The spinner shows for a fixed 300 ms before the current page is asked to refresh. It
            // is hidden right after that call, not when the page finishes loading.
            swl.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7182, new Class[0], Void.TYPE);
                    // The null check covers a delayed run that lands after onDestroyView, when
                    // unbinding has cleared swl.
                    if (!result.isSupported && swl != null) {
                        // Forwards to the fragment at the current pager position, cast to
                        // TrendsContentListFragment. Before onFetchedDatas there are no pages, so
                        // only the spinner is reset.
                        if (mFragments != null) {
                            ((TrendsContentListFragment) mFragments[vpContent.getCurrentItem()]).onRefresh();
                        }
                        swl.setRefreshing(false);
                    }
                }
            }, 300);
        }
    }

    // 显示前三个话题
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showMindsGroup(final TopicListDataBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 7174, new Class[]{TopicListDataBean.class}, Void.TYPE);
        if (!result.isSupported) {
            // A null or empty list changes nothing. The bean itself must be non-null.
            if (bean.list == null || bean.list.size() <= 0) {
                return;
            }
            // Fills at most three slots in list order and stops at the end of the list. A two-item
            // list fills slots 0 and 1 and leaves the third block as it was.
            for (int i = 0; i < 3; i++) {
                if (i >= bean.list.size()) {
                    return;
                }
                switch (i) {
                    case 0:
                        // Each slot rounds only its outer corners, with a 20 px radius: the left
                        // side of the large block, the top-right of the upper small block and the
                        // bottom-right of the lower one. Together the three form one rounded
                        // group.
                        GlideApp.with(getActivity()).load(bean.list.get(i).getImg_bg_url()).centerCrop().transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT)).into(topicRoundIv1);
                        trendsTopicTv1.setText(bean.list.get(i).getTopic_title());
                        // Each listener reads its item from bean at click time, using the fixed
                        // index of its slot.
                        frlTopicIv1.setOnClickListener(view -> mindTopicClick(bean.list.get(0).getTopic_title(), bean.list.get(0).getTopic_id()));
                        break;
                    case 1:
                        GlideApp.with(getActivity()).load(bean.list.get(i).getImg_bg_url()).centerCrop().transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT)).into(topicRoundIv2);
                        trendsTopicTv2.setText(bean.list.get(i).getTopic_title());
                        frlTopicIv2.setOnClickListener(view -> mindTopicClick(bean.list.get(1).getTopic_title(), bean.list.get(1).getTopic_id()));
                        break;
                    case 2:
                        GlideApp.with(getActivity()).load(bean.list.get(i).getImg_bg_url()).centerCrop().transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT)).into(topicRoundIv3);
                        trendsTopicTv3.setText(bean.list.get(i).getTopic_title());
                        frlTopicIv3.setOnClickListener(view -> mindTopicClick(bean.list.get(2).getTopic_title(), bean.list.get(2).getTopic_id()));
                        break;
                }
            }
        }
    }

    /**
     * Logs a Theme_click event with the topic's title and id, then opens the topic detail screen
     * with only topic_id as an extra. getActivity() must be non-null here, so the fragment has to
     * be attached when the click arrives.
     */
    private void mindTopicClick(String title, String topic_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, topic_id}, this, changeQuickRedirect, false, 7175, new Class[]{String.class, String.class}, Void.TYPE);
        if (!result.isSupported) {
            BuryPointUtils.getInstance().createMap()
                    .put("theme_name", title)
                    .put("theme_ID", topic_id)
                    .burryPoint("Theme_click");
            Intent intent = new Intent();
            intent.setClass(getActivity(), TopicDetailActivity.class);
            intent.putExtra("topic_id", topic_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }

    // 显示顶部置顶动态
    public void showTopTrend(List<TrendsListBean.ExtData> extDataList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extDataList}, this, changeQuickRedirect, false, 7176, new Class[]{List.class}, Void.TYPE);
        if (!result.isSupported) {
            // Hands the list to mLooperTextView as its tips, with no filtering here.
            mLooperTextView.setTipList(extDataList);
        }
    }
}
