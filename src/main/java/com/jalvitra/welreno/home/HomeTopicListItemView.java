/*
 * Shows one topic card on the home page and routes its two tap areas. The constructor inflates the
 * layout, caches the child views and attaches two click listeners. Both listeners read infoBean,
 * which only setData fills, so until setData runs neither listener does anything. A tap on the
 * card body opens the topic detail screen. The content block is shown only when the topic carries
 * a non-zero active_id, and a tap on it opens that post's detail screen.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.welreno.ydlcommon.view.CircleImageView;

public class HomeTopicListItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs. Both click listeners check it and read it at click time, so they
     * always act on the topic bound most recently.
     */
    TopicBean infoBean;
    TextView title;
    TextView textGuanzhu;
    TextView textTrendsNum;
    TextView textReadNum;
    TextView textGuanzhuNum;
    RelativeLayout relaBody;
    CircleImageView imgHead;
    TextView textName;
    TextView textTime;
    TextView textDes;
    RelativeLayout relaContent;
    ImageView imgBg;
    TextView topic_trend_num_tv;
    /**
     * Kept from the constructor and used both to start the topic screen and for Glide loads in
     * setData.
     */
    Context context;

    public HomeTopicListItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_home_topic_list, this);
        title = (TextView) findViewById(R.id.title);
        textGuanzhu = (TextView) findViewById(R.id.text_Guanzhu);
        textTrendsNum = (TextView) findViewById(R.id.text_trendsNum);
        textReadNum = (TextView) findViewById(R.id.text_ReadNum);
        textGuanzhuNum = (TextView) findViewById(R.id.text_guanzhuNum);
        relaBody = (RelativeLayout) findViewById(R.id.rela_body);
        imgHead = (CircleImageView) findViewById(R.id.img_head);
        textName = (TextView) findViewById(R.id.text_name);
        textTime = (TextView) findViewById(R.id.text_time);
        textDes = (TextView) findViewById(R.id.text_des);
        relaContent = (RelativeLayout) findViewById(R.id.rela_content);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        topic_trend_num_tv = (TextView) findViewById(R.id.topic_trend_num_tv);

        relaBody.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                 if (infoBean!=null){
                     Intent intent = new Intent();
                     intent.setClass(context, TopicDetailActivity.class);
                     // topic_id is turned into a String by concatenating it with an empty string,
                     // so the extra is always sent as a String.
                     intent.putExtra("topic_id", ""+infoBean.topic_id);
                     context.startActivity(intent);
                 }

            }
        });

        relaContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                  if (infoBean!=null){

                      try {
                          // Opens the post named by active_id with all flags false and 0. Any
                          // exception from starting it is printed, and the tap then does nothing
                          // else.
                          TrendsDetailActivity.start(getContext(), infoBean.active_id, false, false, false , false, 0 );


                      } catch (Exception e) {
                          e.printStackTrace();
                      }


                  }
            }
        });
    }

    public void setData(TopicBean infoBean) {
        if (PatchProxy.proxy(new Object[]{infoBean}, this, changeQuickRedirect, false, 348,
                new Class[]{TopicBean.class}, void.class).isSupported) {
            return;
        }
        // Stored before any binding so the click listeners use this topic from now on.
        this.infoBean = infoBean;

        // If the cover fails to load, default_img is shown instead. The avatar load further down
        // has no such fallback.
        GlideApp.with(context).load(infoBean.topic_cover).error(R.drawable.default_img).into(imgBg);
        title.setText(infoBean.topic_title);
        // textTrendsNum receives the description text, while the post count goes to
        // topic_trend_num_tv.
        textTrendsNum.setText(infoBean.describe);//描述
        textReadNum.setText(infoBean.visit_count);
        textGuanzhuNum.setText(infoBean.focuse_count);
        topic_trend_num_tv.setText(infoBean.posts_count);

        // An active_id of 0 means there is no post to feature, so the content block is hidden. Any
        // other value shows the block and fills the avatar, name, time and post title. Both
        // branches set visibility, so a view rebound from a topic with a post to one without hides
        // the old block instead of keeping stale content.
        if (infoBean.active_id == 0) {
            relaContent.setVisibility(GONE);
        } else {
            relaContent.setVisibility(VISIBLE);
            GlideApp.with(context).load(infoBean.header).into(imgHead);
            textName.setText(infoBean.name);
            textTime.setText(infoBean.time_str);
            textDes.setText(infoBean.active_title);
        }
    }
}
