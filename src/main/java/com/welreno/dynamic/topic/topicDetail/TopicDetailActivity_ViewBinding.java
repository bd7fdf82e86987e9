/*
 * Wires the views of a TopicDetailActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's doClick method, then undoes all of it on unbind. The constructor
 * finds each view by resource id under a source view, casts it to the field's type and stores it
 * on the target. The seven clickable views are also kept in this class's own fields so unbind can
 * detach their listeners. Each entry point first asks the PatchProxy hook and runs its own body
 * only when the hook reports it did not handle the call. The constructor needs the layout already
 * in place, and unbind may succeed only once.
 */
package com.welreno.dynamic.topic.topicDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Static hook slot passed to PatchProxy.proxy in unbind, shared by every instance of this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields get filled in; the first unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private TopicDetailActivity target;
    /**
     * Holds the focus view so unbind can clear its click listener; the other six View fields below
     * do the same for their own clickable views.
     */
    private View topicDetailFocusTvView;
    private View topicDetailUsersRelView;
    private View itemTopicDetailNewRelView;
    private View itemTopicDetailHotRelView;
    private View topicDetailTitleBackIvView;
    private View topicDetailTitleTopRightTvView;
    private View publishTrendBtnView;

    /**
     * Binds straight to an activity without a separate root view.
     */
    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound view under source in the order shown; a missing id or a view of the
     * wrong class makes the required lookup throw, leaving only the fields assigned so far on the
     * target.
     */
    @UiThread
    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        // Kept so unbind can later null the same fields on the same activity.
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id and casts it to the given class;
        // the quoted text only names the field in the error raised when the view is absent or of
        // the wrong type.
        target.mTopicDetailTopBgIv = Utils.findRequiredViewAsType(source, R.id.topic_detail_top_bg_iv, "field 'mTopicDetailTopBgIv'", ImageView.class);
        target.mTopicDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_title_tv, "field 'mTopicDetailTitleTv'", TextView.class);
        target.mTopicDetailSurveyTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_survey_tv, "field 'mTopicDetailSurveyTv'", TextView.class);
        target.mTopicDetailVisitNumTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_visit_num_tv, "field 'mTopicDetailVisitNumTv'", TextView.class);
        target.mTopicDetailVisitZjTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_visit_zj_tv, "field 'mTopicDetailVisitZjTv'", TextView.class);
        target.mTopicDetailTrendNumTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_trend_num_tv, "field 'mTopicDetailTrendNumTv'", TextView.class);
        // Clickable views are fetched untyped first so that one View object can be cast into the
        // field and also kept here for the listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.topic_detail_focus_tv, "field 'mTopicDetailFocusTv' and method 'doClick'");
        target.mTopicDetailFocusTv = Utils.castView(view, R.id.topic_detail_focus_tv, "field 'mTopicDetailFocusTv'", TextView.class);
        // Kept because unbind clears this listener after the target's field has already been
        // nulled.
        topicDetailFocusTvView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches doClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Separate hook slot for this anonymous listener class; each of the seven listeners
            // has its own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // Forwards the click only when the PatchProxy hook reports it did not handle it;
                // the same guard recurs in each of the seven listeners, each with its own
                // constant.
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6770, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // All seven clickable views share this one handler, so p0 is the only thing
                    // that tells the target which view was clicked.
                    target.doClick(p0);
                }
            }
        });
        target.mTopicDetailUsersNumTv = Utils.findRequiredViewAsType(source, R.id.topic_detail_users_num_tv, "field 'mTopicDetailUsersNumTv'", TextView.class);
        target.mTopicDetailUsersRcv = Utils.findRequiredViewAsType(source, R.id.topic_detail_users_rcv, "field 'mTopicDetailUsersRcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.topic_detail_users_rel, "field 'mTopicDetailUsersRel' and method 'doClick'");
        target.mTopicDetailUsersRel = Utils.castView(view, R.id.topic_detail_users_rel, "field 'mTopicDetailUsersRel'", RelativeLayout.class);
        topicDetailUsersRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6771, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        target.mTopicDetailTopRel = Utils.findRequiredViewAsType(source, R.id.topic_detail_top_rel, "field 'mTopicDetailTopRel'", RelativeLayout.class);
        target.mItemTopicDetailNewTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_new_tv, "field 'mItemTopicDetailNewTv'", TextView.class);
        // Plain findRequiredView with no cast, so this field accepts any View; the hot hint and
        // divideLine lookups below work the same way.
        target.mItemTopicDetailNewHintTv = Utils.findRequiredView(source, R.id.item_topic_detail_new_hint_tv, "field 'mItemTopicDetailNewHintTv'");
        view = Utils.findRequiredView(source, R.id.item_topic_detail_new_rel, "field 'mItemTopicDetailNewRel' and method 'doClick'");
        target.mItemTopicDetailNewRel = Utils.castView(view, R.id.item_topic_detail_new_rel, "field 'mItemTopicDetailNewRel'", RelativeLayout.class);
        itemTopicDetailNewRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6772, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        target.mItemTopicDetailHotTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_hot_tv, "field 'mItemTopicDetailHotTv'", TextView.class);
        target.mItemTopicDetailHotHintTv = Utils.findRequiredView(source, R.id.item_topic_detail_hot_hint_tv, "field 'mItemTopicDetailHotHintTv'");
        view = Utils.findRequiredView(source, R.id.item_topic_detail_hot_rel, "field 'mItemTopicDetailHotRel' and method 'doClick'");
        target.mItemTopicDetailHotRel = Utils.castView(view, R.id.item_topic_detail_hot_rel, "field 'mItemTopicDetailHotRel'", RelativeLayout.class);
        itemTopicDetailHotRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6773, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        target.mTopicDetailTypeLin = Utils.findRequiredViewAsType(source, R.id.topic_detail_type_lin, "field 'mTopicDetailTypeLin'", LinearLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mTopicDetailVp = Utils.findRequiredViewAsType(source, R.id.topic_detail_vp, "field 'mTopicDetailVp'", ViewPager.class);
        target.mSwl = Utils.findRequiredViewAsType(source, R.id.swl, "field 'mSwl'", SwipeRefreshLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mMineNextIv = Utils.findRequiredViewAsType(source, R.id.mine_next_iv, "field 'mMineNextIv'", ImageView.class);
        // The back icon, the right title icon and the publish button below follow the same lookup,
        // store and listener steps as the focus view.
        view = Utils.findRequiredView(source, R.id.topic_detail_title_back_iv, "field 'mTopicDetailTitleBackIv' and method 'doClick'");
        target.mTopicDetailTitleBackIv = Utils.castView(view, R.id.topic_detail_title_back_iv, "field 'mTopicDetailTitleBackIv'", ImageView.class);
        topicDetailTitleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6774, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_detail_title_top_right_tv, "field 'mTopicDetailTitleTopRightTv' and method 'doClick'");
        target.mTopicDetailTitleTopRightTv = Utils.castView(view, R.id.topic_detail_title_top_right_tv, "field 'mTopicDetailTitleTopRightTv'", ImageView.class);
        topicDetailTitleTopRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_trend_btn, "field 'mPublishTrendBtn' and method 'doClick'");
        target.mPublishTrendBtn = Utils.castView(view, R.id.publish_trend_btn, "field 'mPublishTrendBtn'", FloatingActionButton.class);
        publishTrendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6776, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.doClick(p0);
                }
            }
        });
        // Last lookups; neither gets a listener, so unbind only nulls them.
        target.topTrendsRcv = Utils.findRequiredViewAsType(source, R.id.top_trends_rcv, "field 'topTrendsRcv'", RecyclerView.class);
        target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    }

    /**
     * Releases every view reference and click listener the constructor took, so the activity no
     * longer points at its views; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The whole body is skipped when the PatchProxy hook reports it handled the call, in which
        // case nothing is cleared and no exception is thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6769, new Class[0], Void.TYPE).isSupported) {
            // Read into a local and cleared at once, so a second unbind sees null and reaches the
            // exception below.
            TopicDetailActivity target = this.target;
            if (target != null) {
                this.target = null;

                // Nulls every field the constructor set, in the same order, so no stale view stays
                // on the activity.
                target.mTopicDetailTopBgIv = null;
                target.mTopicDetailTitleTv = null;
                target.mTopicDetailSurveyTv = null;
                target.mTopicDetailVisitNumTv = null;
                target.mTopicDetailVisitZjTv = null;
                target.mTopicDetailTrendNumTv = null;
                target.mTopicDetailFocusTv = null;
                target.mTopicDetailUsersNumTv = null;
                target.mTopicDetailUsersRcv = null;
                target.mTopicDetailUsersRel = null;
                target.mTopicDetailTopRel = null;
                target.mItemTopicDetailNewTv = null;
                target.mItemTopicDetailNewHintTv = null;
                target.mItemTopicDetailNewRel = null;
                target.mItemTopicDetailHotTv = null;
                target.mItemTopicDetailHotHintTv = null;
                target.mItemTopicDetailHotRel = null;
                target.mTopicDetailTypeLin = null;
                target.mAppBar = null;
                target.mTopicDetailVp = null;
                target.mSwl = null;
                target.mToolbar = null;
                target.collapsingToolbarLayout = null;
                target.mMineNextIv = null;
                target.mTopicDetailTitleBackIv = null;
                target.mTopicDetailTitleTopRightTv = null;
                target.mPublishTrendBtn = null;
                target.topTrendsRcv = null;
                target.divideLine = null;

                // Listeners are cleared through this class's own references because the target's
                // fields are already null; removing them drops each anonymous listener's link back
                // to the target.
                topicDetailFocusTvView.setOnClickListener(null);
                topicDetailFocusTvView = null;
                topicDetailUsersRelView.setOnClickListener(null);
                topicDetailUsersRelView = null;
                itemTopicDetailNewRelView.setOnClickListener(null);
                itemTopicDetailNewRelView = null;
                itemTopicDetailHotRelView.setOnClickListener(null);
                itemTopicDetailHotRelView = null;
                topicDetailTitleBackIvView.setOnClickListener(null);
                topicDetailTitleBackIvView = null;
                topicDetailTitleTopRightTvView.setOnClickListener(null);
                topicDetailTitleTopRightTvView = null;
                publishTrendBtnView.setOnClickListener(null);
                publishTrendBtnView = null;
            } else {
                // Reached when unbind is called again after a successful unbind.
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
