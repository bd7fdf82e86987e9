/*
 * Shows one trend post with its images or ad card, liker avatars, comments and an ad banner, and
 * lets the user like it, follow the author, comment, reply, report, delete and share. Every
 * launcher puts its extras in a nested Bundle under the key "bundle", and initDatas reads them
 * from there. onCreate binds the views, reads that bundle, builds the three lists and asks the
 * presenter for the details; the view callbacks below then fill the screen as results come in. One
 * comment box serves both new comments and replies: reply() stores the target and replyReset()
 * points it back at the trend. Delayed work runs through uiHandler with weakly held runnables, and
 * leaving the screen hands like and comment changes back to the caller through
 * setResultForActivity.
 */
package com.welreno.dynamic.trendsDetail;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvitra.welreno.trends.trendsDetail.AdViewPagerAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.consultant.common.base.BaseMvpActivity;
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity2;
import com.welreno.dynamic.common.emoji.EmoticonPickerView;
import com.welreno.dynamic.common.emoji.IEmoticonSelectedListener;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TrendsDetailInfoBean;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.ListDialog;
import com.welreno.ydlcommon.dialog.NormalDialog;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.share.ShareActionCallBack;
import com.welreno.ydlcommon.share.ShareUtils;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.utils.ScreenUtil;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.view.BaseViewHolder;
import com.welreno.ydlcommon.view.widgets.MyScrollview;
import com.welreno.ydlcommon.view.widgets.RecyclerViewForScrollView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under a router path, so the screen can be opened by path as well as by the static
 * launchers below. It implements the presenter's view callbacks, the emoji picker callbacks,
 * pull-to-refresh and the scroll listener of the custom scroll view.
 */
@Route(path = "/trends/detail")
public class TrendsDetailActivity extends BaseMvpActivity<ITrendsDetailView, ITrendsDetailPresenterImpl> implements ITrendsDetailView, IEmoticonSelectedListener, SwipeRefreshLayout.OnRefreshListener, MyScrollview.ScrollViewListener {



    @BindView(R.id.trend_cur_item_swl)
    SwipeRefreshLayout swl;
    @BindView(R.id.rcv_contend_imags)
    RecyclerViewForScrollView rcvContentImags;
    @BindView(R.id.item_recommend_trend_user_list_rlv)
    RecyclerView rcvZanListImag;
    @BindView(R.id.rcv_comments_list)
    RecyclerViewForScrollView rcvCommentsList;
    @BindView(R.id.item_recommend_trend_user_head_iv)
    ImageView ivUserHead;
    @BindView(R.id.item_recommend_trend_username_tv)
    TextView tvUserName;
    @BindView(R.id.item_recommend_trend_zhuanjia_mark_iv)
    ImageView ivSex;
    @BindView(R.id.item_recommend_trend_user_time_tv)
    TextView tvTime;
    @BindView(R.id.item_recommend_trend_user_from_tv)
    TextView tvFrom;
    @BindView(R.id.text_huati)
    TextView tvHuati;
    @BindView(R.id.text_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.item_recommend_trend_content_tv)
    TextView tvContent;
    @BindView(R.id.item_recommend_trend_user_read_num_tv)
    TextView tvReadNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.lin_comment)
    LinearLayout linComment;
    @BindView(R.id.lin_null_tip)
    LinearLayout linNullTip;
    @BindView(R.id.img_wennuan)
    ImageView ivLike;
    @BindView(R.id.tv_no_comments)
    TextView tvNoComments;
    @BindView(R.id.rel_not_exist)
    RelativeLayout relNotExist;
    @BindView(R.id.item_recommend_trend_ad_rel)
    RelativeLayout relTrendAd;
    @BindView(R.id.item_recommend_trend_ad_img)
    ImageView ivAd;
    @BindView(R.id.item_recommend_trend_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.img_ad)
    FrameLayout flAds;
    @BindView(R.id.item_recommend_trend_infor_title_tv)
    TextView tvTrendInfoTitle;
    @BindView(R.id.edit_layout_bar)
    LinearLayout linBottomLikeShare;
    @BindView(R.id.edit_view)
    EditText edCommentContent;
    @BindView(R.id.trend_disscuss_ll)
    LinearLayout linCommentSend;
    @BindView(R.id.moment_list_item_zan_rl)
    LinearLayout linZanList;
    @BindView(R.id.include_mine_detail_show_all)
    ImageView ivZanListMore;
    @BindView(R.id.include_mine_detail_show_all_comment)
    TextView tvShowAllComment;
    @BindView(R.id.publish_emoji_vp)
    ViewPager vpAds;
    @BindView(R.id.publish_emoji_iv)
    ImageView ivChooseEmoji;
    @BindView(R.id.articledetail_scrollview)
    MyScrollview myScrollView;
    @BindView(R.id.publish_emoji_emojicontent)
    EmoticonPickerView mEmoticonPickerView;
    @BindView(R.id.home_trend_articledetail_indicator_vn)
    CircleIndicator circleIndicator;
    @BindView(R.id.image_fm)
    ImageView iv_fm;
    /**
     * Shows the trend's image attachments, filled from mTrendBody.bigAttach by fillImageContent.
     */
    private CommonAdapter<TrendsDetailInfoBean.IMage> imagsContentAdapter;
    /**
     * Shows liker avatars in a horizontal row; the item at index zan_max_num becomes a "more"
     * icon.
     */
    private CommonAdapter<TrendsDetailInfoBean.ZanImg> zanImgListAdapter;


    /**
     * Built only by setResultForActivity, as "name/content" or "name/content/to_name" strings for
     * the calling list.
     */
    private ArrayList<String> returnCommentsData;
    //评论更新
    CommonAdapter<CommentBean> commentListAdapter;
    /**
     * Keys of the nested "bundle" extra that initDatas reads. KEY_POSITION and KEY_COMMENT_COUNT
     * are also keys of the result intent.
     */
    public static final String KEY_IS_COMMENT = "is_comment";
    public static final String KEY_POSITION = "position";
    public static final String KEY_TREND_ID = "trend_id";
    public static final String KEY_LAST_ID = "last_id";
    public static final String KEY_COMMENT_COUNT = "comment_count";
    public static final String KEY_IS_SPLASH = "is_splash";
    public static final String KEY_TYPE = "type";
    public static final String KEY_IS_SCROLL_TO_ZAN = "is_scroll_to_zan";
    public static final String KEY_IS_SCROLL_TO_COMMENT = "is_scroll_to_comment";

    /**
     * At most four ads; showAds trims longer lists, and getNextItem cycles through this list.
     */
    private List<TrendsDetailInfoBean.Ad> mAdList;
    /**
     * Row index of this trend in the caller's list, sent back unchanged in the result so the
     * caller can update that row.
     */
    private int mPosition;
    private boolean isComment;
    /**
     * Comment page; the reload paths and showCommentsList use the value 1 to mean a fresh first
     * page that replaces the old rows.
     */
    int page;
    private int direction;
    int lastId;
    private int trendId;
    /**
     * Null until the first successful detail load. Several click handlers read it directly, so
     * they assume the content has been shown.
     */
    TrendsDetailInfoBean.TrendBody mTrendBody;
    /**
     * Total comment count from the server, compared with the loaded rows in isHasMore.
     */
    private int commentCount;
    private List<TrendsDetailInfoBean.IMage> contentImags;
    private List<TrendsDetailInfoBean.ZanImg> zanMembers;
    private List<CommentBean> comments;
    /**
     * Posts the delayed runnables; onDestroy removes all of them.
     */
    private MyHandler uiHandler;
    /**
     * Result code sent to the caller even when nothing changed, as long as the body loaded.
     */
    public static final int RESULT_CODE = 10001;// 返回给列表页，刷新参数

    private boolean isScrollToZan;
    boolean isScrollToComment;
    /**
     * The likes row shows at most this many avatars; the local like and unlike updates only look
     * at the first seven entries.
     */
    private final int zan_max_num = 7;
    /**
     * Set from the size of the last comment page: true when it held at least 20 items.
     */
    boolean hasMore;
    private boolean isRefresh;

    /**
     * Set by both error views and cleared on a successful load; while it is set,
     * setResultForActivity sends no result.
     */
    private boolean isTrendsBodyLoadError = false;//详情加载失败时不给出返回值
    private boolean isFromSplash;//是否从 程序闪屏页跳转过来的
    /**
     * Starts true, so the first showInputMethod leaves the cursor where it is; hideInputMethod
     * clears it, and the next show moves the cursor to the end.
     */
    private boolean isKeyboardShowed = true;

    /**
     * Flags that MyRunnable uses to pick which method to call when a delayed post runs.
     */
    public static final int SCROLL_TO_COMMENT = 1;
    public static final int SCROLL_TO_ZAN = 2;
    public static final int INIT_COMMENT_FLAG = 3;//初始化评论标志

    /**
     * Set only when a comment is deleted here; only then does the result include a snapshot of the
     * first comments.
     */
    private boolean isCommentDataChanged = false;

    /**
     * Current reply target: replyId, toUsername and toContent, with type 1 for a comment on the
     * trend and 2 for a reply to a comment. replierType is the target's user type, used only for
     * analytics.
     */
    private int replyId;
    private String toUsername, toContent;
    private int type = 1;
    private int replierType;
    /**
     * Parallel lists filled by showReportContentView: the label at index i belongs to the reason
     * id at the same index.
     */
    List<String> reportReasons;
    List<String> reportReasonsId;

    /**
     * 0 means not touched, 1 liked here, 2 unliked here. Returned to the caller as "like_state".
     */
    private int likeState;//标记点赞后的状态

    private long stopTime = 0;
    private boolean isFirst = true;

    /**
     * Builds an intent without starting it; every launcher puts its values in a nested Bundle
     * under "bundle", because initDatas reads them only from there.
     */
    public static Intent newIntent(Activity activity, int trend_id, boolean is_scroll_to_zan) {

        Intent in;

        in = new Intent(activity, TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        bundle.putBoolean(KEY_IS_SCROLL_TO_ZAN, is_scroll_to_zan);
        in.putExtra("bundle", bundle);

        return in;
    }

    /**
     * Same as the two-argument form, plus the last comment id, which initDatas stores in lastId.
     */
    public static Intent newIntent(Activity activity, int trend_id, boolean is_scroll_to_zan, int last_id) {

        Intent in;

        in = new Intent(activity, TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        bundle.putBoolean(KEY_IS_SCROLL_TO_ZAN, is_scroll_to_zan);
        bundle.putInt(KEY_LAST_ID, last_id);
        in.putExtra("bundle", bundle);

        return in;
    }

    public static Intent newIntent(Activity activity, int trend_id) {

        Intent in;

        in = new Intent(activity, TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        in.putExtra("bundle", bundle);

        return in;
    }

    /**
     * Opens the screen in comment mode. onCreate then calls reply() with the given type and id and
     * with replyHint as the shown name. An id of 0 makes initDatas use the trend id.
     */
    public static void start(Activity activity, int trend_id, int type, int id, String replyHint, boolean isComment) {

        Intent in;

        in = new Intent(activity, TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt("id", id);
        bundle.putString("replyHint", replyHint);
        bundle.putBoolean(KEY_IS_COMMENT, isComment);

        in.putExtra("bundle", bundle);
        activity.startActivity(in);
    }

    /**
     * Full launcher used from any Context. Starting an activity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context,
                             int trend_id,
                             boolean is_splash,
                             boolean isComment,
                             boolean is_scroll_to_zan,
                             boolean isScrollToComment,
                             int last_id
    ) {

        Intent in;

        in = new Intent(context, TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        bundle.putBoolean(KEY_IS_SPLASH, is_splash);
        bundle.putBoolean(KEY_IS_COMMENT, isComment);
        bundle.putBoolean(KEY_IS_SCROLL_TO_ZAN, is_scroll_to_zan);
        bundle.putBoolean(KEY_IS_SCROLL_TO_COMMENT, isScrollToComment);
        bundle.putInt(KEY_LAST_ID, last_id);

        in.putExtra("bundle", bundle);
        if (!(context instanceof Activity))
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Started from a fragment so the list can read back like_state, like_count, the comment count
     * and, after deletions, comment_datas under RESULT_CODE.
     */
    public static void startForResult(
            Fragment fragment,
            int trend_id,
            int comment_count,
            boolean isComment,
            int pos,
            int requestCode
    ) {

        Intent in;

        in = new Intent(fragment.getActivity(), TrendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TREND_ID, trend_id);
        bundle.putInt(KEY_COMMENT_COUNT, comment_count);
        bundle.putBoolean(KEY_IS_COMMENT, isComment);
        bundle.putInt(KEY_POSITION, pos);
        in.putExtra("bundle", bundle);
        fragment.startActivityForResult(in, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_details);
        // Views must be bound before initDatas, which wraps edCommentContent and
        // mEmoticonPickerView in runnables. initViews relies on flags read by initDatas, and
        // the first load needs the adapters that initViews creates.
        ButterKnife.bind(this);
        initDatas();
        initViews();
        swl.setRefreshing(true);
        fetchTrendsDetailsInfo();
        // Runs after the detail fetch has only been requested, so the keyboard and hint come up
        // while the content is still loading.
        if(isComment){
            // Opening in comment mode focuses the input on the reply target read from the bundle.
            reply(toUsername, type, replyId, "", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoadingView(String msg) {
        if (!swl.isRefreshing()) {
            dismissProgressDialog();
            showProgressDialog(msg);
        }
    }

    @Override
    public void hideRefreshProgress() {
        if (swl.isRefreshing())
            swl.setRefreshing(false);
    }

    @Override
    public void hideLoadingView() {
        dismissProgressDialog();
    }

    @Override
    public void showTrendsBodyContent(TrendsDetailInfoBean.TrendBody trendsBody) {
        isTrendsBodyLoadError = false;
        mTrendBody = trendsBody;
        if(mTrendBody == null)
            return;

        // Keeps isHasMore in step with the server total after each reload.
        commentCount = mTrendBody.replyCounter;
        fillContent();
    }

    @Override
    public void showAds(List<TrendsDetailInfoBean.Ad> ads) {
        if(ads.size()<=0){
            return;
        }
        if(ads.size() > 4){
            mAdList = ads.subList(0,4);
        }else{
            mAdList = ads;
        }
        LogUtil.d("ad content: "+ads.toString());
        flAds.setVisibility(View.VISIBLE);
        AdViewPagerAdapter adViewPagerAdapter = new AdViewPagerAdapter(this,mAdList);
        vpAds.setAdapter(adViewPagerAdapter);
        circleIndicator.setViewPager(vpAds);
        if(mAdList.size()<=1)
            circleIndicator.setVisibility(View.INVISIBLE);
        resetAdBannerTimer();
    }

    @Override
    public void showSilencedDialog(String silenced, String url) {
        CommonDialog.create(this)
                .setMessage(silenced)
                .setLeftOnclick(getString(R.string.details), v -> {
                    String finalUrl;
                    if (TextUtils.isEmpty(url)) {
                        finalUrl = "https://help.app.example/ex-help/96";
                    } else {
                        finalUrl = url;
                    }
                    H5Params h5Params = new H5Params(finalUrl, "");
                    NewH5Activity.start(this, h5Params);
                })
                .setRightClick(getString(R.string.approval), null)
                .show();
    }

    private Disposable subscribe;
    /**
     * Disposes any earlier timer before starting a new one, so repeated showAds calls never run
     * two timers. Ticks every 4000 ms on the main thread and ignores errors; onDestroy disposes
     * it.
     */
    private void resetAdBannerTimer() {
        if (subscribe != null)
            subscribe.dispose();
        subscribe = Observable.interval(4000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    vpAds.setCurrentItem(getNextItem(), true);
                }, throwable -> {
                    // just ignore
                });
    }
    /**
     * Wraps to the first page. With 3 ads, the pages go 0, 1, 2 and then (2 + 1) % 3 = 0. mAdList
     * is set and non-empty before the timer starts.
     */
    private int getNextItem() {
        return (vpAds.getCurrentItem() + 1) % mAdList.size();
    }

    @Override
    public void showTrendsNotExsitView() {
        isTrendsBodyLoadError = true;
        linContent.setVisibility(View.GONE);
        linComment.setVisibility(View.GONE);
        relNotExist.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrendsLoadErrorView() {
        isTrendsBodyLoadError = true;
        linContent.setVisibility(View.GONE);
        linComment.setVisibility(View.GONE);
    }

    @Override
    public void showZanList(List<TrendsDetailInfoBean.ZanImg> zanList) {
        // A null or empty list leaves the row hidden and the adapter untouched.
        if (zanList != null && zanList.size() > 0) {
                zanImgListAdapter.setDatas(zanList);
                zanImgListAdapter.notifyDataSetChanged();
                linZanList.setVisibility(View.VISIBLE);
                ivZanListMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCommentsList(List<CommentBean> commentResp) {
        if(page == 1){
            commentListAdapter.clearHeaderViews();
            commentListAdapter.getDatas().clear();
            commentListAdapter.notifyDataSetChanged();
        }
        if(commentResp != null && commentResp.size() > 0){
            commentListAdapter.addDatas(commentResp);
            // A page with at least 20 items suggests there may be more.
            hasMore = commentResp.size() >= 20;
        }else{
            hasMore = false;
            commentListAdapter.notifyItemChanged(commentListAdapter.getDatas().size() - 1);
        }
        isShowNoCommentView(false);
        // Waits 200 ms so the new rows are laid out before the scroll reads rcvCommentsList's top.
        if(isScrollToComment){
            Runnable scrollToCommentRunnable = new MyRunnable(this, SCROLL_TO_COMMENT);
            uiHandler.postDelayed(scrollToCommentRunnable, 200);
        }
    }

    private void scrollToComment(){
        // Clearing the flag afterwards makes the jump run once, not after every later page.
        myScrollView.smoothScrollTo(0,rcvCommentsList.getTop());
        isScrollToComment = false;
    }

    @Override
    public void showCommentsLoadError() {
        // The load-error text shows only when no comments are on screen; with rows already loaded,
        // the tip stays hidden.
        isShowNoCommentView(true);
        if (commentListAdapter.getDatas() == null || commentListAdapter.getDatas().size() <= 0) {
            linNullTip.setVisibility(View.VISIBLE);
            tvNoComments.setText(getString(R.string.trend_comments_load_error));
        } else {
            linNullTip.setVisibility(View.GONE);
        }
    }

    private void setZanBackground(boolean isSelected){
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without bounds the icon would not be drawn.
        Drawable drawable = getResources().getDrawable(isSelected? R.drawable.icon_warm_sel : R.drawable.icon_warm_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZanNum.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showLikedView() {
        if (mTrendBody == null)
            return;

        BuryPointUtils.getInstance().createMap()
                .put("warmth_dynamic_name", mTrendBody.title)
                .put("warmth_dynamic_ID", mTrendBody.id + "")
                .put("warmth_category", mTrendBody.topicTitle)
                .put("warmth_way", "动态详情页面")
                .burryPoint("Warmth_dynamic");

        // temp is min(size, 7). With 7 or more likers the user is not added, so the row never
        // grows past its cap. With 3 likers and the user not among them, the user's head goes in
        // at index 0.
        int temp = (zanImgListAdapter.getDatas().size() > zan_max_num) ? zan_max_num : zanImgListAdapter.getDatas().size();
        likeState=1;
        ivLike.setImageResource(R.drawable.newsfeed_like_sel);
        startAnimation(ivLike);
        LogUtil.d("uid: "+DynamicIn.INSTANCE.getUserInfo().getUid());
        if (!isZanListContainUser() && DynamicIn.INSTANCE.isLogin()&&temp<zan_max_num) {

                zanImgListAdapter.addData(0, new TrendsDetailInfoBean.ZanImg(
                        DynamicIn.INSTANCE.getUserInfo().getHead(),
                        Integer.valueOf(DynamicIn.INSTANCE.getUserInfo().getUid())));

        }
        mTrendBody.zanCount++;
        tvZanNum.setText(String.valueOf(mTrendBody.zanCount));
        setZanBackground(true);
        showZanList();
    }

    @Override
    public void showUnLikeView() {
        if (mTrendBody == null)
            return;
        LogUtil.d("showUnLikeView");
        int temp = (zanImgListAdapter.getDatas().size() > zan_max_num) ? zan_max_num : zanImgListAdapter.getDatas().size();
        likeState=2;
        ivLike.setImageResource(R.drawable.newsfeed_like);
        startAnimation(ivLike);
        mTrendBody.zanCount--;
        tvZanNum.setText(String.valueOf(mTrendBody.zanCount));
        setZanBackground(false);
        LogUtil.d("uid: "+DynamicIn.INSTANCE.getUserInfo().getUid());
        for (int i = 0; i < temp; i++) {
            if (zanImgListAdapter.getDatas().get(i).uid == Integer.valueOf(DynamicIn.INSTANCE.getUserInfo().getUid())) {
                LogUtil.d("user head index: "+i+" data size: "+zanImgListAdapter.getDatas().size());
                zanImgListAdapter.removeData(i);
                break;
            }
        }
        if (zanImgListAdapter.getDatas().size() <= 0){
            linZanList.setVisibility(View.GONE);
            ivZanListMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentsItemLikeStatus(int position) {
        // mItemLikeCallBack is set by each comment row's bind and toggles praise and praise_count
        // of the row at that index, then refreshes the list.
        mItemLikeCallBack.callBack(position);

    }

    interface ItemLikeActionCallBack{
        void callBack(int pos);
    }

    @Override
    public void showFousChangeView() {
        tvGuanzhu.setText("已关注");
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> tvGuanzhu.setVisibility(View.GONE));
            }
        }, 1000);
    }

    @Override
    public void showReportContentView(BaseResponse response, int answer_id, String contentStr) {
        try {
            LinkedTreeMap<String, String> reasons = (LinkedTreeMap<String, String>) response.data;
            if (reasons != null) {
                reportReasonsId = new ArrayList<>();
                reportReasons = new ArrayList<>();
                for (Map.Entry<String, String> entry : reasons.entrySet()) {
                    reportReasonsId.add(entry.getKey());
                    reportReasons.add(entry.getValue());
                }
                showReportReason(1, answer_id, contentStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refreshCommentListAfterComment(BaseResponse<Reply> response, int answer_id, String replier_type, String toContent, String toUsername) {
        page = 1;
        lastId = 0;
        fetchTrendsDetailsInfo();
        replyReset();
    }

    @Override
    public void showDeleteReplyOrTrendView(BaseResponse<Object> response, int type_id, int position) {
        LogUtil.d("delete position: " + position);
        // Type 1 is a deleted comment: the count goes down, the row at the given position is
        // removed, and the result will include a comment snapshot. Type 2 is the trend itself: a
        // preference flag is stored, the result is set, and the screen closes.
        if (type_id == 1) {
            isCommentDataChanged = true;
            mTrendBody.replyCounter--;
            tvCommentNum.setText(mTrendBody.replyCounter + "个评论");
            commentListAdapter.removeData(position);
            isShowNoCommentView(false);
        } else if (type_id == 2) {
            SharedPreferencesEditor.putString("trend_state", "success");
            setResultForActivity();
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Chooses the tip text by isLoadError; the tip shows only when the adapter holds no rows.
     */
    public void isShowNoCommentView(boolean isLoadError){
        if (commentListAdapter.getDatas() != null && commentListAdapter.getDatas().size() > 0)
            linNullTip.setVisibility(View.GONE);
        else {
            linNullTip.setVisibility(View.VISIBLE);
            tvNoComments.setText(isLoadError ? getString(R.string.trend_comments_load_error) : getString(R.string.trend_waitting_for_comment));
        }
    }

    @Override
    public int layoutResId() {
        // The layout is set directly in onCreate, so the base class gets no resource id from here.
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }

    private void browsePicAction(int position) {

        Intent intent = new Intent();
        intent.setClass(this, BrowsePicturesActivity2.class);
        intent.putExtra("position", position);
        intent.putExtra("browse_type", "browse");

        Bundle bundle = new Bundle();
        ArrayList<String> imgList = new ArrayList<>();
        for(TrendsDetailInfoBean.IMage img : mTrendBody.bigAttach){
            imgList.add(img.url);
        }
        intent.putStringArrayListExtra("allTrendImages", imgList);
        intent.putExtra("trend_id", mTrendBody.id);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initViews() {

        // Only when the screen opened by jumping to comments: the show-all button reloads from the
        // first page and turns the jump off.
        if (isScrollToComment) {
            tvShowAllComment.setVisibility(View.VISIBLE);
            tvShowAllComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastId  = 0;
                    page    = 1;
                    tvShowAllComment.setVisibility(View.GONE);
                    isScrollToComment = false;
                    fetchTrendsDetailsInfo();
                }
            });
        }

        swl.setOnRefreshListener(this);
        swl.setColorSchemeResources(R.color.google_green);

        // Gives the banner a 66:19 width-to-height ratio. On a 1080 px wide screen the height is
        // 1080 * 19 / 66 = 310 px with integer division.
        vpAds.getLayoutParams().height = ScreenUtil.getDisplayWidth() * 19 / 66;
        vpAds.requestLayout();

        // Turns pull-to-refresh off while a finger is on the banner, so a vertical drag does not
        // refresh, and turns it back on at ACTION_UP. Returning false lets the pager still handle
        // the touch.
        vpAds.setOnTouchListener((v, event) -> {
            swl.setEnabled(false);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    swl.setEnabled(true);
                    break;
            }
            return false;
        });
        myScrollView.setScrollViewListener(TrendsDetailActivity.this);
        initImageContentRcv();
        initZanListImagRcv();
        initCommentListRcv();
        initEditCommentView();
        LogUtil.d("trend id "+trendId);

    }

    private void initEditCommentView() {
        // Focus switches the bottom bar between the send row and the like/share row. Losing focus
        // also closes the emoji panel and keyboard and points the reply target back at the trend.
        edCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linCommentSend.setVisibility(View.VISIBLE);
                    linBottomLikeShare.setVisibility(View.GONE);
                } else {
                    linCommentSend.setVisibility(View.GONE);
                    linBottomLikeShare.setVisibility(View.VISIBLE);
                    hideEmojiLayout();
                    hideInputMethod();
                    replyReset();
                }
            }
        });
        edCommentContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text field closes the emoji panel and resets its icon. Returning
                // false lets the field still take the touch and focus.
                hideEmojiLayout();
                ivChooseEmoji.setImageResource(R.drawable.edict_ico_emoji);
                return false;
            }
        });
        edCommentContent.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                String tmpstrings = edCommentContent.getText().toString();
                String stringFilter = StringUtils.StringFilter(tmpstrings.toString());
                if (!tmpstrings.equals(stringFilter)) {
                    edCommentContent.setText(stringFilter);
                    edCommentContent.setSelection(stringFilter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed while the text is changed here, so these edits do not
                // call it again. It is added back at the end.
                edCommentContent.removeTextChangedListener(this);
                MoonUtil.replaceEmoticons(TrendsDetailActivity.this, s, start, count);
                int editEnd = edCommentContent.getSelectionEnd();
                edCommentContent.removeTextChangedListener(this);
                // Deletes the character before the cursor, one at a time, until counterChars is at
                // most 5000 or the cursor reaches the start.
                while (StringUtils.counterChars(s.toString()) > 5000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                edCommentContent.setSelection(editEnd);
                edCommentContent.addTextChangedListener(this);

            }
        });
    }

    private void initDatas() {

        page = 1;
        direction = 0;
        isRefresh = false;
        likeState=0;
        replierType = 0;

        uiHandler = new MyHandler(this);
        contentImags = new ArrayList<>();
        zanMembers = new ArrayList<>();
        comments = new ArrayList<>();

        // Every launcher puts its extras under "bundle", and this method reads it without a null
        // check, so an intent without it fails here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        lastId = bundle.getInt(KEY_LAST_ID, 0);
        isFromSplash = bundle.getBoolean(KEY_IS_SPLASH, false);
        trendId = bundle.getInt(KEY_TREND_ID, 0);
        commentCount = bundle.getInt(KEY_COMMENT_COUNT, 0);
        mPosition = bundle.getInt(KEY_POSITION, 0);
        isComment = bundle.getBoolean(KEY_IS_COMMENT, false);
        isScrollToZan = bundle.getBoolean(KEY_IS_SCROLL_TO_ZAN, false);
        isScrollToComment = bundle.getBoolean(KEY_IS_SCROLL_TO_COMMENT, false);

        // A missing or 0 "id" makes the default reply target the trend itself, matching
        // replyReset.
        if ((replyId = bundle.getInt("id", 0)) == 0) replyId = trendId;

        type = bundle.getInt(KEY_TYPE, 1);
        toUsername = bundle.getString("replyHint");
        // These runnables hold the views weakly, so a delayed post cannot keep the activity alive.
        showEmojiRunnable = new ShowEmojiRunnable(TrendsDetailActivity.this,mEmoticonPickerView);
        showTextRunnable = new ShowTextRunnable(TrendsDetailActivity.this,edCommentContent);
    }

    private void initCommentListRcv() {
        //评论更新
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvCommentsList.setLayoutManager(layoutManager);
        // A change duration of 0 means row rebinds after like changes don't fade.
        rcvCommentsList.getItemAnimator().setChangeDuration(0);

        commentListAdapter = new CommonAdapter<CommentBean>(this, R.layout.item_talk_list, comments) {
            @Override
            public void convert(BaseViewHolder helper, final int position, CommentBean commentListBeans, int pos) {

                // Only the last row shows its tip view, and only when commentCount is above the
                // number of loaded rows; every other row hides it.
                if (position == commentListAdapter.getDatas().size() - 1 || getDatas().size() == 0) {
                    if (position == getDatas().size() - 1 && isHasMore() && commentListAdapter.getDatas().size() > 0) {
                        helper.setVisible(R.id.index_list_no_more_tip, true);
                    } else {
                        helper.setVisible(R.id.index_list_no_more_tip, false);
                    }
                } else {
                    helper.setVisible(R.id.index_list_no_more_tip, false);
                }

                // Each bind replaces the shared callback. The callback reads the target row by
                // index from the adapter, so it works for any row whichever bind set it last.
                mItemLikeCallBack = new ItemLikeActionCallBack() {
                    @Override
                    public void callBack(int pos) {
                        if (commentListAdapter.getDatas().get(pos).getPraise() == 0) {
                            commentListAdapter.getDatas().get(pos).setPraise(1);
                            commentListAdapter.getDatas().get(pos).setPraise_count(commentListAdapter.getDatas().get(pos).getPraise_count() + 1);
                        } else {
                            commentListAdapter.getDatas().get(pos).setPraise(0);
                            commentListAdapter.getDatas().get(pos).setPraise_count(commentListAdapter.getDatas().get(pos).getPraise_count() - 1);
                        }
                        commentListAdapter.notifyDataSetChanged();
                    }
                };
                // If the user info lookup throws, "-2" is used, so no comment counts as the
                // current user's.
                String uid = "-2";
                try {
                    uid = DynamicIn.INSTANCE.getUserInfo().getUid();
                }catch (Exception e){}
                helper.setVisible(R.id.include_mine_detail_show_all, false);
                helper.setHeadVImageWithUrl(R.id.item_mine_talk_list_avator_item, commentListBeans.getAvatar(), false, false);
                helper.setGender(R.id.item_mine_talk__sex_iv, commentListBeans.getGender(), commentListBeans.getUser_type());
                helper.setExpertVisible(R.id.item_mine_talk_type_tv, commentListBeans.getUser_type());
                helper.setExpertHonor(R.id.item_mine_talk_type_tv, commentListBeans.getUser_type(), commentListBeans.getIdentity_certified());
                // Passing user type 0 for the user's own comments hides that badge on their rows.
                helper.setExpertVisible(R.id.item_mine_talk__sex_iv, TextUtils.equals(commentListBeans.getUid(), uid)?0:commentListBeans.getUser_type());
                // The label is prefixed when the commenter wrote the trend, and a fixed label
                // replaces the name for the current user's own comments.
                helper.setText(R.id.item_mine_talk_username_tv, (TextUtils.equals(mTrendBody.uid, commentListBeans.getUid()) ? "作者." : "") + (TextUtils.equals(commentListBeans.getUid(), uid) ? "我" : commentListBeans.getName()));
                helper.setText(R.id.item_mine_talk_time_tv, commentListBeans.getTime());
                helper.setText(R.id.item_mine_talk_like_voice_tv, commentListBeans.getPraise_count() + "");
                helper.setText(R.id.item_mine_talk_comment_tv, commentListBeans.getReplycount() + "");
                // When zan_name is set, it and a full-width colon are put before the content. The
                // copy action in showDialog strips that prefix again.
                if (TextUtils.isEmpty(commentListBeans.getZan_name())) {
                    helper.setVisible(R.id.replay_userName, false);
                    helper.setText(R.id.replay_Content, MoonUtil.getEmotionContent(TrendsDetailActivity.this, helper.getView(R.id.replay_Content), commentListBeans.getContent()));
                } else {
                    helper.setVisible(R.id.replay_userName, true);
                    helper.setText(R.id.replay_userName, commentListBeans.getZan_name() + "：");
                    helper.setText(R.id.replay_Content, MoonUtil.getEmotionContent(TrendsDetailActivity.this, helper.getView(R.id.replay_Content), commentListBeans.getZan_name() + "：" + commentListBeans.getContent()));
                }
                helper.setVisible(R.id.rel_replay, !commentListBeans.getContent().equals(""));
                helper.setClickListener(R.id.include_mine_detail_show_all, view -> {

                });

                helper.setText(R.id.include_mine_detail_zan_action_tv, commentListBeans.getPraise() == 0 ? "加温暖" : "被关心过了");
                // Requires login. A like is sent only while the label shows the not-liked text and
                // praise is 0; the label changes and the count updates at once, without waiting
                // for the server.
                helper.setClickListener(R.id.include_mine_detail_zan_action_tv, view -> {
                    if (DynamicIn.INSTANCE.isLogin()) {
                        if (helper.getTextViewText(R.id.include_mine_detail_zan_action_tv).equals("加温暖") && commentListBeans.getPraise() == 0) {
                            helper.setText(R.id.include_mine_detail_zan_action_tv, "被关心过了");
                            getPresenter().commitOrReply(3, String.valueOf(commentListBeans.getId()), "", "", "");
                            commentListAdapter.notifyDataSetChanged();
                            showCommentsItemLikeStatus(position);
                        } else {
                            showToast("不可重复加温暖");
                        }
                    } else {
                        startActivity(DynamicIn.INSTANCE.loginWayIntent(TrendsDetailActivity.this));
                    }
                });

                helper.setClickListener(R.id.commentItem, view -> showDialog(view, position, commentListBeans));
                //点击头像 进入别人的个人主页
                helper.setClickListener(R.id.item_mine_talk_list_avator_item, view -> {
                    Intent intent = new Intent();
                    intent.setClass(TrendsDetailActivity.this, MembersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", commentListBeans.getUid());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                });
                //点击输入框 进行 回复评论
                helper.setEditTextOnClickListener(R.id.item_mine_home_zan_et, (v, hasFocus) -> {
                    if (hasFocus) {
                        if (DynamicIn.INSTANCE.isLogin()) {
                            if (!(DynamicIn.INSTANCE.isLogin() && judgeIsSlienced())) {
                                reply(commentListBeans.getName(), 2, commentListBeans.getId(), commentListBeans.getContent(), commentListBeans.getUser_type());
                            } else {
                                if (edCommentContent != null) {
                                    edCommentContent.clearFocus();
                                    edCommentContent.setFocusable(false);
                                }
                            }
                        } else {
                            startActivity(DynamicIn.INSTANCE.loginWayIntent(TrendsDetailActivity.this));
                        }
                    }
                });
            }
        };
        rcvCommentsList.getItemAnimator().setChangeDuration(0);
        rcvCommentsList.setAdapter(commentListAdapter);
    }

    private void initImageContentRcv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvContentImags.setLayoutManager(layoutManager);
        // Each image loads with fitCenter; tapping opens the browser at that image's index.
        imagsContentAdapter = new CommonAdapter<TrendsDetailInfoBean.IMage>(this, R.layout.item_image, contentImags) {
            @Override
            public void convert(BaseViewHolder holder, final int position, TrendsDetailInfoBean.IMage item, int viewType) {

                GlideApp.with(TrendsDetailActivity.this).load(item.url).fitCenter().into((ImageView) holder.getView(R.id.img_img));
                holder.setOnClickListener(R.id.img_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        browsePicAction(position);
                    }
                });
            }
        };
        rcvContentImags.setAdapter(imagsContentAdapter);
    }

    private void initZanListImagRcv() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        zanImgListAdapter = new CommonAdapter<TrendsDetailInfoBean.ZanImg>(this, R.layout.item_circleimg, zanMembers) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, int position, TrendsDetailInfoBean.ZanImg item, int viewType) {
                if (position == zan_max_num) {
                    baseViewHolder.setImageResource(R.id.img_ico, R.drawable.newsfeed_zan_more);
                } else if(position <= zan_max_num){

                    baseViewHolder.setHeadImageWithUrl(R.id.img_ico, item.head);

                }
                baseViewHolder.setOnClickListener(R.id.img_ico, v -> {
                    H5Params h5Params = new H5Params(DynamicConstants.Companion.getTRENDS_ZAN_LIST_H5() + "/" + trendId, null);
                    NewH5Activity.start(TrendsDetailActivity.this, h5Params);
                });

            }
        };

        rcvZanListImag.setLayoutManager(layoutManager);
        rcvZanListImag.setAdapter(zanImgListAdapter);
    }

    @OnClick({
            R.id.img_share,
            R.id.publish_emoji_iv,
            R.id.trend_disscuss_send_tv,
            R.id.item_recommend_trend_user_head_iv,
            R.id.image_right,
            R.id.image_back,
            R.id.img_wennuan,
            R.id.edit_content,
            R.id.text_huati,
            R.id.text_guanzhu,
            R.id.item_recommend_trend_ad_rel,
    })
    public void doClick(View view) {
        // Sends the text to the current reply target, so it is a new comment or a reply depending
        // on the last reply() or replyReset(). It needs login and non-empty text.
        if (view.getId() == R.id.trend_disscuss_send_tv) {
            LogUtil.d("click send comment");
            if (DynamicIn.INSTANCE.isLogin()) {
                if (TextUtils.isEmpty(edCommentContent.getText().toString()))
                    ToastUtil.toastShort(this, "评论内容不能为空");
                else
                    sendComment(type, replyId, edCommentContent.getText().toString(), toContent, toUsername);
            } else
                startActivity(DynamicIn.INSTANCE.loginWayIntent(this));

        } else if (view.getId() == R.id.publish_emoji_iv) {
            toggleEmojiLayout();
        } else if (view.getId() == R.id.image_right) {

            try {
                share();
            } catch (Exception e) {
                LogUtil.e("share error: " + e);
            }

        } else if (view.getId() == R.id.image_back) {
            // Opened from the splash screen: the main screen is started first, so going back does
            // not leave the app.
            if (isFromSplash) {
                startActivity(DynamicIn.INSTANCE.mainIntent(this));
                finish();
            }
            setResultForActivity();
            finish();
        } else if (view.getId() == R.id.img_wennuan) {
            //点赞
            doLikeAction(2, trendId);
        } else if (view.getId() == R.id.edit_content) {
            // 输入框点击不做处理

        } else if (view.getId() == R.id.item_recommend_trend_user_head_iv) {
            //点击头像
            if(!TextUtils.isEmpty(mTrendBody.uid) && !TextUtils.equals("0",mTrendBody.uid)){
                LogUtil.d("start memberActivity uid: " + mTrendBody.uid);

                Intent intent = new Intent();
                intent.setClass(this, MembersActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("user_id", mTrendBody.uid);

                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.text_huati) {
            //跳转到话题页面
            gotoTopicPage();
        } else if (view.getId() == R.id.text_guanzhu) {
            //关注、已关注
            getPresenter().focus(mTrendBody.uid);
        } else if (view.getId() == R.id.lin_zan_list1) {
            H5Params h5Params = new H5Params(DynamicConstants.Companion.getTRENDS_ZAN_LIST_H5() + "/" + trendId, null);
            NewH5Activity.start(this, h5Params);
        } else if(view.getId() == R.id.item_recommend_trend_ad_rel){
            gotoAd();
        } else if (view.getId() == R.id.img_share){
            share();
        }
    }

    private boolean isSendComment = false;

    /**
     * Needs a bound phone number; otherwise a dialog offers to bind one. isSendComment blocks more
     * sends until the INIT_COMMENT_FLAG runnable clears it 1000 ms later, which stops double taps
     * from posting twice.
     */
    private void sendComment(int type, int id, String content, String toContent, String toUsername) {
        if (mTrendBody == null)

            return;
        if (TextUtils.isEmpty(DynamicIn.INSTANCE.getUserInfo().getPhone())) {
            CommonDialog.create(this).setLeftOnclick("忍痛放弃", null)
                    .setRightClick("果断绑定", v -> {startActivity(DynamicIn.INSTANCE.inputPhoneIntent(this, "wxbind"));})
                    .setMessage("\n为了及时接收消息通知，请立即绑定手机\n")
                    .show();
        } else {
            if (isSendComment) return;
            // replierType 0 means a comment on the trend and is logged as one event; any other
            // value is logged as a reply, with type 2 getting its own label.
            if (replierType == 0) {
                BuryPointUtils.getInstance().createMap()
                        .put("dynamic_name", mTrendBody.title)
                        .put("dynamic_ID", mTrendBody.id + "")
                        .put("dynamic_type", mTrendBody.topicTitle)
                        .burryPoint("Comment_dynamic");
            } else {
                BuryPointUtils.getInstance().createMap()
                        .put("replier_ID", id)
                        .put("replier_name", toUsername)
                        .put("replier_type", replierType == 2 ? "专家" : "用户")
                        .burryPoint("Reply_dynamic");
            }
            isSendComment = true;
            Runnable initCommentFlagRunnable = new MyRunnable(TrendsDetailActivity.this, INIT_COMMENT_FLAG);
            uiHandler.postDelayed(initCommentFlagRunnable, 1000);
            getPresenter().commitOrReply(type, String.valueOf(id), content, toContent, toUsername);
        }
    }

    private void initCommentFlag() {
        isSendComment = false;
    }

    private void gotoTopicPage() {
        Intent intent = new Intent();
        intent.setClass(this, TopicDetailActivity.class);

        // The topic id is passed as a string extra.
        intent.putExtra("topic_id", "" + mTrendBody.topicId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the user to login when logged out; otherwise the presenter handles the like, and its
     * result comes back through showLikedView or showUnLikeView.
     */
    final void doLikeAction(int likeType, int trend_id) {
        if (!DynamicIn.INSTANCE.isLogin())
            startActivity(DynamicIn.INSTANCE.loginWayIntent(this));
        else
            getPresenter().doLikeAction(likeType, trend_id);
    }

    final void fetchTrendsDetailsInfo(){
        // The single reload entry point used by onCreate, refresh, show-all and after a comment is
        // sent; it always asks for the trend by trendId.
        getPresenter().fetchTrendsDetails(trendId);
    }
    private void showZanList() {
        linZanList.setVisibility(View.VISIBLE);
        ivZanListMore.setVisibility(View.VISIBLE);
    }

    /**
     * False when logged out or the list is null; otherwise it looks only at the first min(size, 7)
     * avatars, the same range the like and unlike updates use.
     */
    private boolean isZanListContainUser() {
        boolean isContain = false;
        if(zanImgListAdapter.getDatas() == null)
            return isContain;
        if(!DynamicIn.INSTANCE.isLogin())
            return isContain;
        int temp = (zanImgListAdapter.getDatas().size() > zan_max_num) ? zan_max_num : zanImgListAdapter.getDatas().size();
        for (int i = 0; i < temp; i++) {
            if (Integer.valueOf(DynamicIn.INSTANCE.getUserInfo().getUid()) == zanImgListAdapter.getDatas().get(i).uid) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Points the box back at the trend (type 1, replyId equal to trendId), clears the text and
     * default hint, and drops focus and the keyboard.
     */
    private void replyReset() {
        this.type = 1;
        this.replyId = trendId;
        this.toUsername = "";
        this.toContent = "";
        edCommentContent.setText("");
        edCommentContent.setHint("发表评论");
        hideInputMethod();
        edCommentContent.clearFocus();
    }

    /**
     * Stores the target and focuses the input. The hint names the target, or shows the default
     * text when the name is empty. The keyboard opens 200 ms later through showTextRunnable.
     */
    final void reply(String toUsername, int type, int replyId, String toContent, int replierType) {
        this.replierType = replierType;
        this.type = type;
        this.replyId = replyId;
        this.toContent = toContent;
        this.toUsername = toUsername;
        hideEmojiLayout();
        ivChooseEmoji.setImageResource(R.drawable.edict_ico_emoji);

        edCommentContent.setFocusable(true);
        edCommentContent.setFocusableInTouchMode(true);
        edCommentContent.requestFocus();


        if (!TextUtils.isEmpty(toUsername)) {
            edCommentContent.setHint("回复" + toUsername);
        } else {
            edCommentContent.setHint("发表评论");
        }
        uiHandler.postDelayed(showTextRunnable, 200);
    }



    @SuppressLint("WrongConstant")
    private void hideEmojiLayout() {
        // Also cancels a pending delayed show, so a panel that was about to appear stays hidden.
        uiHandler.removeCallbacks(showEmojiRunnable);
        if(mEmoticonPickerView != null)
            mEmoticonPickerView.setVisibility(View.GONE);
        isShowEmojiView = false;
    }
    private boolean isShowEmojiView;
    private void showEmojiLayout() {
        // The keyboard is hidden first and the panel shown 100 ms later, so the two do not appear
        // together.
        hideInputMethod();
        edCommentContent.requestFocus();
        uiHandler.postDelayed(showEmojiRunnable, 100);
        // Hands the picker this activity, which implements the emoji selection callbacks.
        mEmoticonPickerView.show(TrendsDetailActivity.this);
        isShowEmojiView = true;
    }
    private void hideInputMethod() {

        isKeyboardShowed = false;

        // Cancels a pending keyboard show from reply(), so a keyboard queued earlier does not pop
        // up after it was closed.
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edCommentContent.getWindowToken(), 0);
    }

    @SuppressLint("WrongConstant")
    private void toggleEmojiLayout() {
        // If the emoji panel is showing, it goes away and the keyboard comes back; otherwise the
        // panel opens. The button icon always shows the mode you would switch to.
        if (mEmoticonPickerView != null && mEmoticonPickerView.getVisibility() != View.GONE) {
            hideEmojiLayout();
            showInputMethod(edCommentContent);
            ivChooseEmoji.setImageResource(R.drawable.edict_ico_emoji);
        } else {
            showEmojiLayout();
            ivChooseEmoji.setImageResource(R.drawable.edict_ico_key);
        }
    }

    private void showInputMethod(EditText editext) {
        editext.requestFocus();
        if (!isKeyboardShowed) {
            editext.setSelection(editext.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editext, 0);
    }

    public void showReportReason(final int sort, final int id, final String content) {
        // With reasons loaded, the list dialog shows them, and a pick sends that reason's id,
        // parsed from its string key, to the presenter. Without them, the reasons are fetched
        // first, and showReportContentView calls back here with sort 1.
        if (reportReasons != null && reportReasons.size() > 0) {
            ListDialog.Builder builder = new ListDialog.Builder(this, reportReasons, 0xffff0000);
            builder.SetLastStr("取消");
            builder.SetLastButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
                @Override
                public void onItemClick(Dialog dialog, View view, int which) {
                    dialog.dismiss();
                    if (!DynamicIn.INSTANCE.isLogin()) {
                        startActivity(DynamicIn.INSTANCE.loginWayIntent(TrendsDetailActivity.this));
                    } else
                        getPresenter().report(trendId, sort, Integer.valueOf(reportReasonsId.get(which)), id, content);
                }

                @Override
                public void onItemLongClick(Dialog dialog, View view, int which) {

                }
            });
            builder.create().show();
        } else
            getPresenter().fetchReportReasonContent(id, content);
    }

    /**
     * Compares the server total with the loaded rows. With commentCount 45 and 20 rows loaded this
     * returns true.
     */
    final boolean isHasMore() {
        LogUtil.d("comment count: " + commentCount + " comment size: " + commentListAdapter.getDatas().size());
        return commentCount > commentListAdapter.getDatas().size();
    }

    private void fillContent() {

        linComment.setVisibility(View.VISIBLE);
        linContent.setVisibility(View.VISIBLE);
        relNotExist.setVisibility(View.GONE);
        // Uses replyCounter to choose the empty-comments tip before any comment page arrives.
        linNullTip.setVisibility(mTrendBody.replyCounter > 0 ? View.GONE : View.VISIBLE);
        // The follow button shows only when the author is not followed, the author's uid is not
        // "0", and the author is not the current user.
        tvGuanzhu.setVisibility(mTrendBody.is_focused != 1
                && !mTrendBody.uid.equals("0")
                && !TextUtils.equals(mTrendBody.uid, DynamicIn.INSTANCE.getUserInfo().getUid()) ? View.VISIBLE : View.GONE);
        ivLike.setImageResource(mTrendBody.isZan == 1 ? R.drawable.newsfeed_like_sel : R.drawable.newsfeed_like);

        if (!TextUtils.isEmpty(mTrendBody.content)) {
            MoonUtil.identifyFaceExpression(this, tvContent, mTrendBody.content, 0);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);

        }

        tvUserName.setText(mTrendBody.name);
        tvTime.setText(mTrendBody.timeStr + "-");
        tvFrom.setText(mTrendBody.from);
        if (TextUtils.isEmpty(mTrendBody.title)) {
            tvTrendInfoTitle.setVisibility(View.GONE);

        } else {
            tvTrendInfoTitle.setVisibility(View.VISIBLE);
            tvTrendInfoTitle.setText(mTrendBody.title);
        }
        tvReadNum.setText(mTrendBody.visitCount);
        tvZanNum.setText(String.valueOf(mTrendBody.zanCount));
        setZanBackground(mTrendBody.isZan==1);
        tvHuati.setText("#" + mTrendBody.topicTitle + "#");
        tvCommentNum.setText(mTrendBody.replyCounter + "个评论");

        ivSex.setImageResource(mTrendBody.gender == 2 ? R.drawable.female : R.drawable.male);
        GlideApp.with(this)
                .load(mTrendBody.header)
                .placeholder(R.drawable.head_place_hold_pic)
                .error(R.drawable.head_place_hold_pic)
                .circleCrop()
                .skipMemoryCache(true)
                .into(ivUserHead);

        LogUtil.d("multitext_type: " + mTrendBody.multitextType);
        // Types "2" and "3" fill the image list and "4" fills the ad card; for any other type
        // neither section is touched.
        if (mTrendBody.multitextType.equals("2") || mTrendBody.multitextType.equals("3"))
            fillImageContent();
        else if (mTrendBody.multitextType.equals("4"))
            fillAdContent();

        // Waits 400 ms so the likes row is laid out before scrollToZan reads its position.
        if(isScrollToZan){
            Runnable scrollToZanRunnable = new MyRunnable(TrendsDetailActivity.this, SCROLL_TO_ZAN);
            uiHandler.postDelayed(scrollToZanRunnable, 400);
        }
    }

    private void scrollToZan(){
        //将元素滑动到中间
        myScrollView.smoothScrollTo(0,  linZanList.getTop() - ScreenUtil.screenHeight/2);

        isScrollToZan = false;
    }

    private void fillAdContent() {
        relTrendAd.setVisibility(View.VISIBLE);
        rcvContentImags.setVisibility(View.GONE);
        tvAdTitle.setText(mTrendBody.ext.title);
        GlideApp.with(this).load(mTrendBody.ext.cover).placeholder(R.drawable.default_img).centerCrop().into(ivAd);
        // The fm badge shows only when the ad's url contains "fm/detail"; that is the same test
        // gotoAd uses to open the fm detail screen.
        iv_fm.setVisibility(mTrendBody!=null&&mTrendBody.ext!=null&&mTrendBody.ext.url!=null&&mTrendBody.ext.url.contains("fm/detail")?View.VISIBLE:View.GONE);
    }

    private void fillImageContent() {
        rcvContentImags.setVisibility(View.VISIBLE);
        relTrendAd.setVisibility(View.GONE);
        // The adapter's data is replaced with bigAttach, so each reload shows only the current
        // images.
        contentImags = mTrendBody.bigAttach;
        imagsContentAdapter.clearData();
        imagsContentAdapter.setDatas(contentImags);
        imagsContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Removes every pending delayed runnable and stops the banner timer, so nothing runs
        // against this screen after it is destroyed.
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
        if(subscribe != null)
            subscribe.dispose();
    }

    @NonNull
    @Override
    public ITrendsDetailPresenterImpl createPresenter() {
        return new ITrendsDetailPresenterImpl();
    }

    @Override
    public void onBackPressed() {
        setResultForActivity();
        finish();
    }

    private void setResultForActivity() {

        // No result is set when the body failed to load or never arrived, so the caller keeps its
        // row as it was.
        if (isTrendsBodyLoadError)
            return;
        if(mTrendBody == null)
            return;
        LogUtil.d("pos: " + mPosition + " likestate: " + likeState + " reply_count: " + mTrendBody.replyCounter + " zancount: " + mTrendBody.zanCount);
        Intent in = new Intent();

        in.putExtra(KEY_POSITION, mPosition);
        in.putExtra("like_state", likeState);
        in.putExtra(KEY_COMMENT_COUNT, mTrendBody.replyCounter);
        in.putExtra("like_count", mTrendBody.zanCount);
        LogUtil.d("isCommentDataChanged: " + isCommentDataChanged);
        // Only after a deletion: up to the first 6 comments are sent. A reply from Ann saying "hi"
        // to Bo becomes "Ann/hi/Bo"; a plain comment becomes "Ann/hi".
        if (isCommentDataChanged && commentListAdapter.getDatas().size() > 0) {
            returnCommentsData = new ArrayList<>();
            for (int i = 0; i < (commentListAdapter.getDatas().size() > 6 ? 6 : commentListAdapter.getDatas().size()); i++) {
                CommentBean commentBean = commentListAdapter.getDatas().get(i);
                LogUtil.d("retrun comment name: " + commentBean.getName() + " content: " + commentBean.getContent() + " to name: " + commentBean.getTo_name());
                if (TextUtils.isEmpty(commentBean.getTo_name()))
                    returnCommentsData.add(commentBean.getName() + "/" + commentBean.getContent());
                else
                    returnCommentsData.add(commentBean.getName() + "/" + commentBean.getContent() + "/" + commentBean.getTo_name());
            }
            in.putStringArrayListExtra("comment_datas", returnCommentsData);
        }
        setResult(RESULT_CODE, in);
    }

    private Runnable showTextRunnable;
    /**
     * Opens the keyboard for the comment field after reply()'s delay. Both references are weak,
     * and the run does nothing if either has been collected.
     */
    static class ShowTextRunnable implements Runnable {
        WeakReference<TrendsDetailActivity> mActivity;
        WeakReference<EditText> edCommentContent;
        public ShowTextRunnable(TrendsDetailActivity activity,EditText edCommentContent) {
            this.mActivity = new WeakReference<>(activity);
            this.edCommentContent = new WeakReference<>(edCommentContent);
        }
        @Override
        public void run() {
            if (mActivity.get() != null && edCommentContent.get() != null)
                mActivity.get().showInputMethod(edCommentContent.get());
        }
    }

    private Runnable showEmojiRunnable;
    /**
     * Makes the emoji panel visible after showEmojiLayout's 100 ms delay, unless the view has been
     * collected.
     */
    static class ShowEmojiRunnable implements Runnable {
        WeakReference<TrendsDetailActivity> mActivity;
        WeakReference<EmoticonPickerView> mEmoticonPickerView;

        public ShowEmojiRunnable(TrendsDetailActivity activity,EmoticonPickerView emoticonPickerView) {

            mActivity = new WeakReference<>(activity);
            mEmoticonPickerView = new WeakReference<>(emoticonPickerView);
        }

        @Override
        public void run() {

            if(mEmoticonPickerView.get() != null)
                mEmoticonPickerView.get().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh turns off the comment jump, hides the show-all button and reloads from
        // the first page.
        isScrollToComment = false;
        tvShowAllComment.setVisibility(View.GONE);
        page = 1;
        lastId = 0;
        swl.setRefreshing(true);
        fetchTrendsDetailsInfo();
    }

    private void gotoAd() {
        // The router gets the ad url first. When it handles the url, nothing else runs; otherwise
        // the url's query is parsed into a map and jump_type picks the branch.
        if (YDLRouterManager.Companion.router(mTrendBody.ext.url)) {
            return;
        }
        Map<String, String> adQuery = StringUtils.IsHttpReturn(mTrendBody.ext.url);

        String jumpType = adQuery.get("jump_type");
        LogUtil.d("jumpType: " + jumpType);
        if ("url".equals(jumpType)) {
            String url = adQuery.get("url");
            String url_page = adQuery.get("url_page");
            if ("experts_search".equals(url_page)) {
                startActivity(DynamicIn.INSTANCE.expertSearchIntent(TrendsDetailActivity.this, 0, 0, false));
            } else if ("test_detail".equals(url_page)) {
                // The test id is made of all digits in the last path segment; "t35" gives 35. A
                // segment with no digits makes parseInt throw, which is only logged.
                String[] urls = url.split("/");
                String testIdStr = urls[urls.length - 1];
                try {
                    int testId = Integer.parseInt(testIdStr.replaceAll("[^0-9]*", ""));
                    DynamicIn.INSTANCE.testDetailH5(testId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("test_result".equals(url_page)) {
                String[] urls = url.split("/");
                // Same as test_detail, but only the part before the first "&" is used.
                String testIdStr = urls[urls.length - 1].split("&")[0];
                try {
                    int testId = Integer.parseInt(testIdStr.replaceAll("[^0-9]*", ""));
                    DynamicIn.INSTANCE.testResultH5(testId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("test".equals(url_page)) {
                String[] paths = url.split("/");
                // The part before the first "&" keeps only its digits before it is parsed.
                String testIdStr = paths[paths.length - 1].split("&")[0];
                // Unlike test_detail, this branch needs login first.
                if (!DynamicIn.INSTANCE.isLogin()) {
                    startActivity(DynamicIn.INSTANCE.loginWayIntent(TrendsDetailActivity.this));
                } else {
                    try {
                        DynamicIn.INSTANCE.testDetailH5(Integer.parseInt(testIdStr.replaceAll("[^0-9]*", "")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }else if(url.contains("fm/detail")){
                // The text after the last "/", less any query, is used as the fm id; one that is not a number opens nothing.
                String uid = url.substring(url.lastIndexOf("/") + 1).split("\\?")[0];
                if(!TextUtils.isEmpty(uid)) {
                    try {
                        startActivity(DynamicIn.INSTANCE.fmDetailIntent(this, Integer.valueOf(uid)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                // Any other url opens in the in-app browser.
                H5Params h5Params = new H5Params(url, null);
                NewH5Activity.start(getMContext(), h5Params);
            }
        } else if ("native".equals(jumpType)) {

            String nativePage = adQuery.get("native_page");
            // A native jump opens the call screen for "listen", or the fm detail screen for "fm"
            // using the numeric "id" from the query.
            if ("listen".equals(nativePage)) {
                startActivity(DynamicIn.INSTANCE.phoneCallIntent(this));
            } else if ("fm".equals(nativePage)) {
                String id = adQuery.get("id");
                try {
                    int id_int = Integer.valueOf(id);
                    startActivity(DynamicIn.INSTANCE.fmDetailIntent(this,id_int));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    public void share() {
        if(mTrendBody == null)
            return;

        final List<String> keyList = new ArrayList<>();

        // The author's own trend gets a dialog with delete (callback 2) and go home (4). Anyone
        // else's gets report (3) and go home (4).
        if (mTrendBody.is_self == 1) {
            YDLShareDialog shaDialog = YDLShareDialog.Companion.style2(this,
                    mTrendBody.title,
                    "http://m.app.example/ask/" + trendId,
                    mTrendBody.content,
                    "http://static.app.example/v1/images/logo320.png"
            );
            shaDialog.setCallBack((type)-> {
                if (2 == type) {
                    // 删除
                    deleteDialog(2, mTrendBody.id, 0);
                } else if (4 == type) {
                    //回到主页
                    backHome();
                }
            });
            shaDialog.show(getFragmentManager(), "lose");
        } else {
            YDLShareDialog shaDialog = YDLShareDialog.Companion.style3(this,
                    mTrendBody.title,
                    "http://m.app.example/ask/" + trendId,
                    mTrendBody.content,
                    "http://static.app.example/v1/images/logo320.png"
            );
            shaDialog.setCallBack((type) -> {
                if (3 == type) {
                    // 举报
                    if (!DynamicIn.INSTANCE.isLogin()) {
                        startActivity(DynamicIn.INSTANCE.loginWayIntent(this));
                    } else if (!DynamicIn.INSTANCE.isLogin()) {
                        startActivity(DynamicIn.INSTANCE.loginWayIntent(this));
                    } else
                        showReportReason(1, 0, null);
                } else if (4 == type) {
                    //回到主页
                    backHome();
                }
            });
            shaDialog.show(getFragmentManager(), "lose");
        }


        // Registers the analytics callback on the shared ShareUtils object each time the dialog
        // opens, replacing the previous one.
        ShareUtils.INSTANCE.setCallBack(new ShareActionCallBack() {
            @Override
            public void onShareSuccessed(@NotNull SHARE_MEDIA from) {
                LogUtil.d("share successed: " + from);
                BuryPointUtils.getInstance().createMap()
                        .put("share_where", from.toString())
                        .put("share_what", trendId + (mTrendBody!=null ? mTrendBody.title : ""))
                        .put("share_succeed", true)
                        .burryPoint("Share");
            }

            @Override
            public void onShareFailed(@NotNull SHARE_MEDIA from, @NotNull Throwable t) {
                BuryPointUtils.getInstance().createMap()
                        .put("share_where", from.toString())
                        .put("share_what", trendId + (mTrendBody!=null ?mTrendBody.title : ""))
                        .put("share_succeed", false)
                        .burryPoint("Share");
                LogUtil.d("Share Failed: " + from);
            }
        });

    }

    private void backHome(){
        Intent intent = DynamicIn.INSTANCE.mainIntent(this);
        Bundle bundle = new Bundle();
        // Asks the main screen to open its first tab.
        bundle.putInt("selectTab", 0);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    // ----------------------------------------- 删除动态或评论----------------------------------//
    // doType 1表示删除评论；2表示删除动态
    public void deleteDialog(final int doType, final int id, final int position) {

        // On confirm the presenter deletes the item, and showDeleteReplyOrTrendView handles the
        // result with the same type and list position.
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("覆水难收啊，陛下，真的删除吗？");
        //确认
        builder.setPositiveButton("删了吧", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getPresenter().delTrendsReply(doType, id,position);
            }
        });
        //取消删除
        builder.setNegativeButton("我纠结了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //创建并显示对话框
        builder.create().show();
    }

    public void showDialog(View view, int position, CommentBean bean) {
        // Own comments offer copy at index 0 and delete at index 1; other people's offer reply and
        // report. The last item, cancel, only closes the dialog.
        String uid="-2";
        try {
            uid= DynamicIn.INSTANCE.getUserInfo().getUid();
        }catch (Exception e){}
        boolean isOwnReply = TextUtils.equals(bean.getUid(), uid);
        List<String> data = new ArrayList<>();
        if (isOwnReply) {
            data.add("复制");//0
            data.add("删除");//1
        } else {
            data.add("回复");
            data.add("举报");
        }
        data.add("取消");
        ListDialog.Builder builder = new ListDialog.Builder(this, data, 0xff000000);
        builder.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
            @Override
            public void onItemClick(Dialog dialog, View clickedView, int which) {
                switch (which) {
                    case 0:
                        if (isOwnReply) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            TextView textCommentContent = (TextView) view.findViewById(R.id.replay_Content);
                            String contentNeedcopy = textCommentContent.getText().toString();
                            // Removes everything up to the first full-width colon, so "Ann：hi"
                            // copies as "hi". Text without that colon is copied whole.
                            if (contentNeedcopy.indexOf("：") != -1) {
                                contentNeedcopy = contentNeedcopy.substring(contentNeedcopy.indexOf("：") + 1);
                            }
                            cmb.setText(contentNeedcopy);
                            ToastUtil.toastShort(TrendsDetailActivity.this, "复制成功");

                        } else {
                            reply(bean.getName(), 2, bean.getId(), bean.getContent(), bean.getUser_type());
                        }
                        break;
                    case 1:
                        if (isOwnReply) {
                            deleteDialog(1, bean.getId(), position);
                        } else {
                            showReportReason(1, bean.getId(), bean.getContent());
                        }
                        break;
                    default:
                        break;
                }

                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(Dialog dialog, View clickedView, int which) {

            }
        });
        builder.create().show();

    }

    @Override
    public void onEmojiSelected(String key) {
        // The delete key is sent to the field as a backspace key press. Any other key replaces the
        // selection, or is inserted at the cursor when nothing is selected.
        if (key.equals("/DEL")) {
            edCommentContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // A selection index of -1, meaning no selection, is treated as 0.
            int start = edCommentContent.getSelectionStart() > 0 ? edCommentContent.getSelectionStart() : 0;
            int end = edCommentContent.getSelectionEnd() > 0 ? edCommentContent.getSelectionEnd() : 0;
            edCommentContent.getText().replace(start, end, key);

        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
    }

    final void startAnimation(ImageView view) {
        // Pulses the view to 1.5 times its size and back over 500 ms.
        PropertyValuesHolder valuesHolder1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1.0f);
        PropertyValuesHolder valuesHolder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1.0f);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view, valuesHolder1,
                valuesHolder2);
        oa.setDuration(500);
        oa.start();
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        hideEmojiLayout();
        hideInputMethod();
        ivChooseEmoji.setImageResource(R.drawable.edict_ico_key);
        edCommentContent.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share library, so it can finish share flows it started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs one of the delayed actions chosen by flag; the activity is held weakly, and the run
     * does nothing once it has been collected.
     */
    static class MyRunnable implements Runnable {
        WeakReference<TrendsDetailActivity> mActivity;
        int flag = -1;
        public MyRunnable(TrendsDetailActivity activity,int flag) {
            this.mActivity = new WeakReference<>(activity);
            this.flag = flag;
        }
        @Override
        public void run() {
            if (mActivity.get() != null){
                if(flag == SCROLL_TO_ZAN) {
                    mActivity.get().scrollToZan();
                }else if(flag == SCROLL_TO_COMMENT) {
                    mActivity.get().scrollToComment();
                }else if(flag == INIT_COMMENT_FLAG){
                    mActivity.get().initCommentFlag();
                }
            }
        }
    }

    /**
     * Created on the main thread in initDatas, so the runnables posted to it run on the main
     * thread.
     */
    static class MyHandler extends Handler {

        WeakReference<Context> mActivity;

        public MyHandler(Context activity) {
            mActivity = new WeakReference<>(activity);
        }

    }

    ItemLikeActionCallBack mItemLikeCallBack;


    /**
     * Status 2 counts as silenced: a dialog offers an appeal through chat, and the method returns
     * true so the caller stops the reply.
     */
    private boolean judgeIsSlienced() {

        if (DynamicIn.INSTANCE.getUserInfo() != null && DynamicIn.INSTANCE.getUserInfo().is_silenced() == 2) {
            CommonDialog.create(this).setMessage(getString(R.string.silence_content))
                    .setLeftOnclick(getString(R.string.appeal), v -> DynamicIn.INSTANCE.startChat(this, "14")).setRightClick(getString(R.string.approval), null).show();
            return true;
        }
        return false;
    }
}
