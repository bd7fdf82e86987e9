/*
 * Renders a custom chat attachment as a horizontal set of recommended-expert cards, with an
 * optional notice about the current counsellor above them. inflateContentView looks up the card
 * container and the two notice labels once per holder. bindContentView runs on each bind: it reads
 * the attachment, sets the notice labels by message type, rebuilds one card per expert, and wires
 * card and label clicks to the action handler looked up by the message's session id. The avatar
 * and item background are hidden after every bind.
 */
package com.welreno.im.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomRecommendExpertListMsg;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase;
import com.welreno.uikit.custom.bridge.ActionHandlerStorage;
import com.welreno.uikit.custom.http.response.RecommendExpertBean;
import com.welreno.ydlcommon.view.CircleImageView;

import java.util.ArrayList;

/**
 * 额外信息-推荐专家列表
 */

public class MsgViewHolderRecommendExpertList extends MsgViewHolderBase {
    public MsgViewHolderRecommendExpertList(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Found in inflateContentView and reused on every later bind of this holder, so each bind must
     * set their visibility explicitly.
     */
    private TextView tv_outline_left, tv_outline_right;
    /**
     * Replaced on each bind by the attachment's own list; the for loop below reads only this
     * field.
     */
    private ArrayList<RecommendExpertBean> list = null;
    private LinearLayout recommendLlScroll;

    @Override
    public int getContentResId() {
        return R.layout.ui_message_custom_recommand_expert_list;
    }

    @Override
    public void inflateContentView() {
        recommendLlScroll = view.findViewById(R.id.recommend_ll_scroll);
        tv_outline_left = view.findViewById(R.id.tv_outline_left);
        tv_outline_right = view.findViewById(R.id.tv_outline_right);
    }

    @Override
    public void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof CustomRecommendExpertListMsg) {
            // Type 1 shows the offline notice and a remind action, and type 2 shows only the busy
            // notice. Any other type hides both labels.
            if (((CustomRecommendExpertListMsg) msgAttachment).getMessageType() == 1) {
                //当前咨询师离线
                tv_outline_left.setVisibility(View.VISIBLE);
                tv_outline_left.setText("当前咨询师离线");
                tv_outline_right.setVisibility(View.VISIBLE);
                tv_outline_right.setText("提醒他上线");
                // The handler is looked up by session id when the label is clicked, not when the
                // row is bound.
                tv_outline_right.setOnClickListener(view -> ActionHandlerStorage.getL(message.getSessionId()).judgeSendRemindMsg(message.getSessionId()));
            } else if (((CustomRecommendExpertListMsg) msgAttachment).getMessageType() == 2) {
                //当前咨询师忙碌，可能无法及时回复
                tv_outline_left.setVisibility(View.VISIBLE);
                tv_outline_left.setText("当前咨询师忙碌，可能无法及时回复");
                tv_outline_right.setVisibility(View.GONE);
            } else {
                tv_outline_left.setVisibility(View.GONE);
                tv_outline_right.setVisibility(View.GONE);
            }
            list = new ArrayList<>();
            list = ((CustomRecommendExpertListMsg) msgAttachment).getList();
            // Cards from an earlier bind on this holder are cleared before the current message's
            // cards are added. A null or empty list adds nothing.
            recommendLlScroll.removeAllViews();
            if (null != list && list.size() > 0) {
                //有推荐的专家信息
                for (int index = 0; index < list.size(); index++) {
                    final RecommendExpertBean recommendExpertBean = list.get(index);
                    // A fresh card is inflated per expert on every bind, so tag rows and images
                    // from earlier binds never carry over.
                    View view = View.inflate(context, R.layout.ui_message_custom_recommand_expert_list_item, null);
                    CircleImageView headImg = view.findViewById(R.id.recommmend_expert_head);
                    //头像
                    if (!TextUtils.isEmpty(recommendExpertBean.getHead())) {
                        // An empty head URL skips the image request and leaves the freshly
                        // inflated image view at its layout default.
                        GlideApp.with(context).load(recommendExpertBean.getHead()).into(headImg);
                    }
                    //昵称
                    ((TextView) view.findViewById(R.id.recommmend_expert_name)).setText(recommendExpertBean.getName());
                    //资历
                    ((TextView) view.findViewById(R.id.recommmend_expert_grade)).setText(recommendExpertBean.getTags());
                    //帮助人数
                    ((TextView) view.findViewById(R.id.recommend_expert_help_number)).setText(recommendExpertBean.getHelpCount() + "人");
                    //时长
                    ((TextView) view.findViewById(R.id.recommend_expert_hour_number)).setText(Math.ceil(recommendExpertBean.getHelpLong() / 60) + "小时");
                    //好评
                    ((TextView) view.findViewById(R.id.recommend_expert_good_number)).setText(((int) (recommendExpertBean.getFeedbackRate() * 20)) + "%");
                    //标签
                    if (!TextUtils.isEmpty(recommendExpertBean.getTag1())) {
                        LinearLayout recommmendExpertLl = view.findViewById(R.id.recommmend_expert_tags_ll);
                        // The pipe is escaped because split takes a regular expression. Only the
                        // first three pieces become tags, since the loop stops once i passes 2:
                        // "a|b|c|d" shows a, b and c.
                        String[] tagArray = recommendExpertBean.getTag1().split("\\|");
                        for (int i = 0; i < tagArray.length; i++) {
                            if (i > 2) {
                                break;
                            }
                            View tagView = View.inflate(context, R.layout.ui_message_custom_recommand_expert_list_item_tag, null);
                            TextView recommandExpertListItemTagTv = tagView.findViewById(R.id.recommand_expert_list_item_tag_tv);
                            recommandExpertListItemTagTv.setText(tagArray[i]);
                            recommmendExpertLl.addView(tagView);
                        }
                    }
                    recommendLlScroll.addView(view);
                    // A card tap opens the expert's home page, passing the doctor id as a string,
                    // the name and the cover image from the doctor's share data.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionHandlerStorage.getL(MsgViewHolderRecommendExpertList.this.message.getSessionId()).toExpertHome(String.valueOf(recommendExpertBean.getDoctorId()),
                                    recommendExpertBean.getName(), recommendExpertBean.getDoctorSearchShare().getCover());
                        }
                    });
                }
            }
        }
        // These two calls run for every attachment type, not only for the recommended-list type.
        hideHead();
        hideItemBg();
    }

    /**
     * Taps are handled by the card and label listeners set in bindContentView, so the row itself
     * does nothing.
     */
    @Override
    public void onItemClick() {

    }
}
