/*
 * Binds a list of trends to RecyclerView rows, with registered header views placed before them and
 * footer views after them. Headers and footers are kept in sparse arrays keyed by their view type;
 * getItemViewType turns a position into a header key, a footer key or the default type 0 for trend
 * rows, and onCreateViewHolder uses that key to pick the view or inflate a trend row.
 * onBindViewHolder draws a footer according to footerState, or turns an ad into a one-image post
 * and then picks a text, picture or link layout by multitextType; each layout builds on
 * setBasicInfo, which also fills the comments block. Likes, comment taps and row taps go to
 * OnItemClickListener, while avatar and link taps start screens directly from mContext.
 */
package com.welreno.dynamic.trendList.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.TrendsListBean.Trend;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrendsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Every method that opens with a PatchProxy.isSupport check passes this field and its own
     * index number; when the check returns true, the call goes to PatchProxy.accessDispatch and
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Held by reference and may be null until addDatas creates it; addDatas appends to this same
     * list and onBindViewHolder changes ad trends inside it.
     */
    private List<TrendsListBean.Trend> mDatas;
    /**
     * Keys are view types counted up from BASE_ITEM_TYPE_HEADER, so the first header is type
     * 100000 and the second is 100001; footers work the same way from 200000.
     */
    private SparseArrayCompat<View> mHeaderViews;
    private SparseArrayCompat<View> mFootViews;

    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    /**
     * These are footer states, not view types: onBindViewHolder reads footerState to decide
     * whether the footer shows text, a progress bar, both or neither.
     */
    public static final int FOOTER_STATE_NO_DATA = 201000;
    public static final int FOOTER_STATE_ERROR = 201001;
    public static final int FOOTRE_STATE_LOAD_MORE = 201002;
    public static final int FOOTRE_STATE_INIT = 201003;
    /**
     * Values of Trend.multitextType that pick the row layout in onBindViewHolder; picture-only and
     * text-with-picture rows share the same layout.
     */
    public static final int TYPE_PURE_TEXT = 1;
    public static final int TYPE_PURE_PIC = 2;
    public static final int TYPE_TEXT_MERGE_PIC = 3;
    public static final int TYPE_PURE_URL = 4;

    /**
     * Starts as FOOTRE_STATE_INIT, which hides both the footer text and the progress bar until a
     * caller passes another state.
     */
    private int footerState;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list and context only; no headers or footers exist until addHeaderView or
     * addFooterView is called.
     */
    public TrendsListAdapter(Context context, List<TrendsListBean.Trend> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.footerState = FOOTRE_STATE_INIT;
    }


    /**
     * Swaps the list without notifying the RecyclerView, so the caller has to call a notify method
     * afterwards for the rows to change.
     */
    public void setDatas(List<TrendsListBean.Trend> mDatas) {
        this.mDatas = mDatas;
    }

    public void setDatas(List<TrendsListBean.Trend> mDatas, int footerState) {
        this.mDatas = mDatas;
        this.footerState = footerState;
    }

    /**
     * Appends trends, records the footer state and notifies only the range of new rows.
     */
    public void addDatas(List<TrendsListBean.Trend> datas, int footerState) {
        if (PatchProxy.isSupport(new Object[]{datas, new Integer(footerState)}, this, changeQuickRedirect, false, 6931, new Class[]{List.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{datas, new Integer(footerState)}, this, changeQuickRedirect, false, 6931, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.footerState = footerState;
        // When no list was given, the appended trends go into a new list owned by this adapter,
        // which getDatas then returns.
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<TrendsListBean.Trend>();
        }
        this.mDatas.addAll(datas);
        // The start index counts headers. For example, with 1 header, 10 existing trends and 5 new
        // ones, the start is 15 + 1 - 5 = 11, and the range covers 5 rows.
        notifyItemRangeInserted(this.mDatas.size() + getHeadersCount() - datas.size(), datas.size());
    }

    /**
     * Same as the overload above, but leaves footerState unchanged.
     */
    public void addDatas(List<TrendsListBean.Trend> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6932, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{datas}, this, changeQuickRedirect, false, 6932, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<TrendsListBean.Trend>();
        }
        this.mDatas.addAll(datas);
        // As in the overload above, the start index counts headers.
        notifyItemRangeInserted(this.mDatas.size() + getHeadersCount() - datas.size(), datas.size());
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it reach the rows only after a
     * notify call.
     */
    public List<TrendsListBean.Trend> getDatas() {
        return this.mDatas;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 6933, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 6933, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        BaseViewHolder baseViewHolder;
        // Header keys start at 100000 and footer keys at 200000, so a key matches at most one of
        // the two maps; any other type, including 0 from getItemViewType, inflates a trend row.
        if (mHeaderViews != null && mHeaderViews.get(viewType) != null) {
            baseViewHolder = new BaseViewHolder(mHeaderViews.get(viewType), mContext, viewType);
            return baseViewHolder;
        } else if (mFootViews != null && mFootViews.get(viewType) != null) {
            baseViewHolder = new BaseViewHolder(mFootViews.get(viewType), mContext, viewType);
            return baseViewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_trends_list, viewGroup, false);
            RecyclerView img_rcv = view.findViewById(R.id.item_trend_img_rcv);//图片列表
            // The inner image grid sits inside a scrolling list, so its own nested scrolling is
            // turned off and the outer list handles the gesture.
            img_rcv.setNestedScrollingEnabled(false);
            baseViewHolder = new BaseViewHolder(view, mContext, viewType);
            return baseViewHolder;
        }
    }

    /**
     * Headers must be added before the list is shown, because the call does not notify the
     * RecyclerView.
     */
    public void addHeaderView(View headerView) {
        if (PatchProxy.isSupport(new Object[]{headerView}, this, changeQuickRedirect, false, 6934, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{headerView}, this, changeQuickRedirect, false, 6934, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (mHeaderViews == null) {
            mHeaderViews = new SparseArrayCompat<View>();
        }
        // The key is the next free type above the base: with two headers already stored, the new
        // one gets 100002. Keys therefore grow in the order headers are added.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, headerView);
    }

    public void addFooterView(View footerView) {
        if (PatchProxy.isSupport(new Object[]{footerView}, this, changeQuickRedirect, false, 6935, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{footerView}, this, changeQuickRedirect, false, 6935, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (mFootViews == null) {
            mFootViews = new SparseArrayCompat<View>();
        }
        // Footer keys follow the same pattern: the first footer is 200000 and the second is
        // 200001.
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, footerView);
    }

    /**
     * This count is subtracted from the adapter position everywhere a trend is read from mDatas.
     */
    public int getHeadersCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6936, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6936, new Class[0], Integer.TYPE)).intValue();
        } else if (mHeaderViews != null) {
            return mHeaderViews.size();
        } else {
            return 0;
        }

    }

    public int getFootersCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6937, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6937, new Class[0], Integer.TYPE)).intValue();
        } else if (mFootViews != null) {
            return mFootViews.size();
        } else {
            return 0;
        }
    }

    /**
     * Headers fill the first positions, so with 2 headers only positions 0 and 1 are headers.
     */
    private boolean isHeaderView(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6938, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6938, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (position < getHeadersCount()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Any position at or past headers plus trends counts as a footer; with 2 headers and 10
     * trends, position 12 and later are footers. mDatas must be non-null here.
     */
    private boolean isFooterView(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6939, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6939, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (position >= getHeadersCount() + mDatas.size()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6940, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6940, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (isHeaderView(position)) {
            // SparseArrayCompat keeps keys sorted, and keys were added in ascending order, so
            // keyAt(position) gives the header added at that place.
            return mHeaderViews.keyAt(position);
        } else if (isFooterView(position)) {
            // Example: 2 headers, 10 trends, 1 footer. Position 12 gives keyAt(12 - 10 - 2) =
            // keyAt(0), which is 200000.
            return mFootViews.keyAt(position - mDatas.size() - getHeadersCount());
        }
        // Trend rows keep the default type from the superclass; onCreateViewHolder tells them
        // apart because that type is not a key in either map.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6941, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6941, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.i("run in onBindViewHolder " + position);
        // The position is stored before the header and footer checks, so every kind of row records
        // where it was bound.
        holder.updatePosition(position);
        if (isHeaderView(position)) {
            return;
        }

        if (isFooterView(position)) {
            // Each state sets both the text and the progress bar, because a recycled footer may
            // still show the views left by its previous state. A state other than these four
            // leaves the footer as it was.
            switch (footerState) {
                case FOOTER_STATE_NO_DATA:
                    holder.setText(R.id.text_con, mContext.getString(R.string.no_more_data_hint))
                            .setVisibility(R.id.text_con, View.VISIBLE)
                            .setVisibility(R.id.pb, View.GONE);
                    break;
                case FOOTER_STATE_ERROR:
                    holder.setVisibility(R.id.text_con, View.VISIBLE)
                            .setVisibility(R.id.pb, View.GONE)
                            .setText(R.id.text_con, "数据加载失败");
                    break;
                case FOOTRE_STATE_LOAD_MORE:
                    holder.setText(R.id.text_con, mContext.getString(R.string.loading_hint))
                            .setVisibility(R.id.pb, View.VISIBLE)
                            .setVisibility(R.id.text_con, View.VISIBLE);
                    break;
                case FOOTRE_STATE_INIT:
                    holder.setVisibility(R.id.text_con, View.GONE)
                            .setVisibility(R.id.pb, View.GONE);
                    break;
            }
            return;
        }
        // Trend index is the adapter position minus the headers; with 1 header, position 3 reads
        // mDatas.get(2).
        Trend status = mDatas.get(position - getHeadersCount());

        //广告位处理
        if (status.isAd == 1) {
            status.multitextType = TrendsListAdapter.TYPE_TEXT_MERGE_PIC;//显示为样式三
            // This replaces smallAttach on the trend object inside mDatas, so the ad image becomes
            // its only picture, and this happens again on each bind.
            status.smallAttach = new ArrayList<>();
            status.smallAttach.add(status.adImg);//图片样式也显示为一张图
        }

        //广告位不显示点赞、评论、发布话题按钮 否则显示
        holder.setVisibility(R.id.item_trend_discuss_iv, status.isAd == 1 ? View.GONE : View.VISIBLE);
        // Each of these views is set both ways on every bind, because a holder that showed an ad
        // can be reused for an ordinary trend and the other way round.
        holder.setVisibility(R.id.text_talk_num, status.isAd == 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.text_zan_num, status.isAd == 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.item_trend_zan_iv, status.isAd == 1 ? View.GONE : View.VISIBLE);

        holder.setVisibility(R.id.text_trend, status.isAd == 1 ? View.GONE : View.VISIBLE);//隐藏发布的话题
        holder.setVisibility(R.id.item_trend_souce_tv, status.isAd == 1 ? View.GONE : View.VISIBLE);//隐藏额外文章链接来源

        // A multitextType outside the four constants matches no case, so neither setBasicInfo nor
        // any layout method runs for that row.
        switch (status.multitextType) {
            case TrendsListAdapter.TYPE_PURE_TEXT:
                showPureTextType(position, holder, status);
                break;
            case TrendsListAdapter.TYPE_PURE_PIC:
                showTypeContainPic(position, holder, status);
                break;
            case TrendsListAdapter.TYPE_TEXT_MERGE_PIC:
                showTypeContainPic(position, holder, status);
                break;
            case TrendsListAdapter.TYPE_PURE_URL:
                showUrlType(position, holder, status);
                break;
        }
    }


    /**
     * Fills the parts every trend row has and returns the holder, so each layout method can chain
     * its own views onto the result.
     */
    private BaseViewHolder setBasicInfo(final int position, BaseViewHolder holder, final Trend status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6942, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6942, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, BaseViewHolder.class);
        } else {
            LogUtil.d("content: " + status.content);
            String content = status.content;

            // Empty or null content hides the text view rather than leaving text from a recycled
            // row.
            if (!TextUtils.isEmpty(content)) {
                holder.setVisibility(R.id.item_trend_content_tv, View.VISIBLE);
                // Only content longer than 140 characters goes through CustomEmojiSub and gets the
                // "...查看全部" suffix; 140 characters or fewer are shown as given with no suffix.
                if (content.length() > 140) { //超过一定字数折叠全文
                    content = StringUtils.CustomEmojiSub(content);
                    MoonUtil.SetTrendContent(mContext, (TextView) holder.getView(R.id.item_trend_content_tv), content, "", "...查看全部", 0);
                    LogUtil.d("get Trend content: " + content);
                } else {
                    MoonUtil.SetTrendContent(mContext, (TextView) holder.getView(R.id.item_trend_content_tv), content, "", "", 0);
                }

            } else {
                holder.setVisibility(R.id.item_trend_content_tv, View.GONE);
            }

            // A recycled row may come with its title hidden, so the title is shown again when set.
            holder.setVisibility(R.id.item_trend_title_tv, TextUtils.isEmpty(status.title) ? View.GONE : View.VISIBLE);

            showCommentsPart(holder, status);//显示评论信息

            LogUtil.d("head: " + status.avatar + " pos：" + position);
            LogUtil.d("time: " + status.timeStr + " source: " + status.from);

            // The zan icon uses the selected image only when isZan is 1, and the gender icon is
            // female only for the string "2"; any other value, including null, shows the male
            // icon.
            return holder.setHeadImageWithUrl(R.id.item_trend_user_head_iv, status.avatar)  //用户头像
                    .setText(R.id.item_trend_user_name_tv, status.name)     //用户名
                    .setText(R.id.item_trend_time_tv, status.timeStr)       //发布时间
                    .setText(R.id.item_trend_souce_tv, "-" + status.from)    //来自
                    .setText(R.id.item_trend_title_tv, status.title)      //帖子标题
                    .setText(R.id.item_trend_readed_tv, "阅读 " + status.visitCount)
                    .setText(R.id.text_zan_num, String.valueOf(status.zanCount)) //赞
                    .setText(R.id.text_talk_num, status.commentsCount == 0 ? "评论" : status.commentsCount + "") //评论
                    .setText(R.id.text_trend, "#" + status.topicTitle + "#")
                    .setImageResource(R.id.item_trend_zan_iv, status.isZan == 1 ? R.drawable.newsfeed_like_sel : R.drawable.newsfeed_like)//点赞Icon
                    .setImageResource(R.id.item_trend_user_gender_iv, "2".equals(status.gender) ? R.drawable.female : R.drawable.male)
                    .setOnClickListener(R.id.item_trend_zan_iv, v -> {
                        // The like callback gets the index into mDatas plus the list itself, while
                        // the comment and row callbacks get the adapter position; with 1 header, a
                        // row at position 3 reports 2 to onItemLikeClick and 3 to the others. The
                        // position is captured at bind time.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLikeClick(holder.getView(R.id.item_trend_zan_rel), position - getHeadersCount(), mDatas);
                        }
                    })
                    .setOnClickListener(R.id.item_trend_discuss_iv, v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemCommentClick(Integer.valueOf(status.id), Integer.valueOf(status.commentsCount), position);
                        }
                    })
                    .setOnClickListener(R.id.item_trend_rel, v -> { //item 点击跳转详情
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(Integer.valueOf(status.id), Integer.valueOf(status.commentsCount), position);
                        }
                    })
                    .setOnClickListener(R.id.item_trend_user_head_iv, v -> { //跳转用户详情
                        // A uid of "0" opens nothing; any other uid starts MembersActivity with a
                        // Bundle holding user_id, passed under the extra key "bundle".
                        String uid = status.uid;
                        if (!uid.equals("0")) {
                            LogUtil.d("start memberActivity uid: " + uid);
                            Intent intent = new Intent();
                            intent.setClass(mContext, MembersActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", uid);
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    });
        }

    }

    /**
     * Both the picture block and the link block are hidden, since a recycled holder may have shown
     * either one.
     */
    private void showPureTextType(final int position, BaseViewHolder holder, final Trend status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6943, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6943, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE);
            return;
        }

        setBasicInfo(position, holder, status)
                .setVisibility(R.id.item_trend_img_rel, View.GONE)
                .setVisibility(R.id.item_trend_ad_rel, View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showTypeContainPic(final int position, BaseViewHolder holder, final Trend status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6944, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6944, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE);
            return;
        }

        // A new image adapter and grid manager are made on every bind; the span lookup reads the
        // same trend to decide how many of the 6 columns each image takes.
        ItemImageAdapter itemTrendAdapter = new ItemImageAdapter(mContext, status); //图片加载适配器
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6); //List时图片显示样式
        layoutManager.setSpanSizeLookup(new ItemImageAdapter.ItemImagSpanSizeLookup(status));

        setBasicInfo(position, holder, status)
                .setVisibility(R.id.item_trend_img_rel, View.VISIBLE)
                .setVisibility(R.id.item_trend_ad_rel, View.GONE)
                .setOnTouchListener(R.id.item_trend_img_rcv, (view, event) -> {
                    // Touches on the image grid do not reach the row's own click listener, so an
                    // ACTION_UP on the grid reports a row click itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) { //解决图片消费事件问题
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(Integer.valueOf(status.id), Integer.valueOf(status.commentsCount), position);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the grid still gets the
                    // touch after this listener runs.
                    return false;
                })
                .setVisibility(R.id.item_trend_img_num_tv, status != null && status.smallAttach != null && status.smallAttach.size() > 3 ? View.VISIBLE : View.GONE)
                .setLayoutManager(R.id.item_trend_img_rcv, layoutManager)
                .setRcvAdapter(R.id.item_trend_img_rcv, itemTrendAdapter)
                .setText(R.id.item_trend_img_num_tv, "共" + (status != null && status.smallAttach != null ? status.smallAttach.size() : 0) + "张");
    }

    /**
     * 跳转外部链接
     */
    private void showUrlType(final int position, BaseViewHolder holder, final Trend status) {
        // Shows the link card with the cover and title from ext, falling back to empty strings
        // when ext is null; the iv_fm marker shows only when ext.url contains "fm/detail". A tap
        // on the card then routes by the parsed link.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6945, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), holder, status}, this, changeQuickRedirect, false, 6945, new Class[]{Integer.TYPE, BaseViewHolder.class, Trend.class}, Void.TYPE);
            return;
        }

        setBasicInfo(position, holder, status)
                .setVisibility(R.id.item_trend_ad_rel, View.VISIBLE)
                .setVisibility(R.id.item_trend_img_rel, View.GONE)
                .setVisibility(R.id.iv_fm, status == null || status.ext == null || status.ext.url == null || !status.ext.url.contains("fm/detail") ? View.GONE : View.VISIBLE)
                .setImageWithUrl(R.id.item_trend_ad_iv, status != null && status.ext != null ? status.ext.cover : "")
                .setText(R.id.item_trend_ad_tv, status != null && status.ext != null ? status.ext.title : "")
                .setOnClickListener(R.id.item_trend_ad_rel, v -> { //点击大图跳转到外链
                    // A trend with no ext or an empty url makes the card tap do nothing.
                    if (status == null || status.ext == null || TextUtils.isEmpty(status.ext.url))
                        return;
                    // The url is parsed into a map whose jump_type, url, url_page, native_page and
                    // id entries choose the screen to open below.
                    Map<String, String> map = StringUtils.IsHttpReturn(status.ext.url);
                    String jumpType = map.get("jump_type");

                    // Only jump_type values "url" and "native" are handled; any other value, or
                    // none, opens nothing.
                    if ("url".equals(jumpType)) {//url跳转
                        String realUrl = map.get("url");

                        // url_page is checked before the url text itself. The branches from
                        // test_detail on read realUrl, so they expect the map to hold a url entry.
                        String urlPage = map.get("url_page");
                        if ("experts_search".equals(urlPage)) {//专家搜索跳转
                            // This and the other DynamicIn calls below cast mContext to Activity,
                            // so the adapter must be built with an Activity context when links can
                            // be tapped.
                            mContext.startActivity(DynamicIn.INSTANCE.expertSearchIntent((Activity) mContext, 0, 0, false));
                        } else if ("test_detail".equals(urlPage)) {//测试详情
                            // The id is the last path segment with every non-digit removed, so
                            // ".../detail/42.html" gives 42. A segment with no digits becomes
                            // empty, parseInt throws, and the catch leaves the tap with no effect.
                            String[] strs = realUrl.split("/");
                            String containsId = strs[strs.length - 1];
                            try {
                                int id = Integer.parseInt(containsId.replaceAll("[^0-9]*", ""));
                                DynamicIn.INSTANCE.testDetailH5(id);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if ("test_result".equals(urlPage)) {//测试结果详情
                            String[] strs = realUrl.split("/");
                            // Cutting at the first "&" before stripping keeps digits in later
                            // parameters out of the id: "42&uid=7" gives 42, not 427.
                            String containsId = strs[strs.length - 1].split("&")[0];
                            try {
                                int id = Integer.parseInt(containsId.replaceAll("[^0-9]*", ""));
                                DynamicIn.INSTANCE.testResultH5(id);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if ("test".equals(urlPage)) {//测试列表
                            // Parsed the same way as test_result, but opens the test detail page
                            // with the id found.
                            String[] strs = realUrl.split("/");
                            String containsId = strs[strs.length - 1].split("&")[0];
                            try {
                                int id = Integer.parseInt(containsId.replaceAll("[^0-9]*", ""));
                                DynamicIn.INSTANCE.testDetailH5(id);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if (realUrl.contains("fm/detail")) {//fm跳转
                            // The fm id is what follows the last '/', up to any '?'. An empty or
                            // non-numeric id opens nothing.
                            String id = realUrl.substring(realUrl.lastIndexOf("/") + 1).split("\\?")[0];
                            // Example: ".../fm/detail/88?from=list" gives "88" and opens fm detail
                            // 88; a non-numeric id throws inside Integer.valueOf and the catch
                            // skips the jump.
                            if (!TextUtils.isEmpty(id)) {
                                try {
                                    mContext.startActivity(DynamicIn.INSTANCE.fmDetailIntent((Activity) mContext, Integer.valueOf(id)));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Every url that matches none of the pages above opens in
                            // NewH5Activity.
                            H5Params h5Params = new H5Params(realUrl, null);
                            NewH5Activity.start(mContext, h5Params);
                        }

                    } else if ("native".equals(jumpType)) {//native跳转
                        // Only the "listen" and "fm" native pages are handled; any other value
                        // opens nothing.
                        String nativePage = map.get("native_page");
                        if ("listen".equals(nativePage)) {//语音通话跳转
                            mContext.startActivity(DynamicIn.INSTANCE.phoneCallIntent((Activity) mContext));
                        } else if ("fm".equals(nativePage)) {//fm详情跳转
                            // A missing or non-numeric id makes Integer.valueOf throw
                            // NumberFormatException, which is caught, so nothing opens.
                            String fm_id = map.get("id");
                            try {
                                int fm_idi = Integer.valueOf(fm_id);
                                mContext.startActivity(DynamicIn.INSTANCE.fmDetailIntent((Activity) mContext, fm_idi));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });

    }

    /**
     * 评论列表点击跳转详情
     */
    private void showCommentsPart(BaseViewHolder holder, Trend status) {
        // Shows up to the trend's loaded comments in an inner list, or hides the whole block when
        // there are none; status.comments must be non-null.
        if (PatchProxy.isSupport(new Object[]{holder, status}, this, changeQuickRedirect, false, 6946, new Class[]{BaseViewHolder.class, Trend.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, status}, this, changeQuickRedirect, false, 6946, new Class[]{BaseViewHolder.class, Trend.class}, Void.TYPE);
            return;
        }

        LogUtil.d("comment size: " + status.comments.size());
        boolean isShowCommentsPart = status.comments.size() > 0;
        if (!isShowCommentsPart) {
            holder.setVisibility(R.id.item_trend_discuss_rel, View.GONE);
        } else {
            // Example: commentsCount 5 with 3 loaded gives true; 2 with 2 loaded gives false; 4
            // with 4 loaded gives true, since 4 is more than 3.
            boolean isShowCommentsNum = Integer.valueOf(status.commentsCount) > status.comments.size() || Integer.valueOf(status.commentsCount) > 3;//评论超过3条或未显示全部评论时才显示“全部 条评论”
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            ItemCommentsAdapter mItemCommentsAdapter = new ItemCommentsAdapter(mContext, status.comments);
            // Tapping any comment reports the whole trend, not the comment, and reads the holder's
            // layout position at tap time rather than the position captured at bind time.
            mItemCommentsAdapter.setOnItemClickLister((itemView, position) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(Integer.valueOf(status.id), Integer.valueOf(status.commentsCount), holder.getLayoutPosition());
                }

            });
            // The count text is set to null when it is hidden, so a recycled holder does not keep
            // an old count.
            holder.setVisibility(R.id.item_trend_discuss_rel, View.VISIBLE)
                    .setVisibility(R.id.item_trend_discuss_num_tv, isShowCommentsNum ? View.VISIBLE : View.GONE)
                    .setLayoutManager(R.id.item_trend_discuss_rcv, linearLayoutManager)
                    .setRcvAdapter(R.id.item_trend_discuss_rcv, mItemCommentsAdapter)
                    .setText(R.id.item_trend_discuss_num_tv, isShowCommentsNum ? "全部" + status.commentsCount + "条评论" : null)
                    .setOnClickListener(R.id.item_trend_discuss_num_tv, v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(Integer.valueOf(status.id), Integer.valueOf(status.commentsCount), holder.getLayoutPosition());
                        }
                    });
        }
    }

    /**
     * Example: 2 headers, 10 trends and 1 footer give 13 rows.
     */
    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6947, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6947, new Class[0], Integer.TYPE)).intValue();
        } else if (mDatas != null && mDatas.size() > 0) {
            int itemCount = mDatas.size() + getHeadersCount() + getFootersCount();
            return itemCount;
        } else {
            // With a null or empty list only headers and footers remain, so the footer still shows
            // its state when there are no trends.
            return getHeadersCount() + getFootersCount();
        }
    }

    /**
     * Callbacks for row, comment and like taps; see setBasicInfo for which position each one
     * receives.
     */
    public interface OnItemClickListener {

        /**
         * 点击item时触发回调
         */
        void onItemClick(int id, int commentsCount, int position);

        /**
         * 点击评论按钮时触发回调
         */
        void onItemCommentClick(int id, int commentsCount, int position);

        /**
         * 点赞点击事件
         */
        void onItemLikeClick(View view, int position, List<Trend> mDatas);
    }
}
