/*
 * Shows one topic: a collapsing header filled from the presenter's topic detail, a horizontal row
 * of member avatars, an optional list of pinned posts, and a two-page pager of post lists for the
 * same topic id. onCreate builds the adapters and both fragments in initDatas, wires the views in
 * initViews, and then asks the presenter for the header. Results come back through the
 * TopicDetailView callbacks, mainly showTopicHeadDetail and showFocusResult. Pull-to-refresh
 * reloads the header and sends the topic id to the Handler that the selected page stored through
 * setHandler. Most methods first pass their arguments to PatchProxy.proxy with
 * changeQuickRedirect, and they run their own body only when the returned result is not marked
 * isSupported.
 */
package com.welreno.dynamic.topic.topicDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.adapter.TopicDetailMemberAdapter;
import com.welreno.consultant.common.base.BaseMvpActivity;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.TopicDetailBean;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.trendList.TrendListInFragment;
import com.welreno.dynamic.trendList.adapter.RecommendTopAdapter;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.share.ShareUtils;
import com.welreno.ydlcommon.tool.BuryPointUtils;

@Route(
        path = "/topic/detail"
)
public class TopicDetailActivity extends BaseMvpActivity<TopicDetailView, TopicDetailPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, TopicDetailView {
    /**
     * Passed to every PatchProxy.proxy call in this class; the nested listeners each declare their
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493476)
    FloatingActionButton mPublishTrendBtn;
    @BindView(R.style.Base_TextAppearance_AppCompat_Display4)
    AppBarLayout mAppBar;
    @BindView(R.style.Base_Widget_AppCompat_ListView_Menu)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(2131493679)
    TextView mTopicDetailTitleTv;
    @BindView(2131493676)
    TextView mTopicDetailSurveyTv;
    @BindView(2131493687)
    TextView mTopicDetailVisitNumTv;
    @BindView(2131493682)
    TextView mTopicDetailTrendNumTv;
    @BindView(2131493688)
    TextView mTopicDetailVisitZjTv;
    @BindView(2131493675)
    TextView mTopicDetailFocusTv;
    @BindView(2131493684)
    TextView mTopicDetailUsersNumTv;
    @BindView(2131493680)
    ImageView mTopicDetailTopBgIv;
    @BindView(2131493683)
    LinearLayout mTopicDetailTypeLin;
    @BindView(R.style.TextAppearance_Design_CollapsingToolbar_Expanded)
    RelativeLayout mItemTopicDetailNewRel;
    @BindView(R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem)
    RelativeLayout mItemTopicDetailHotRel;
    @BindView(2131493677)
    ImageView mTopicDetailTitleBackIv;
    @BindView(2131493678)
    ImageView mTopicDetailTitleTopRightTv;
    @BindView(R.style.TextAppearance_AppCompat_Widget_Switch)
    View mItemTopicDetailHotHintTv;
    @BindView(R.style.TextAppearance_Compat_Notification_Line2_Media)
    View mItemTopicDetailNewHintTv;
    @BindView(R.style.TextAppearance_Compat_Notification_Line2)
    TextView mItemTopicDetailHotTv;
    @BindView(R.style.TextAppearance_Design_Counter)
    TextView mItemTopicDetailNewTv;
    @BindView(R.style.TextAppearance_Compat_Notification_Title)
    View divideLine;
    @BindView(2131493681)
    RelativeLayout mTopicDetailTopRel;
    @BindView(2131493686)
    RelativeLayout mTopicDetailUsersRel;
    @BindView(2131493689)
    ViewPager mTopicDetailVp;
    @BindView(2131493674)
    RecyclerView topTrendsRcv;
    @BindView(2131493685)
    RecyclerView mTopicDetailUsersRcv;
    @BindView(2131493402)
    ImageView mMineNextIv;
    @BindView(2131493601)
    SwipeRefreshLayout mSwl;
    @BindView(2131493665)
    Toolbar mToolbar;
    private static final String TOPIC_ID = "topic_id";
    private static final String IS_SPLASH = "isSplash";
    /**
     * Feeds the avatar row; showFocusResult adds the current user at position 0 or removes them,
     * so the row follows follow and unfollow without a reload.
     */
    private TopicDetailMemberAdapter adapter;
    String topicId;
    String topicTitle;
    /**
     * Read from the intent; when true, back() opens the main screen before finishing instead of
     * only closing this one.
     */
    boolean isSplash;
    /**
     * Holds the color resource id last applied to the toolbar, not a color value. It starts at -1,
     * which matches neither id the offset listener compares against, so the first offset callback
     * always styles the toolbar.
     */
    private int backgroundColor;
    /**
     * Stored by setHandler from the page that registers with tab "1"; onRefresh sends to it when
     * selectTab is 0. mHandler2 plays the same role for tab "2" and selectTab 1.
     */
    private Handler mHandler1;
    private Handler mHandler2;
    /**
     * Stays null until showTopicHeadDetail runs, and until then taps on the top-right icon do
     * nothing.
     */
    private TopicDetailBean.Share share;
    /**
     * Exactly two pages, built once in initDatas; the pager adapter reads its count and items
     * straight from this array, so it must exist before initViews runs.
     */
    private Fragment[] mFragments;
    /**
     * Index of the highlighted page, 0 or 1, kept in step with the pager by setTabSelection;
     * onRefresh uses it to pick which handler to message.
     */
    private int selectTab;
    private RecommendTopAdapter mRecommendTopAdapter;
    /**
     * Local copy of the server's member total, changed by one on each follow result so the label
     * updates without a new request.
     */
    private int totalMembers;

    public TopicDetailActivity() {
    }

    /**
     * Both extras written here use the same keys that initDatas reads back, "isSplash" and
     * "topic_id"; if one side changes its key, the other side falls back to false or null.
     */
    public static Intent newIntent(Context context, boolean isSplash, String topicId) {
        Intent intent;
        // The boolean goes into the argument array as a Byte, 1 or 0, while the Class array still
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte((byte)(isSplash ? 1 : 0)), topicId}, (Object)null, changeQuickRedirect, true, 6739, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            intent = (Intent)proxyResult.result;
        } else {
            intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtra("isSplash", isSplash);
            intent.putExtra("topic_id", topicId);
        }

        return intent;
    }

    /**
     * The order matters here: initDatas must create mFragments and both adapters before initViews
     * hands them to the views, and fetchDatas comes last so the header request starts only after
     * the views are bound.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6740, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_topic_detail);
            ButterKnife.bind(this);
            // Must run before initViews, because the pager adapter dereferences mFragments in
            // getCount.
            this.initDatas();
            this.initViews();
            this.fetchDatas();
        }
    }

    /**
     * Wires the refresh spinner, both lists, the two-page pager and the app-bar offset listener;
     * it holds no data itself and only attaches what initDatas built.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6741, new Class[0], Void.TYPE).isSupported) {
            this.setSupportActionBar(this.mToolbar);
            this.mSwl.setOnRefreshListener(this);
            this.mSwl.setColorSchemeResources(new int[]{R.color.main_theme_blue});
            // Lets the refresh spinner travel down to 200 px from the top, so it can still be seen
            // below the tall header.
            this.mSwl.setProgressViewOffset(false, 0, 200);
            this.topTrendsRcv.setLayoutManager(new LinearLayoutManager(this));
            this.topTrendsRcv.setAdapter(this.mRecommendTopAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // Horizontal, for the member avatar row.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.mTopicDetailUsersRcv.setLayoutManager(manager);
            this.mTopicDetailUsersRcv.setAdapter(this.adapter);
            this.mTopicDetailVp.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Fragment getItem(int position) {
                    Fragment fragment;
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6764, new Class[]{Integer.TYPE}, Fragment.class);
                    if (proxyResult.isSupported) {
                        fragment = (Fragment)proxyResult.result;
                    } else {
                        // Returns the fragment built in initDatas; the pager does not create new
                        // instances, so each page keeps the topic id it was given.
                        fragment = TopicDetailActivity.this.mFragments[position];
                    }

                    return fragment;
                }

                public int getCount() {
                    int count;
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6765, new Class[0], Integer.TYPE);
                    if (proxyResult.isSupported) {
                        count = ((Integer)proxyResult.result).intValue();
                    } else {
                        count = TopicDetailActivity.this.mFragments.length;
                    }

                    return count;
                }
            });
            // A limit of 2 covers both pages, so neither fragment is torn down when the user
            // switches tabs, and its handler stays valid.
            this.mTopicDetailVp.setOffscreenPageLimit(2);
            this.mTopicDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Swipes and tab clicks both end in setTabSelection. It calls setCurrentItem only
                // when the pager is not already on that page, so the two paths do not call each
                // other in a loop.
                public void onPageSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6766, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        switch (position) {
                            case 0:
                                TopicDetailActivity.this.setTabSelection(0);
                                break;
                            case 1:
                                TopicDetailActivity.this.setTabSelection(1);
                        }
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
            this.mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // verticalOffset is 0 when the bar is fully expanded and falls to
                // -getTotalScrollRange() when it is fully collapsed. Pull-to-refresh is enabled
                // only at 0, so pulling down inside the scrolling content opens the header first.
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (!PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 6767, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (verticalOffset == 0) {
                            TopicDetailActivity.this.mSwl.setEnabled(true);
                        } else {
                            TopicDetailActivity.this.mSwl.setEnabled(false);
                        }

                        LogUtil.d("tool bar size: " + TopicDetailActivity.this.mToolbar.getHeight());
                        // Collapsed band. With a scroll range of 600 and a toolbar height of 100,
                        // this branch runs once the offset is at or below -600 + 50 = -550. The
                        // toolbar then fades in on white with dark icons, and the topic title
                        // shows as the collapsed title.
                        if (verticalOffset <= -appBarLayout.getTotalScrollRange() + TopicDetailActivity.this.mToolbar.getHeight() / 2) {
                            // The backgroundColor check makes the fade run once on entering the
                            // band and not on every offset callback inside it.
                            if (TopicDetailActivity.this.backgroundColor != R.color.white) {
                                TopicDetailActivity.this.mToolbar.setBackgroundColor(TopicDetailActivity.this.getResources().getColor(R.color.white));
                                TopicDetailActivity.this.alPhaAnimation(TopicDetailActivity.this.mToolbar, 0.0F, 1.0F, (AnimatorListenerAdapter)null);
                                TopicDetailActivity.this.mTopicDetailTitleBackIv.setImageResource(R.drawable.toolbar_back);
                                TopicDetailActivity.this.mTopicDetailTitleTopRightTv.setImageResource(R.drawable.more_green);
                                TopicDetailActivity.this.backgroundColor = R.color.white;
                            }

                            TopicDetailActivity.this.collapsingToolbarLayout.setTitle(TopicDetailActivity.this.topicTitle);
                            TopicDetailActivity.this.collapsingToolbarLayout.setExpandedTitleColor(TopicDetailActivity.this.getResources().getColor(17170445));
                            TopicDetailActivity.this.collapsingToolbarLayout.setCollapsedTitleTextColor(TopicDetailActivity.this.getResources().getColor(R.color.black));
                        } else if (verticalOffset >= -appBarLayout.getTotalScrollRange() / 5) {
                            TopicDetailActivity.this.collapsingToolbarLayout.setTitle("");
                            if (TopicDetailActivity.this.backgroundColor != 17170445) {
                                TopicDetailActivity.this.alPhaAnimation(TopicDetailActivity.this.mToolbar, 1.0F, 0.0F, new AnimatorListenerAdapter() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void onAnimationEnd(Animator animation) {
                                        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 6768, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                            super.onAnimationEnd(animation);
                                            // The color and light icons are applied only when the
                                            // fade ends, and alpha goes back to 1, so the toolbar
                                            // stays visible with its new background.
                                            TopicDetailActivity.this.mToolbar.setBackgroundColor(TopicDetailActivity.this.getResources().getColor(17170445));
                                            TopicDetailActivity.this.mToolbar.setAlpha(1.0F);
                                            TopicDetailActivity.this.mTopicDetailTitleBackIv.setImageResource(R.drawable.titlebar_back2);
                                            TopicDetailActivity.this.mTopicDetailTitleTopRightTv.setImageResource(R.drawable.more_green2);
                                        }
                                    }
                                });
                                // This is set as soon as the fade starts, not when it ends, so
                                // later callbacks in the same band do not start a second fade.
                                TopicDetailActivity.this.backgroundColor = 17170445;
                            }
                        } else {
                            // Middle band, between the two thresholds, for example offsets from
                            // -549 to -121 with the numbers above. The same state as the
                            // near-expanded band is applied at once, with no animation, and again
                            // only when the stored id differs.
                            if (TopicDetailActivity.this.backgroundColor != 17170445) {
                                TopicDetailActivity.this.mToolbar.setBackgroundColor(TopicDetailActivity.this.getResources().getColor(17170445));
                                TopicDetailActivity.this.mToolbar.setAlpha(1.0F);
                                TopicDetailActivity.this.mTopicDetailTitleBackIv.setImageResource(R.drawable.titlebar_back2);
                                TopicDetailActivity.this.mTopicDetailTitleTopRightTv.setImageResource(R.drawable.more_green2);
                                TopicDetailActivity.this.backgroundColor = 17170445;
                            }

                            TopicDetailActivity.this.collapsingToolbarLayout.setTitle("");
                        }
                    }

                }
            });
        }
    }

    /**
     * Fades the view's alpha property from one value to another over 200 ms. The listener, when
     * one is given, is attached right after start() and before the animation's first frame, so its
     * end callback still fires.
     */
    private void alPhaAnimation(View view, float from, float to, @Nullable AnimatorListenerAdapter animatorListenerAdapter) {
        if (!PatchProxy.proxy(new Object[]{view, new Float(from), new Float(to), animatorListenerAdapter}, this, changeQuickRedirect, false, 6742, new Class[]{View.class, Float.TYPE, Float.TYPE, AnimatorListenerAdapter.class}, Void.TYPE).isSupported) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
            objectAnimator.setDuration(200L);
            objectAnimator.start();
            if (animatorListenerAdapter != null) {
                objectAnimator.addListener(animatorListenerAdapter);
            }

        }
    }

    /**
     * Resets the page state, reads both extras, and builds the adapters and both post-list
     * fragments, which differ only in their first argument, "1" or "2". Those same values come
     * back as the tab argument of setHandler.
     */
    private void initDatas() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6743, new Class[0], Void.TYPE).isSupported) {
            this.selectTab = 0;
            // -1 is not a resource id used by the offset listener, so it makes the toolbar styling
            // run on the first callback.
            this.backgroundColor = -1;
            this.totalMembers = 0;
            this.topicId = this.getIntent().getStringExtra("topic_id");
            this.isSplash = this.getIntent().getBooleanExtra("isSplash", false);
            this.adapter = new TopicDetailMemberAdapter(this);
            this.mFragments = new Fragment[]{TrendListInFragment.newInstance("1", this.topicId, "default", "0"), TrendListInFragment.newInstance("2", this.topicId, "default", "0")};
            this.mRecommendTopAdapter = new RecommendTopAdapter(this);
        }
    }

    /**
     * Gives the base activity a new presenter; getPresenter() returns it for the header and focus
     * requests.
     */
    @NonNull
    public TopicDetailPresenterImpl createPresenter() {
        TopicDetailPresenterImpl presenter;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6744, new Class[0], TopicDetailPresenterImpl.class);
        if (proxyResult.isSupported) {
            presenter = (TopicDetailPresenterImpl)proxyResult.result;
        } else {
            presenter = new TopicDetailPresenterImpl();
        }

        return presenter;
    }

    /**
     * Reloads the header and also asks the page on screen to reload its own list, by sending a
     * Message that carries the topic id. The handler for the selected tab must already be stored
     * through setHandler, because obtainMessage is called on it directly.
     */
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6745, new Class[0], Void.TYPE).isSupported) {
            this.mSwl.setRefreshing(true);
            this.fetchDatas();
            Message message;
            if (this.selectTab == 0) {
                LogUtil.d("send to refresh");
                message = this.mHandler1.obtainMessage(DynamicConstants.TOPIC_DETAIL_NEW_REFRESH, this.topicId);
                message.sendToTarget();
            } else if (this.selectTab == 1) {
                LogUtil.d("send to refresh");
                message = this.mHandler2.obtainMessage(DynamicConstants.TOPIC_DETAIL_HOT_REFRESH, this.topicId);
                message.sendToTarget();
            }

        }
    }

    /**
     * Called with the tab key the fragment was built with. "1" fills the handler for page 0 and
     * "2" fills it for page 1; any other key is ignored, and a second call with the same key
     * replaces the earlier handler.
     */
    public void setHandler(Handler handler1, String tab) {
        if (!PatchProxy.proxy(new Object[]{handler1, tab}, this, changeQuickRedirect, false, 6746, new Class[]{Handler.class, String.class}, Void.TYPE).isSupported) {
            LogUtil.d("tab: " + tab);
            if (tab.equals("1")) {
                this.mHandler1 = handler1;
            } else if (tab.equals("2")) {
                this.mHandler2 = handler1;
            }

        }
    }

    /**
     * Covers the two tab headers, the publish button, the focus button, the members row, and the
     * two title-bar icons. Publishing and following send users who are not logged in to the login
     * screen.
     */
    @OnClick({2131493198, 2131493195, 2131493476, 2131493675, 2131493686, 2131493678, 2131493677})
    void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6747, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v.getId() == R.id.item_topic_detail_new_rel) {
                this.mTopicDetailVp.setCurrentItem(0);
                this.setTabSelection(0);
            } else if (v.getId() == R.id.item_topic_detail_hot_rel) {
                // Switching the page also fires onPageSelected, which calls setTabSelection again;
                // that second call finds the pager already on the page and only repaints the tab
                // colors.
                this.mTopicDetailVp.setCurrentItem(1);
                this.setTabSelection(1);
            } else {
                Intent intent;
                if (v.getId() == R.id.publish_trend_btn) {
                    if (!DynamicIn.INSTANCE.isLogin()) {
                        this.startActivity(DynamicIn.INSTANCE.loginWayIntent(this));
                    } else {
                        // PublishTrendActivity receives one "bundle" extra that carries the
                        // publish type, topic id and title. The title is null if the header has
                        // not loaded yet.
                        intent = new Intent();
                        intent.setClass(this, PublishTrendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("publish_type", "topic_publish");
                        bundle.putString("topic_id", this.topicId);
                        bundle.putString("topic_title", this.topicTitle);
                        intent.putExtra("bundle", bundle);
                        this.startActivity(intent);
                    }
                } else if (v.getId() == R.id.topic_detail_focus_tv) {
                    if (!DynamicIn.INSTANCE.isLogin()) {
                        this.startActivity(DynamicIn.INSTANCE.loginWayIntent(this));
                    } else {
                        this.getPresenter().focusTopic(this.topicId);
                    }
                } else if (v.getId() == R.id.topic_detail_users_rel) {
                    // The members page is the H5 base URL with the topic id appended, opened in
                    // the in-app web screen.
                    String url = DynamicConstants.Companion.getTOPIC_DETAIL_H5() + this.topicId;
                    NewH5Activity.start(this.getMContext(), new H5Params(url, null));
                } else if (v.getId() == R.id.topic_detail_title_top_right_tv) {
                    if (this.share != null) {
                        this.ShowCustomShareDialog(this.share.title, this.share.shareUrl, this.share.desc, this.share.cover);
                    }
                } else if (v.getId() == R.id.topic_detail_title_back_iv) {
                    this.back();
                }
            }

        }
    }

    /**
     * When this screen was opened from the splash screen, the main screen is started before this
     * one finishes, so the back action lands there instead of leaving the app.
     */
    private void back() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6748, new Class[0], Void.TYPE).isSupported) {
            if (this.isSplash) {
                this.startActivity(DynamicIn.INSTANCE.mainIntent(this));
            }

            this.finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 6749, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            result = (Boolean)proxyResult.result;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.back();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Builds a full-width share sheet from share_select_dialog. Each of the four platform rows
     * shares the same title, URL, description and cover through ShareUtils and then closes the
     * sheet; the fifth row opens the main screen instead.
     */
    private void ShowCustomShareDialog(String shareTitle, String shareUrl, String shareContent, String shareHead) {
        if (!PatchProxy.proxy(new Object[]{shareTitle, shareUrl, shareContent, shareHead}, this, changeQuickRedirect, false, 6750, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            View view = this.getLayoutInflater().inflate(R.layout.share_select_dialog, null);
            Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            // Full width, content height.
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Setting y to the display height, with full width and content height, places the
            // sheet at the bottom of the screen; the window animation style handles how it enters.
            wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            LinearLayout wechat_lin = (LinearLayout)view.findViewById(R.id.share_weichat);
            LinearLayout pyq_lin = (LinearLayout)view.findViewById(R.id.share_pyq);
            LinearLayout qqzone_lin = (LinearLayout)view.findViewById(R.id.share_qqzone);
            LinearLayout qq_lin = (LinearLayout)view.findViewById(R.id.share_qq);
            LinearLayout backhome_lin = (LinearLayout)view.findViewById(R.id.share_back_home);
            // Showing a dialog from an activity that is finishing fails, so the sheet is shown
            // only while the activity is alive and the dialog is not already showing.
            if (!this.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

            wechat_lin.setOnClickListener((v) -> {
                ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.WEIXIN, this, shareTitle, shareUrl, shareContent, shareHead);
                dialog.dismiss();
            });
            pyq_lin.setOnClickListener((v) -> {
                ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, this, shareTitle, shareUrl, shareContent, shareHead);
                dialog.dismiss();
            });
            qqzone_lin.setOnClickListener((v) -> {
                ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.QZONE, this, shareTitle, shareUrl, shareContent, shareHead);
                dialog.dismiss();
            });
            qq_lin.setOnClickListener((v) -> {
                ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.QQ, this, shareTitle, shareUrl, shareContent, shareHead);
                dialog.dismiss();
            });
            backhome_lin.setOnClickListener((v) -> {
                this.startActivity(DynamicIn.INSTANCE.mainIntent(this));
                dialog.dismiss();
            });
        }
    }

    /**
     * Clears both tab headers first, then highlights one and records it in selectTab. Any index
     * other than 0 or 1 leaves both tabs gray and selectTab unchanged.
     */
    private void setTabSelection(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6752, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.resetText();
            switch (index) {
                case 0:
                    if (this.mTopicDetailVp.getCurrentItem() != 0) {
                        this.mTopicDetailVp.setCurrentItem(0);
                    }

                    this.selectTab = 0;
                    this.mItemTopicDetailNewTv.setTextColor(this.getResources().getColor(R.color.main_theme_blue));
                    this.mItemTopicDetailNewHintTv.setBackgroundColor(this.getResources().getColor(R.color.main_theme_blue));
                    break;
                case 1:
                    if (this.mTopicDetailVp.getCurrentItem() != 1) {
                        this.mTopicDetailVp.setCurrentItem(1);
                    }

                    this.selectTab = 1;
                    this.mItemTopicDetailHotTv.setTextColor(this.getResources().getColor(R.color.main_theme_blue));
                    this.mItemTopicDetailHotHintTv.setBackgroundColor(this.getResources().getColor(R.color.main_theme_blue));
            }

        }
    }

    /**
     * Puts both tab labels back to gray and both underline views to white, ready for
     * setTabSelection to highlight one.
     */
    private void resetText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6751, new Class[0], Void.TYPE).isSupported) {
            this.mItemTopicDetailNewTv.setTextColor(this.getResources().getColor(R.color.text_gray));
            this.mItemTopicDetailNewHintTv.setBackgroundColor(this.getResources().getColor(R.color.white));
            this.mItemTopicDetailHotTv.setTextColor(this.getResources().getColor(R.color.text_gray));
            this.mItemTopicDetailHotHintTv.setBackgroundColor(this.getResources().getColor(R.color.white));
        }
    }

    /**
     * The only place the header is requested, both at start and on pull-to-refresh; the presenter
     * reports back through showTopicHeadDetail and the loading callbacks.
     */
    private void fetchDatas() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6753, new Class[0], Void.TYPE).isSupported) {
            this.getPresenter().getTopicDetail(this.topicId);
        }
    }

    public void showToast(String msg) {
    }

    /**
     * Fills the header from the response, stores the title, member total and share data for later
     * clicks, and shows the pinned-post list and its divider only when top_data has at least one
     * item.
     */
    public void showTopicHeadDetail(TopicDetailBean topicDetailBean) {
        if (!PatchProxy.proxy(new Object[]{topicDetailBean}, this, changeQuickRedirect, false, 6754, new Class[]{TopicDetailBean.class}, Void.TYPE).isSupported) {
            this.topicTitle = topicDetailBean.topic.title;
            this.totalMembers = topicDetailBean.totalMembers;
            String is_focused = topicDetailBean.topic.isFocused;
            String cover = topicDetailBean.topic.cover;
            this.mTopicDetailTitleTv.setText(topicDetailBean.topic.title);
            this.mTopicDetailSurveyTv.setText(topicDetailBean.topic.description);
            // The count is joined onto a string, so setText gets text and never treats a number as
            // a string resource id.
            this.mTopicDetailVisitNumTv.setText("" + topicDetailBean.topic.visitCount);
            this.mTopicDetailTrendNumTv.setText("" + topicDetailBean.topic.postsCount);
            GlideApp.with(this).load(cover).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(this.mTopicDetailTopBgIv);
            // A focus flag of "1" means already followed, so the filled background and the
            // followed label are used; any other value, null included, shows the "+" follow label.
            this.mTopicDetailFocusTv.setBackgroundResource("1".equals(is_focused) ? R.drawable.focused_topic_detail_bg : R.drawable.focus_topic_detail_bg);
            this.mTopicDetailFocusTv.setText("1".equals(is_focused) ? this.getString(R.string.trend_foucused) : "+" + this.getString(R.string.trend_foucus));
            // The focus button is made visible here for every topic id other than "2"; nothing in
            // this method hides it again.
            if (!"2".equals(this.topicId)) {
                this.mTopicDetailFocusTv.setVisibility(View.VISIBLE);
            }

            this.adapter.setDatas(topicDetailBean.members);
            // The label is the member total followed by the 人 suffix; showFocusResult rebuilds it
            // in the same way after changing totalMembers.
            this.mTopicDetailUsersNumTv.setText(topicDetailBean.totalMembers + "人");
            this.share = topicDetailBean.share;
            if (topicDetailBean.top_data != null && topicDetailBean.top_data.size() > 0) {
                this.divideLine.setVisibility(View.VISIBLE);
                this.topTrendsRcv.setVisibility(View.VISIBLE);
                this.mRecommendTopAdapter.setExtData(topicDetailBean.top_data);
                this.mRecommendTopAdapter.notifyDataSetChanged();
            } else {
                this.divideLine.setVisibility(View.GONE);
                this.topTrendsRcv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * While the pull-to-refresh spinner is running, the progress dialog is skipped, so the two
     * loading indicators never appear together.
     */
    public void showLoadingView(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6755, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!this.mSwl.isRefreshing()) {
                this.showProgressDialog(msg);
            }

        }
    }

    public void hideLoadingView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6756, new Class[0], Void.TYPE).isSupported) {
            this.dismissProgressDialog();
        }
    }

    /**
     * Stops only the pull spinner; the dialog from showLoadingView is closed separately by
     * hideLoadingView.
     */
    public void hideProgressView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6757, new Class[0], Void.TYPE).isSupported) {
            if (this.mSwl.isRefreshing()) {
                this.mSwl.setRefreshing(false);
            }

        }
    }

    /**
     * A status of "1" is treated as a new follow, and anything else as an unfollow. For example, a
     * total of 10 becomes 11 after a follow, and the current user's avatar is put at the front of
     * the row. An unfollow takes the total back to 10 and removes the first avatar that matches
     * the user.
     */
    public void showFocusResult(Focus focus) {
        if (!PatchProxy.proxy(new Object[]{focus}, this, changeQuickRedirect, false, 6758, new Class[]{Focus.class}, Void.TYPE).isSupported) {
            String status = String.valueOf(focus.status);
            if ("1".equals(status)) {
                // Records a Theme_attention tracking event with the topic's name and id, only on
                // follow.
                BuryPointUtils.getInstance().createMap().put("theme_name", this.topicTitle).put("theme_ID", this.topicId).burryPoint("Theme_attention");
                ++this.totalMembers;
                this.mTopicDetailUsersNumTv.setText(this.totalMembers + "人");
                this.mTopicDetailFocusTv.setBackgroundResource(R.drawable.focused_topic_detail_bg);
                this.mTopicDetailFocusTv.setText(this.getString(R.string.trend_foucused));
                TopicDetailBean.Member member = new TopicDetailBean.Member();
                member.head = DynamicIn.INSTANCE.getUserInfo().getHead();
                member.uid = "" + DynamicIn.INSTANCE.getUserInfo().getUid();
                this.adapter.addData(0, member);
            } else {
                --this.totalMembers;
                this.mTopicDetailUsersNumTv.setText(this.totalMembers + "人");
                this.mTopicDetailFocusTv.setBackgroundResource(R.drawable.focus_topic_detail_bg);
                this.mTopicDetailFocusTv.setText("+" + this.getString(R.string.trend_foucus));
                if (this.adapter.getDatas() != null && this.adapter.getDatas().size() > 0) {
                    for (TopicDetailBean.Member m : this.adapter.getDatas()) {
                        if (m.uid.equals(DynamicIn.INSTANCE.getUserInfo().getUid())) {
                            // The loop breaks right after the removal, so the list is not iterated
                            // again after it has changed, and at most one entry is removed.
                            this.adapter.removeData(m);
                            break;
                        }
                    }
                }
            }
        }

    }

    public void showFocusError(Throwable throwable) {
    }

    /**
     * Returns 0 because onCreate already inflates activity_topic_detail through setContentView.
     */
    public int layoutResId() {
        return 0;
    }

    public void initDataAndEvent() {
    }
}
