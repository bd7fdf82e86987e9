/*
 * Builds one list row for a topic. The constructor inflates item_topic_trend_list into this
 * RelativeLayout and caches its child views. setData then fills those views from a TopicBean and
 * wires two click targets. Tapping the root layout records a "Theme_click" bury point and opens
 * TopicDetailActivity with the topic id. Tapping the detail layout sends a UM event and opens
 * TrendsDetailActivity for the bean's active_id. setData depends on init having run, because it
 * writes only to the cached view fields.
 */
package com.jalvitra.welreno.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.model.TopicBean;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

public class TopicTrendView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mInfoTv;
    private TextView mDescribeTv;
    private TextView mCommentTv;
    private TextView mStarTv;
    private TextView mVisitTv;
    private TextView mTitleTv;
    private TextView mUserTitleTv;
    private ImageView mHeadIv;
    private ImageView mBackgroundIv;
    private LinearLayout mDetailLayout;
    private LinearLayout mRootLayout;
    /**
     * This is the constructor context, kept for the click handlers. The detail handler casts it to
     * Activity, so the view must be built with an Activity context for that tap to work.
     */
    private Context context;

    public TopicTrendView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // When PatchProxy reports the call as supported, init returns before inflating, so every
        // cached view field stays null.
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 385, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Passing this as the root attaches the inflated layout as a child of this view, which is
        // why the findViewById calls below find its views.
        inflate(context, R.layout.item_topic_trend_list, this);
        mBackgroundIv = (ImageView) findViewById(R.id.iv_bg);
        mRootLayout = (LinearLayout) findViewById(R.id.ll_root);
        mHeadIv = (ImageView) findViewById(R.id.iv_head);
        mVisitTv = (TextView) findViewById(R.id.tv_visit);
        mStarTv = (TextView) findViewById(R.id.tv_star);
        mDetailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        mCommentTv = (TextView) findViewById(R.id.tv_comment);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mDescribeTv = (TextView) findViewById(R.id.tv_describe);
        mInfoTv = (TextView) findViewById(R.id.tv_info);
        mUserTitleTv = (TextView) findViewById(R.id.tv_user_title);
    }

    public void setData(final TopicBean bean) {
        // A null bean returns here without touching anything, so the views and listeners keep
        // whatever an earlier setData call gave them.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 386, new Class[]{TopicBean.class}, Void.TYPE).isSupported || bean == null) {
            return;
        }

        GlideApp.with(getContext())
                .load(bean.topic_cover)
                .placeholder(R.drawable.default_img)
                .into(mBackgroundIv);
        // setOnClickListener replaces any earlier listener, so each setData call binds the taps to
        // the current bean instead of stacking handlers.
        mRootLayout.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(context, TopicDetailActivity.class);
            // NEW_TASK lets startActivity succeed from the stored context even when that context
            // is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("topic_id", bean.topic_id);
            // A null title or id is sent as an empty string, so the bury-point map always gets a
            // value for both keys.
            BuryPointUtils.getInstance().createMap()
                    .put("theme_name",bean.topic_title==null ? "" : bean.topic_title)
                    .put("theme_ID",bean.topic_id==null ? "" : bean.topic_id)
                    .burryPoint("Theme_click");
            context.startActivity(intent);
        });
        mVisitTv.setText(bean.visit_count);
        mStarTv.setText(bean.focuse_count);
        mCommentTv.setText(bean.posts_count);

        mTitleTv.setText(bean.topic_title);
        mDescribeTv.setText(bean.describe);
        GlideApp.with(getContext())
                .load(bean.header)
                .placeholder(R.drawable.default_img)
                .into(mHeadIv);
        // Author name and time string are joined by one space; a null part shows up as the text
        // "null" through string concatenation.
        mInfoTv.setText(bean.name + " " + bean.time_str);
        mUserTitleTv.setText(bean.active_title);
        mDetailLayout.setOnClickListener(view -> {
            UMEventUtils.umEvent("首页热门话题点击", "热门话题名称", bean.topic_title);
            // Integer.valueOf parses active_id as a decimal int, so the string must hold one for
            // the detail page to open.
            context.startActivity(TrendsDetailActivity.newIntent((Activity) context, Integer.valueOf(bean.active_id)));
        });
    }
}
