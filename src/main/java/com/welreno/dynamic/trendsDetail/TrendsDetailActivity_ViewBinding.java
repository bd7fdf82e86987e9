/*
 * Connects a TrendsDetailActivity to the views of its layout. The constructor looks up each
 * required view by resource id, casts it to its declared widget type and stores it in the
 * activity's fields. Eleven of those views also get a click listener that forwards to the
 * activity's single doClick(View) handler. The views that carry a listener are kept in this
 * object's own fields so unbind can detach them. unbind reverses all of this once. Each listener,
 * and unbind itself, first offers the call to Robust's PatchProxy, which can take it over when a
 * patch is loaded.
 */
package com.welreno.dynamic.trendsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.welreno.dynamic.common.emoji.EmoticonPickerView;
import com.welreno.ydlcommon.view.widgets.MyScrollview;
import com.welreno.ydlcommon.view.widgets.RecyclerViewForScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Lives from the constructor until unbind. A second unbind throws, because the first one sets
 * target to null.
 */
public class TrendsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nothing in this class assigns it, so it keeps its default null. PatchProxy reads it on every
     * guarded call here to decide whether patched code handles that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null exactly between construction and the first unbind. unbind uses null as the "already
     * unbound" marker.
     */
    private TrendsDetailActivity target;
    /**
     * This field and the ten after it hold the views that received a click listener. unbind needs
     * them to call setOnClickListener(null), including for the four clickable views that have no
     * field on the activity.
     */
    private View ivUserHeadView;
    private View tvGuanzhuView;
    private View relTrendAdView;
    private View tvHuatiView;
    private View linZanListView;
    private View ivLikeView;
    private View ivChooseEmojiView;
    private View trendDisscussSendView;
    private View imageBackView;
    private View imageRightView;
    private View imgShareView;

    /**
     * Binds against the whole window. Call it only after the activity's content view is set;
     * otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired* call throws IllegalStateException if the id is absent from source,
     * and castView throws if the view has the wrong type. The quoted description names the field
     * or method in that error. Binding therefore stops at the first missing or mistyped view and
     * leaves the activity partly bound.
     */
    @UiThread
    public TrendsDetailActivity_ViewBinding(final TrendsDetailActivity target, View source) {
        // Stored before any lookup so that unbind, and the target captured by the listeners, refer
        // to the same activity.
        this.target = target;

        target.tvTrendInfoTitle = Utils.findRequiredViewAsType(source, R.id.item_trend_info_title, "field 'tvTrendInfoTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'tvUserName'", TextView.class);
        // Views that need both a field and a listener are fetched untyped first. The same View
        // object can then be cast for the field, remembered for unbind, and given the listener.
        // The one local variable view is reused for every such case below.
        View view = Utils.findRequiredView(source, R.id.item_recommend_trend_user_head_iv, "field 'ivUserHead' and method 'doClick'");
        target.ivUserHead = Utils.castView(view, R.id.item_recommend_trend_user_head_iv, "field 'ivUserHead'", ImageView.class);
        ivUserHeadView = view;
        // Every listener in this constructor has the same shape. ButterKnife's
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, then calls doClick. Each anonymous listener captures the final target
        // parameter, so it keeps the activity reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                // If the proxy reports the call as supported, patched code has already handled the
                // click and the activity is not called. Each listener passes its own number to
                // PatchProxy, so a patch can replace one listener without affecting the others.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7115, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // All eleven listeners call this same method. The activity must tell the source
                // apart by v, for example by its id.
                target.doClick(v);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'ivSex'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'tvTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.item_recommend_from, "field 'tvFrom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_guanzhu, "field 'tvGuanzhu' and method 'doClick'");
        target.tvGuanzhu = Utils.castView(view, R.id.text_guanzhu, "field 'tvGuanzhu'", TextView.class);
        tvGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7118, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'tvContent'", TextView.class);
        // Several of these lookups use custom or support-library types such as
        // RecyclerViewForScrollView, MyScrollview, EmoticonPickerView and CircleIndicator. The
        // layout must declare exactly these classes, or a subclass, at these ids, or the typed
        // lookup fails.
        target.rcvZanListImag = Utils.findRequiredViewAsType(source, R.id.recy_ico_list, "field 'rcvZanListImag'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_recommend_trend_ad_rel, "field 'relTrendAd' and method 'doClick'");
        target.relTrendAd = Utils.castView(view, R.id.item_recommend_trend_ad_rel, "field 'relTrendAd'", RelativeLayout.class);
        relTrendAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7119, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_ad_iv, "field 'ivAd'", ImageView.class);
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_ad_tv, "field 'tvAdTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_huati, "field 'tvHuati' and method 'doClick'");
        target.tvHuati = Utils.castView(view, R.id.text_huati, "field 'tvHuati'", TextView.class);
        tvHuatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7120, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_readed_tv, "field 'tvReadNum'", TextView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_zannum_tv, "field 'tvZanNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.text_talk_num, "field 'tvCommentNum'", TextView.class);
        target.rcvCommentsList = Utils.findRequiredViewAsType(source, R.id.talk_recyView, "field 'rcvCommentsList'", RecyclerViewForScrollView.class);
        target.linNullTip = Utils.findRequiredViewAsType(source, R.id.lin_nullTip, "field 'linNullTip'", LinearLayout.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        // A plain typed lookup: no listener is attached, so unbind only needs to null the activity
        // field, not reset anything on the view.
        target.swl = Utils.findRequiredViewAsType(source, R.id.trend_detail_swl, "field 'swl'", SwipeRefreshLayout.class);
        target.relNotExist = Utils.findRequiredViewAsType(source, R.id.rela_nullTip, "field 'relNotExist'", RelativeLayout.class);
        target.ivZanListMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'ivZanListMore'", ImageView.class);
        target.rcvContentImags = Utils.findRequiredViewAsType(source, R.id.list_img, "field 'rcvContentImags'", RecyclerViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.lin_zan_list1, "field 'linZanList' and method 'doClick'");
        target.linZanList = Utils.castView(view, R.id.lin_zan_list1, "field 'linZanList'", LinearLayout.class);
        linZanListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7121, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_wennuan, "field 'ivLike' and method 'doClick'");
        target.ivLike = Utils.castView(view, R.id.img_wennuan, "field 'ivLike'", ImageView.class);
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7122, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.edCommentContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edCommentContent'", EditText.class);
        target.linCommentSend = Utils.findRequiredViewAsType(source, R.id.trend_disscuss_send_lin, "field 'linCommentSend'", LinearLayout.class);
        target.linBottomLikeShare = Utils.findRequiredViewAsType(source, R.id.trend_disscuss_bottom_img_lin, "field 'linBottomLikeShare'", LinearLayout.class);
        target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'mEmoticonPickerView'", EmoticonPickerView.class);
        view = Utils.findRequiredView(source, R.id.publish_emoji_iv, "field 'ivChooseEmoji' and method 'doClick'");
        target.ivChooseEmoji = Utils.castView(view, R.id.publish_emoji_iv, "field 'ivChooseEmoji'", ImageView.class);
        ivChooseEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7123, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollview.class);
        target.tvShowAllComment = Utils.findRequiredViewAsType(source, R.id.text_show_all, "field 'tvShowAllComment'", TextView.class);
        target.flAds = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'flAds'", FrameLayout.class);
        target.vpAds = Utils.findRequiredViewAsType(source, R.id.vp_ads, "field 'vpAds'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tv_no_comments, "field 'tvNoComments'", TextView.class);
        target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
        // This view and the three that follow are bound only for their click. No activity field
        // receives them, and the description passed to the lookup names only the method. Only
        // their own field in this class lets unbind reach them.
        view = Utils.findRequiredView(source, R.id.trend_disscuss_send_tv, "method 'doClick'");
        trendDisscussSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7124, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'doClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7125, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_right, "method 'doClick'");
        imageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                // The numbers passed to PatchProxy do not follow the order in which the listeners
                // are attached. This one and the img_share one are lower than the send and back
                // ones, so match a listener by its number, not by its position.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7116, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'doClick'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7117, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.doClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Robust hotfix hook: a loaded patch may replace this body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7114, new Class[0], Void.TYPE).isSupported)
            return;
        // The activity is copied to a local, and the field is checked and nulled before any other
        // work. A second call therefore fails fast with IllegalStateException instead of nulling
        // fields or listeners again.
        TrendsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor filled on the activity is set back to null, so the
        // activity no longer refers to the views after unbinding. Any activity code that reads
        // these fields afterwards gets null.
        target.tvTrendInfoTitle = null;
        target.tvUserName = null;
        target.ivUserHead = null;
        target.ivSex = null;
        target.tvTime = null;
        target.tvFrom = null;
        target.tvGuanzhu = null;
        target.tvContent = null;
        target.rcvZanListImag = null;
        target.relTrendAd = null;
        target.ivAd = null;
        target.tvAdTitle = null;
        target.tvHuati = null;
        target.tvReadNum = null;
        target.tvZanNum = null;
        target.tvCommentNum = null;
        target.rcvCommentsList = null;
        target.linNullTip = null;
        target.linContent = null;
        target.swl = null;
        target.relNotExist = null;
        target.ivZanListMore = null;
        target.rcvContentImags = null;
        target.linZanList = null;
        target.linComment = null;
        target.ivLike = null;
        target.edCommentContent = null;
        target.linCommentSend = null;
        target.linBottomLikeShare = null;
        target.mEmoticonPickerView = null;
        target.ivChooseEmoji = null;
        target.myScrollView = null;
        target.tvShowAllComment = null;
        target.flAds = null;
        target.vpAds = null;
        target.circleIndicator = null;
        target.tvNoComments = null;
        target.iv_fm = null;

        // The listeners are removed from the views held in this class's own fields. These views
        // are still reachable even though the activity fields were already cleared above, and this
        // also covers the four views the activity never stored. Removing each listener drops that
        // listener's captured reference to the activity.
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        tvGuanzhuView.setOnClickListener(null);
        tvGuanzhuView = null;
        relTrendAdView.setOnClickListener(null);
        relTrendAdView = null;
        tvHuatiView.setOnClickListener(null);
        tvHuatiView = null;
        linZanListView.setOnClickListener(null);
        linZanListView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivChooseEmojiView.setOnClickListener(null);
        ivChooseEmojiView = null;
        trendDisscussSendView.setOnClickListener(null);
        trendDisscussSendView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imageRightView.setOnClickListener(null);
        imageRightView = null;
        // The last listener is cleared here. From this point this object holds no reference to the
        // activity or to any of its views.
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
