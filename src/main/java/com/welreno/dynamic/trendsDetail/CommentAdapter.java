/*
 * Binds each comment of a trend's detail page into a list row: avatar, name, time, gender and like
 * icons, the comment text with an optional quoted reply, and buttons that only appear for experts
 * or open listeners. Every click handler calls back into the owning TrendsDetailActivity, whose
 * fields (lastId, isScrollToComment, hasMore, index, mItemLikeCallBack) the adapter reads or
 * changes directly as shared state. The last row doubles as a load-more footer that asks the
 * activity's presenter for the next page. Methods guarded by PatchProxy return early when a Robust
 * patch takes over the call.
 */
package com.welreno.dynamic.trendsDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.thank.ThankActivity;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.retrofit.callback.CallBack;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.view.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentBean> {
    /**
     * Patch hook consulted by every PatchProxy check in this class, including the checks inside
     * its anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning screen; the handlers read its fields and call its reply, dialog, like and presenter
     * methods.
     */
    final TrendsDetailActivity activity;

    /**
     * datas is a raw List passed to CommonAdapter; its items reach convert typed as CommentBean.
     */
    CommentAdapter(TrendsDetailActivity trendsDetailActivity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = trendsDetailActivity;
    }

    /**
     * Rebinds the row's views and listeners on each call. i is the row position and is compared
     * with the item count for the footer; i2 is not read.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, int i, final CommentBean commentBean, int i2) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, new Integer(i), commentBean, new Integer(i2)}, this, changeQuickRedirect, false, 7093, new Class[]{BaseViewHolder.class, Integer.TYPE, CommentBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Highlight the comment that the page was scrolled to
        if (this.activity.lastId == commentBean.getId() && this.activity.isScrollToComment) {
            // Both branches set a color because rows are reused; without the white reset, a
            // recycled row would keep the highlight.
            baseViewHolder.setBackgroundColor(R.id.lin_body, this.activity.getResources().getColor(R.color.fffaec));
        } else {
            baseViewHolder.setBackgroundColor(R.id.lin_body, this.activity.getResources().getColor(R.color.white));
        }
        baseViewHolder.setHeadImageWithUrl(R.id.item_recommend_trend_user_head_iv, commentBean.getHeader());
        baseViewHolder.setText(R.id.text_userName, commentBean.getName());
        baseViewHolder.setText(R.id.text_time, commentBean.getTime_str());
        // Any gender value other than 1 shows the female icon.
        baseViewHolder.setImageResource(R.id.img_comment_sex, commentBean.getGender() == 1 ? R.drawable.male : R.drawable.female);
        baseViewHolder.setImageResource(R.id.img_comment_zan, commentBean.getIs_zan() == 1 ? R.drawable.reply_zan_sel : R.drawable.reply_zan);
        showCommentItemContent(baseViewHolder, commentBean);
        // 0 and 8 are View.VISIBLE and View.GONE. The reward, counselor tag and chat views only
        // show for user_type 2, and the confide button needs both isAvailable and isOpenListen
        // equal to 1.
        baseViewHolder.setVisibility(R.id.iv_shang, commentBean.getUser_type() == 2 ? 0 : 8).setVisibility(R.id.text_zixunshi, commentBean.getUser_type() == 2 ? 0 : 8).setVisibility(R.id.text_chat, commentBean.getUser_type() == 2 ? 0 : 8).setVisibility(R.id.text_confide, (commentBean.getIsAvailable() == 1 && commentBean.getIsOpenListen() == 1) ? 0 : 8).setOnClickListener(R.id.text_confide, view -> onConfideClick(commentBean, view)).setOnClickListener(R.id.text_chat, view -> onChatClick(commentBean, view)).setOnClickListener(R.id.iv_shang, view -> onRewardClick(commentBean, view));
        // Footer rule: with 10 items, only position 9 shows the load-more text and every other row
        // hides it.
        if (i == this.activity.commentListAdapter.getItemCount() - 1) {
            LogUtil.d("position: " + i + " data size: " + this.activity.commentListAdapter.getItemCount());
            baseViewHolder.setVisibility(R.id.item_trend_load_more_tv, 0);
            // The activity's hasMore field and isHasMore() must both be true to offer another
            // page; otherwise the footer shows the end text and is made unclickable.
            if (this.activity.hasMore && this.activity.isHasMore()) {
                baseViewHolder.setText(R.id.item_trend_load_more_tv, "点击加载更多");
                baseViewHolder.setOnClickListener(R.id.item_trend_load_more_tv, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // index is advanced before the request so that getTrends asks for the next
                        // page. The label then switches to grey loading text until the row is
                        // bound again.
                        activity.index++;
                        activity.getPresenter().getTrends(activity.mTrendBody.id, activity.index);
                        ((TextView) baseViewHolder.getView(R.id.item_trend_load_more_tv)).setText(Html.fromHtml("<font color='#B6B6B6'>正在加载中...</font>"));
                    }
                });
            } else {
                baseViewHolder.setText(R.id.item_trend_load_more_tv, Html.fromHtml("<font color='#B6B6B6'>没有更多了</font>"));
                baseViewHolder.setClickable(R.id.item_trend_load_more_tv, false);
            }
        } else {
            baseViewHolder.setVisibility(R.id.item_trend_load_more_tv, 8);
        }
        // lin_body takes both a click (reply) and a long click (dialog).
        baseViewHolder.setOnClickListener(R.id.lin_body, view -> onBodyClick(commentBean, view));
        baseViewHolder.setOnLongClickListener(R.id.lin_body, view -> onBodyLongClick(baseViewHolder, i, commentBean, view));
        baseViewHolder.setOnClickListener(R.id.img_comment_discuss, view -> onDiscussClick(commentBean, view));
        baseViewHolder.setOnClickListener(R.id.img_comment_zan, view -> onZanClick(commentBean, baseViewHolder, view));
        baseViewHolder.setOnClickListener(R.id.item_trend_user_head_rel, view -> onUserHeadClick(commentBean, view));
    }

    /**
     * Hands the listen link straight to the router, with no login check.
     */
    static final void onConfideClick(CommentBean commentBean, View view) {
        YDLRouterManager.Companion.router(commentBean.getListenLinkUrl());
    }

    /**
     * Without a login, opens the login screen and skips both the tracking and the expert lookup. A
     * null name is tracked as an empty string.
     */
    final void onChatClick(CommentBean commentBean, View view) {
        if (!DynamicIn.INSTANCE.isLogin()) {
            this.activity.startActivity(DynamicIn.INSTANCE.loginWayIntent(this.activity));
            return;
        }
        BuryPointUtils.getInstance().createMap().put("expert_entrance", "动态详情").put("expert_ID", Integer.valueOf(commentBean.getDoctor_id())).put("expert_name", commentBean.getName() == null ? "" : commentBean.getName()).burryPoint("Chat_click");
        this.activity.getPresenter().getExpert(commentBean.getUid());
    }

    final void onRewardClick(CommentBean commentBean, View view) {
        if (!DynamicIn.INSTANCE.isLogin()) {
            this.activity.startActivity(DynamicIn.INSTANCE.loginWayIntent(this.activity));
            return;
        }
        // After the same login check, tracks the reward with the current trend's title, id and
        // topic, then opens ThankActivity with the comment id as answerId.
        BuryPointUtils.getInstance().createMap().put("reward_expert_ID", Integer.valueOf(commentBean.getDoctor_id())).put("reward_expert_name", commentBean.getName()).put("reward_dynamic_name", this.activity.mTrendBody.title).put("reward_dynamic_ID", Integer.valueOf(this.activity.mTrendBody.id)).put("reward_dynamic_type", this.activity.mTrendBody.topicTitle).burryPoint("Reward");
        Intent intent2 = new Intent(this.activity, ThankActivity.class);
        intent2.putExtra("answerId", commentBean.getId());
        this.activity.startActivity(intent2);
    }

    /**
     * Starts a reply to this comment. onDiscussClick passes the same arguments, so tapping the row
     * body or the discuss icon behaves the same way.
     */
    final void onBodyClick(CommentBean commentBean, View view) {
        this.activity.reply(commentBean.getName(), 2, commentBean.getId(), commentBean.getContent(), commentBean.getUser_type());
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire.
     */
    final boolean onBodyLongClick(BaseViewHolder baseViewHolder, int i, CommentBean commentBean, View view) {
        this.activity.showDialog(baseViewHolder.getItemView(), i, commentBean);
        return true;
    }

    final void onDiscussClick(CommentBean commentBean, View view) {
        this.activity.reply(commentBean.getName(), 2, commentBean.getId(), commentBean.getContent(), commentBean.getUser_type());
    }

    /**
     * Tracks the like with the doctor_id for user_type 2 and the uid otherwise.
     */
    final void onZanClick(CommentBean commentBean, final BaseViewHolder baseViewHolder, View view) {
        BuryPointUtils.getInstance().createMap().put("appreciate_replier_ID", commentBean.getUser_type() == 2 ? Integer.valueOf(commentBean.getDoctor_id()) : commentBean.getUid()).put("appreciate_replier_name", commentBean.getName()).put("appreciate_replier_type", Integer.valueOf(commentBean.getUser_type())).burryPoint("appreciate");
        // The callback is stored on the activity before doLikeAction runs, replacing any callback
        // left by an earlier tap. On success it marks the captured holder's icon as selected and
        // animates it.
        this.activity.mItemLikeCallBack = new CallBack<JSONObject>() {

            @Override
            public void onSuccess(@NotNull JSONObject jSONObject) {
                if (PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 7096, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                baseViewHolder.setImageResource(R.id.img_comment_zan, R.drawable.reply_zan_sel);
                baseViewHolder.startAnim(R.id.img_comment_zan);
            }
        };
        this.activity.doLikeAction(3, commentBean.getId());
    }

    /**
     * Experts (user_type 2) open an H5 profile page whose URL is getZJZHUYE() followed by
     * doctor_id, and it carries the comment's share data. Other users open MembersActivity with
     * their uid stored under user_id inside a bundle. An empty uid or "0" does nothing.
     */
    final void onUserHeadClick(CommentBean commentBean, View view) {
        if (2 == commentBean.getUser_type()) {
            BuryPointUtils.getInstance().createMap().put("expert_entrance", "动态详情").put("expert_ID", Integer.valueOf(commentBean.getDoctor_id())).put("expert_name", commentBean.getName()).burryPoint("Expert_particulars");
            String str = YdlCommonOut.Companion.getZJZHUYE() + commentBean.getDoctor_id();
            H5Params h5Params = new H5Params(str, null);
            h5Params.setShareData(commentBean.getShare_data());
            LogUtil.d("share data: " + commentBean.getShare_data());
            NewH5Activity.start(this.activity, h5Params);
        } else if (TextUtils.isEmpty(commentBean.getUid()) || TextUtils.equals("0", commentBean.getUid())) {
        } else {
            Intent intent = new Intent(this.activity, MembersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", commentBean.getUid());
            intent.putExtra("bundle", bundle);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Renders the comment text with face expressions. When to_content is empty, it hides the
     * quoted block and returns; otherwise it also fills in the quoted reply.
     */
    private void showCommentItemContent(final BaseViewHolder baseViewHolder, final CommentBean commentBean) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, commentBean}, this, changeQuickRedirect, false, 7094, new Class[]{BaseViewHolder.class, CommentBean.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean hasReplyContent = !TextUtils.isEmpty(commentBean.getTo_content());
        baseViewHolder.setVisibility(R.id.lin_reply, hasReplyContent ? 0 : 8);
        if (!hasReplyContent) {
            MoonUtil.identifyFaceExpression(this.activity, baseViewHolder.getView(R.id.text_comment_content), commentBean.getContent(), 0);
            return;
        }
        // Replied text longer than 30 characters is cut short until "all" is tapped
        baseViewHolder.setVisibility(R.id.text_all, commentBean.getTo_content().trim().length() > 30 ? 0 : 8);
        MoonUtil.identifyFaceExpression(this.activity, baseViewHolder.getView(R.id.text_comment_content), commentBean.getContent(), 0);
        // Example: a 45-character reply shows its first 30 characters plus "...". The length is
        // tested on the trimmed text, but the cut is taken from the original text.
        MoonUtil.SetItemDicussContent(this.activity, (TextView) baseViewHolder.getView(R.id.text_reply), commentBean.getTo_content().trim().length() > 30 ? commentBean.getTo_content().substring(0, 30) + "..." : commentBean.getTo_content(), commentBean.getTo_name(), "", 0);
        // text_all expands the quote; tapping text_reply starts a reply addressed to the quoted
        // author.
        baseViewHolder.setOnClickListener(R.id.text_all, view -> onShowAllReplyClick(baseViewHolder, commentBean, view));
        baseViewHolder.setOnClickListener(R.id.text_reply, view -> onReplyContentClick(commentBean, view));
    }

    /**
     * Swaps in the full reply text and hides the all button. The next rebind of the row shortens
     * the text again.
     */
    final void onShowAllReplyClick(BaseViewHolder baseViewHolder, CommentBean commentBean, View view) {
        MoonUtil.SetItemDicussContent(this.activity, (TextView) baseViewHolder.getView(R.id.text_reply), commentBean.getTo_content(), commentBean.getTo_name(), "", 0);
        baseViewHolder.setVisibility(R.id.text_all, 8);
    }

    /**
     * Uses to_name so the reply is addressed to the quoted author, while the id and content still
     * come from this comment.
     */
    final void onReplyContentClick(CommentBean commentBean, View view) {
        this.activity.reply(commentBean.getTo_name(), 2, commentBean.getId(), commentBean.getContent(), commentBean.getUser_type());
    }
}
