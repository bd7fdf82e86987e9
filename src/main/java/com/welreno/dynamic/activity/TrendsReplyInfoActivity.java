/*
 * Shows one reply together with the post it belongs to, fetched from the server by reply id and an
 * optional aid. newIntent packs both ids into a nested bundle, and onCreate unpacks and checks
 * them. onCreate then calls initView to set up pull-to-refresh and the horizontal list of liker
 * avatars, and getData to fetch a TrendsReplyBean, which is cached in infoBean and drawn by
 * update. The click handlers and zan read infoBean, so they rely on a load that has already
 * succeeded. When aid is empty, the comment block is hidden and update skips filling it.
 */
package com.welreno.dynamic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.TrendsInfoBean;
import com.welreno.dynamic.model.TrendsReplyBean;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.thank.ThankActivity;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.ydlcommon.adapter.BaseRecyclerAdapter;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.view.BaseViewHolder;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrendsReplyInfoActivity extends BaseActivity {
    @BindView(R2.id.text_user_name)
    TextView textUserName;
    @BindView(R2.id.text_time)
    TextView textTime;
    @BindView(R2.id.text_content)
    TextView textContent;
    @BindView(R2.id.text_talk_num)
    TextView textTalkNum;
    /**
     * Reply id from the launch bundle; it must be non-empty or the screen closes at once. It is
     * sent with aid on every load and refresh.
     */
    private String reply_id;
    /**
     * Optional id; when it is null or empty, the comment block stays hidden and its views are
     * never filled.
     */
    private String aid;
    @BindView(R2.id.img_sex)
    ImageView imgSex;
    @BindView(R2.id.text_recver)
    TextView textRecver;
    @BindView(R2.id.recy_ico_list)
    RecyclerView recyIcoList;
    @BindView(R2.id.image_back)
    ImageView imageBack;
    @BindView(R2.id.image_right)
    ImageView imageRight;
    @BindView(R2.id.rela_tool_bar)
    RelativeLayout relaToolBar;
    @BindView(R2.id.img_tip)
    ImageView imgTip;

    @BindView(R2.id.item_recommend_trend_user_head)
    ImageView itemRecommendTrendUserHead;
    @BindView(R2.id.item_recommend_trend_user_head_iv)
    ImageView itemRecommendTrendUserHeadIv;
    @BindView(R2.id.item_recommend_trend_user_rel)
    RelativeLayout itemRecommendTrendUserRel;

    @BindView(R2.id.comment_sex_iv)
    ImageView comment_sex_iv;
    @BindView(R2.id.text_reply_user_name)
    TextView textReplyUserName;
    @BindView(R2.id.text_reply_time)
    TextView textReplyTime;
    @BindView(R2.id.text_comment_content)
    TextView textCommentContent;
    @BindView(R2.id.item_recommend_trend_zan_rel)
    RelativeLayout itemRecommendTrendZanRel;
    @BindView(R2.id.item_recommend_trend_zannum_tv)
    TextView itemRecommendTrendZannumTv;
    @BindView(R2.id.text_zixunshi)
    TextView textZixunshi;
    @BindView(R2.id.text_chat)
    TextView textChat;
    @BindView(R2.id.img_comment_zan)
    ImageView imgCommentZan;
    @BindView(R2.id.img_comment_share)
    ImageView imgCommentShare;
    @BindView(R2.id.iv_shang)
    ImageView ivShang;
    /**
     * Adapter for the liker avatars; update replaces its data with at most seven members.
     */
    private BaseRecyclerAdapter<TrendsInfoBean.ZanImg> icoAdapter;
    /**
     * Last successful response; it stays null until getData gets code 0 with non-null data.
     */
    private TrendsReplyBean infoBean;
    @BindView(R2.id.lin_comment)
    LinearLayout linComment;
    @BindView(R2.id.store_house_ptr_frame)
    FixRequestDisallowTouchEventPtrFrameLayout storeHousePtrFrame;
    MaterialHeader header;
    @BindView(R2.id.rela_null_tip)
    RelativeLayout relaNullTip;
    @BindView(R2.id.tv_null_tip)
    TextView tvNullTip;
    @BindView(R2.id.item_trend_user_head)
    RelativeLayout itemTrendUserHead;
    @BindView(R2.id.item_trend_user_head_rel)
    RelativeLayout itemTrendUserHeadRel;
    @BindView(R2.id.lin_content)
    LinearLayout linContent;

    private static final String REPLY_ID = "reply_id";
    private static final String AID = "aid";
    @BindView(R2.id.tv_center_title)
    TextView tvCenterTitle;

    /**
     * Puts both ids inside a Bundle stored under the extra key "bundle", because onCreate reads
     * them back with getBundleExtra("bundle"). An intent built any other way must use the same
     * nesting.
     */
    public static Intent newIntent(Activity context, String replyID, String aid) {
        Intent intent = new Intent(context, TrendsReplyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(REPLY_ID, replyID);
        bundle.putString(AID, aid);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trends_reply_info);
        ButterKnife.bind(this);
        // The nested bundle written by newIntent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        reply_id = bundle.getString(REPLY_ID);

        aid = bundle.getString(AID);
        // An empty or missing reply id shows a toast and finishes the activity, and no request is
        // made.
        if (reply_id == null || reply_id.equals("")) {
            ToastUtil.toastShort(this, "评论id错误");
            finish();
        } else {
            // Without aid the comment section is hidden; update checks the same condition before
            // touching those views.
            if (aid == null || aid.equals("")) {
                linComment.setVisibility(View.GONE);
            }
            initView();
            getData();
        }
    }

    /**
     * Returns 0; the layout is set directly in onCreate through setContentView instead.
     */
    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {
    }

    private void initView() {
        header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the header spans the full
        // width and wraps its height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(storeHousePtrFrame);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        // A pull starts a fresh getData, and the refresh indicator is closed on a fixed timer
        // rather than when the response arrives.
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The indicator closes 1500 ms after the pull even if the request is still running
                // or has already failed.
                storeHousePtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        storeHousePtrFrame.refreshComplete();
                    }
                }, 1500);
                getData();

            }
        });
        recyIcoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each row binds one liker avatar; a click opens that member's profile through a nested
        // "bundle" extra holding user_id.
        icoAdapter = new BaseRecyclerAdapter<TrendsInfoBean.ZanImg>(this, new ArrayList<>(), R.layout.item_circleimg) {
            @Override
            public void convert(Context mContext, BaseViewHolder holder, TrendsInfoBean.ZanImg bean, int position) {

                ImageView img = holder.getView(R.id.img_ico);
                // Position 7 shows the fixed "more" drawable, and lower positions load the
                // member's head image, falling back to a placeholder on error.
                if (position == 7) {
                    GlideApp.with(mContext).load(R.drawable.newsfeed_zan_more).into(img);
                } else if (position <= 7) {
                    GlideApp.with(mContext).load(bean.head)
                            .error(getResources().getDrawable(R.drawable.head_place_hold_pic)).into(img);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps at position 7 or above only show a toast and open no profile.
                        if (position >= 7) {
                            ToastUtil.toastShort(mContext, "全部列表");
                        } else {
                            Intent intent = new Intent(TrendsReplyInfoActivity.this, MembersActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", bean.uid + "");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        recyIcoList.setAdapter(icoAdapter);
    }

    /**
     * Every branch except back reads infoBean, which is set only after getData succeeds. The share
     * branch finishes this screen even when starting the detail screen throws.
     */
    @OnClick({R2.id.image_back, R2.id.item_trend_user_head, R2.id.item_trend_user_head_rel, R2.id.text_chat, R2.id.img_comment_share, R2.id.iv_shang, R2.id.img_comment_zan, R2.id.text_recver})
    void onclick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.item_trend_user_head) {
            // The post author's avatar opens the author's member page; the reply author's row
            // below does the same for the commenter.
            Intent intent = new Intent(this, MembersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", infoBean.getInfo().getUid() + "");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.item_trend_user_head_rel) {
            Intent intent = new Intent(this, MembersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", infoBean.getComment().getUid() + "");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.text_chat) {
            // Opens a private chat with the reply author, using the comment uid as a string.
            DynamicIn.INSTANCE.startChat(this, infoBean.getComment().getUid() + "");
        } else if (view.getId() == R.id.img_comment_zan) {
            // Type "3" is the only type that zan answers by flipping the comment's like icon.
            zan("3", infoBean.getComment().getId() + "");
        } else if (view.getId() == R.id.iv_shang) {
            Intent intent2s = new Intent(this, ThankActivity.class);
            // ThankActivity receives the comment id under the extra key "answerId".
            intent2s.putExtra("answerId", infoBean.getComment().getId());//回答人id
            startActivity(intent2s);
        } else if (view.getId() == R.id.img_comment_share) {
            try {
                // The arguments pass the post's active_id, the value 2, the comment id and its
                // author name, and true to the detail screen.
                TrendsDetailActivity.start(this, infoBean.getInfo().getActive_id(), 2, infoBean.getComment().getId(), infoBean.getComment().getName(), true);

            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        } else if (view.getId() == R.id.text_recver) {
            // Opens the post detail for this reply's post, with every boolean option off and a
            // final argument of 0.
            TrendsDetailActivity.start(this, infoBean.getInfo().getActive_id(), false, false, false, false, 0);
        }
    }

    /**
     * Fills the post part from bean and the comment part from infoBean. getData assigns infoBean
     * to the same object just before calling this method, so both parts describe one response.
     */
    public void update(TrendsReplyBean bean) {
        if (bean == null) {
            return;
        }
        if (linContent.getVisibility() == View.GONE) {
            linContent.setVisibility(View.VISIBLE);
        }
        // An is_delete value of 1 on the comment hides the like row.
        if (bean.getComment().getIs_delete() == 1) {
            itemRecommendTrendZanRel.setVisibility(View.GONE);
        } else {
            itemRecommendTrendZanRel.setVisibility(View.VISIBLE);
        }
        GlideApp.with(this).load(bean.getInfo().getHeader()).circleCrop().error(R.drawable.head_place_hold_pic).into(itemRecommendTrendUserHead);
        textUserName.setText(bean.getInfo().getName());
        textTime.setText(bean.getInfo().getTime_str());
        MoonUtil.identifyFaceExpression(this, textContent, bean.getInfo().getContent(), ImageSpan.ALIGN_BOTTOM);
        // Sets the like label from the post's zan_count, as "赞 " followed by the count.
        itemRecommendTrendZannumTv.setText("赞 " + bean.getInfo().getZan_count());

        // A count of zero or less hides the avatar strip; otherwise the members list is trimmed
        // and handed to the adapter.
        if (bean.getInfo().getZan_count() <= 0) {
            recyIcoList.setVisibility(View.GONE);
        } else {
            List<TrendsInfoBean.ZanImg> zanl = bean.getMembers();
            // Trims the members list in place, removing from the end so the remaining indices stay
            // valid. For example, with 10 members the loop removes indices 9, 8 and 7 and keeps
            // indices 0 to 6.
            if (zanl.size() > 7) {
                for (int i = bean.getMembers().size() - 1; i >= 0; i--) {
                    if (i > 6) {
                        zanl.remove(i);
                    }
                }
            }
            icoAdapter.updateData(zanl);
        }
        // The total comment count is followed by "个评论".
        textTalkNum.setText(bean.getInfo().getTotal_comments() + "个评论");

        if (aid != null && !aid.equals("")) {//有aid时显示评论详情，用户类型为2时显示私聊、打赏按钮
            // A user_type of 2 shows the counselor label, chat and tip buttons; any other type
            // hides all three.
            if (infoBean.getComment().getUser_type() == 2) {
                textZixunshi.setVisibility(View.VISIBLE);
                textChat.setVisibility(View.VISIBLE);
                ivShang.setVisibility(View.VISIBLE);
            } else {
                textZixunshi.setVisibility(View.GONE);
                textChat.setVisibility(View.GONE);
                ivShang.setVisibility(View.GONE);
            }
            GlideApp.with(this).load(infoBean.getComment().getHeader()).circleCrop().into(itemRecommendTrendUserHeadIv);
            textReplyUserName.setText(infoBean.getComment().getName());
            // A gender of 1 gets the male icon, and every other value gets the female icon.
            comment_sex_iv.setImageResource(infoBean.getComment().getGender() == 1 ? R.drawable.male : R.drawable.female);
            textReplyTime.setText(infoBean.getComment().getTime_str());
            MoonUtil.identifyFaceExpression(this, textCommentContent, infoBean.getComment().getContent(), ImageSpan.ALIGN_BOTTOM);
            // An is_zan value of 1 means liked; zan later flips it between 1 and 2.
            if (infoBean.getComment().getIs_zan() == 1) {
                imgCommentZan.setImageDrawable(getResources().getDrawable(R.drawable.reply_zan_sel));
            } else {
                imgCommentZan.setImageDrawable(getResources().getDrawable(R.drawable.reply_zan));
            }
        }

    }


    /**
     * Shows a progress dialog and runs the request on the IO scheduler, with results delivered on
     * the main thread. Both the success and error paths dismiss the dialog.
     */
    private void getData() {
        Command.TrendsReplyInfo cmd = new Command.TrendsReplyInfo(reply_id, aid);
        showProgressDialog(null);

        RetrofitUtils.trendsReplyInfo(cmd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((resp) -> {
            dismissProgressDialog();
            storeHousePtrFrame.cancelLongPress();
            // A non-zero code swaps the refresh frame for the empty-state tip and shows the server
            // message in it. That frame is not made visible again anywhere here.
            if (resp.code != 0) {
                relaNullTip.setVisibility(View.VISIBLE);
                storeHousePtrFrame.setVisibility(View.GONE);
                tvNullTip.setText(resp.msg);
            } else {
                TrendsReplyBean trendsInfoBean = resp.data;
                // A null data field with code 0 leaves the current infoBean and views unchanged.
                if (trendsInfoBean != null) {
                    infoBean = trendsInfoBean;
                    update(trendsInfoBean);
                }
            }
        }, throwable -> {
            dismissProgressDialog();
            // Failures such as network errors or parse errors are handed to the shared error
            // handler.
            RetrofitUtils.handleError(this, throwable);
        });
    }

    /**
     * Sends a like action and changes local state only after the server answers with code 0. For
     * type "3", an is_zan of 1 becomes 2 with the plain icon, and any other value becomes 1 with
     * the selected icon. Any other code shows the server message.
     */
    public void zan(String type, String id) {
        Command.ZanAction cmd = new Command.ZanAction(type, id);
        RetrofitUtils.zanAction(cmd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((resp) -> {
            if (resp.code == 0) {
                if (type.equals("3")) {
                    if (infoBean.getComment().getIs_zan() == 1) {
                        infoBean.getComment().setIs_zan(2);
                        imgCommentZan.setImageDrawable(getResources().getDrawable(R.drawable.reply_zan));
                    } else {
                        infoBean.getComment().setIs_zan(1);
                        imgCommentZan.setImageDrawable(getResources().getDrawable(R.drawable.reply_zan_sel));
                    }
                }


            } else {
                ToastUtil.toastShort(this, resp.msg);
            }
        }, throwable -> {
            RetrofitUtils.handleError(this, throwable);
        });
    }
}
