/*
 * A RecyclerView adapter that lays out a feed of trend posts between optional header and footer
 * views. Adapter positions run headers first, then one row per entry of mDatas, then footers.
 * getItemViewType hands out the header and footer map keys as view types, so onCreateViewHolder
 * can return those stored views, while every post row inflates the same item layout.
 * onBindViewHolder routes each post by multitextType to a text, picture or link renderer, and all
 * three share setBasicInfo for the common fields and click handling. footerState, set through
 * setDatas or addDatas, decides what the footer shows when bound, and click events go out through
 * OnItemClickListener.
 */
package com.welreno.dynamic.trendsHome.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.view.ImageInfo;
import com.welreno.dynamic.common.view.NineGridView;
import com.welreno.dynamic.common.view.NineGridViewClickAdapter;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrendsCotentListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Header view types are this base plus the header's index, so the first header gets 100000 and
     * the second 100001; footers start at 200000 the same way.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;        //HeaderView
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;        //FootView
    /**
     * These four values are never used as view types; they only select the footer text and
     * progress visibility in onBindViewHolder through footerState.
     */
    public static final int FOOTER_STATE_NO_DATA = 201000;        //没有数据了
    public static final int FOOTER_STATE_ERROR = 201001;           //加载数据失败
    public static final int FOOTRE_STATE_LOAD_MORE = 201002;        //加载更多
    public static final int FOOTRE_STATE_INIT = 201003;            //初始化状态
    //不带图片，只有文字类型
    public final static int TYPE_PURE_TEXT = 1;
    /**
     * Compared against Trend.multitextType in onBindViewHolder; pictures alone and text with
     * pictures both go to showTypeContainPic, and type 4 goes to showUrlType.
     */
    public final static int TYPE_PURE_PIC = 2;
    public final static int TYPE_TEXT_MERGE_PIC = 3;
    public final static int TYPE_PURE_URL = 4;
    /**
     * Passed as the redirect target to every PatchProxy.proxy call in this class; when a call
     * reports isSupported, its result is returned in place of the method body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Holds the posts only; header and footer positions are counted around it, so a post at
     * adapter position p is mDatas.get(p - getHeadersCount()).
     */
    private List<TrendsListBean.Trend> mDatas;
    /**
     * Keyed by view type (base plus insertion index) and created lazily on the first add call;
     * null means no headers, and the same holds for footers below.
     */
    private SparseArrayCompat<View> mHeaderViews;
    private SparseArrayCompat<View> mFootViews;
    private OnItemClickListener onItemClickListener;
    /**
     * One of the FOOTER_STATE_/FOOTRE_STATE_ constants; starts as FOOTRE_STATE_INIT, which hides
     * both the footer text and the progress bar.
     */
    private int footerState;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TrendsCotentListAdapter(Context context, List<TrendsListBean.Trend> datas) {
        mContext = context;
        mDatas = datas;
        footerState = FOOTRE_STATE_INIT;
    }

    /**
     * Only swaps the list reference; no notify call is made here, so the caller has to notify the
     * adapter for the change to be drawn.
     */
    public void setDatas(List<TrendsListBean.Trend> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Also replaces footerState, which takes effect the next time the footer is bound.
     */
    public void setDatas(List<TrendsListBean.Trend> mDatas, int state) {
        this.mDatas = mDatas;
        footerState = state;
    }

    public void addDatas(List<TrendsListBean.Trend> mDatas, int state) {
        if (PatchProxy.proxy(new Object[]{mDatas, new Integer(state)}, this, changeQuickRedirect, false, 7228, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        this.footerState = state;
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas.addAll(mDatas);
        // The new rows start right after the old posts, counted past the headers: with 2 headers,
        // 10 old posts and 5 new ones, size becomes 15, so the range starts at 15 + 2 - 5 = 12 and
        // covers 5 rows.
        notifyItemRangeInserted(this.mDatas.size() + getHeadersCount() - (mDatas.size()), mDatas.size());   //考虑到了 头布局
    }

    public void addDatas(List<TrendsListBean.Trend> mDatas) {
        if (PatchProxy.proxy(new Object[]{mDatas}, this, changeQuickRedirect, false, 7229, new Class[]{List.class}, Void.TYPE).isSupported) return;
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas.addAll(mDatas);
        // Same inserted range as the two-argument form, but footerState is left unchanged.
        notifyItemRangeInserted(this.mDatas.size() + getHeadersCount() - (mDatas.size()), mDatas.size());
    }

    public List<TrendsListBean.Trend> getDatas() {
        return mDatas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7230, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder holder;
        // A view type matching a stored header or footer key reuses that stored view; every other
        // type, including the default type of post rows, inflates a fresh post layout.
        if (mHeaderViews != null && mHeaderViews.get(viewType) != null) {
            holder = new BaseViewHolder(mHeaderViews.get(viewType), mContext, viewType);
        } else if (mFootViews != null && mFootViews.get(viewType) != null) {
            holder = new BaseViewHolder(mFootViews.get(viewType), mContext, viewType);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_trends_content_list, parent, false);
            holder = new BaseViewHolder(view, mContext, viewType);
        }
        return holder;
    }

    public void addHeaderView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7231, new Class[]{View.class}, Void.TYPE).isSupported) return;
        if (mHeaderViews == null) {
            mHeaderViews = new SparseArrayCompat<>();
        }
        // The key is the current count plus the base, so headers keep insertion order as long as
        // none are removed.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, v);
    }

    public void addFooterView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7232, new Class[]{View.class}, Void.TYPE).isSupported) return;
        if (mFootViews == null) {
            mFootViews = new SparseArrayCompat<>();
        }
        // Footers are keyed the same way from 200000, so the first footer added is the one at
        // footer index 0.
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, v);
    }

    /**
     * HeaderView 的数量
     */
    public int getHeadersCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7233, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mHeaderViews != null) {
            return mHeaderViews.size();
        }
        return 0;
    }

    /**
     * FootView 的数量
     */
    public int getFootersCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7234, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mFootViews != null) {
            return mFootViews.size();
        }
        return 0;
    }

    /**
     * 根据 position 计算当前是 headerView
     *
     * @param position 位置
     * @return true：是  false：不是
     */
    private boolean isHeaderView(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7235, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Headers occupy positions 0 to getHeadersCount() - 1.
        return position < getHeadersCount();
    }

    /**
     * 根据 position 计算当前是 footerView
     *
     * @param position 位置
     * @return true：是  false：不是
     */
    private boolean isFooterView(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7236, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With a null or empty list every position from the headers onward counts as a footer, so
        // with 1 header and no posts, position 1 is the first footer.
        return position >= ((mDatas == null ? 0 : mDatas.size()) + getHeadersCount());
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7237, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The footer index is position minus posts minus headers; with 1 header, 5 posts and one
        // footer, position 6 gives 6 - 5 - 1 = 0, the key 200000. Post rows fall to the adapter's
        // default type.
        return isHeaderView(position) ? mHeaderViews.keyAt(position) :
                isFooterView(position) ? mFootViews.keyAt(position - (mDatas == null ? 0 : mDatas.size()) - getHeadersCount()) :
                        super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7238, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        LogUtil.d("onBindeViewHolder");
        // The holder records the bind-time position before any branch returns.
        holder.updatePosition(position);
        if (isHeaderView(position)) {
            return;
        } else if (isFooterView(position)) {
            // The footer layout is expected to contain text_con and pb; a footerState outside the
            // four constants leaves the footer as it was last bound.
            switch (footerState) {
                case FOOTER_STATE_NO_DATA:
                    //没有数据
                    holder.setText(R.id.text_con, mContext.getString(R.string.no_more_data_hint)).setVisibility(R.id.text_con, View.VISIBLE).setVisibility(R.id.pb, View.GONE);
                    break;
                case FOOTER_STATE_ERROR:
                    //数据加载失败
                    holder.setVisibility(R.id.text_con, View.VISIBLE).setVisibility(R.id.pb, View.GONE).setText(R.id.text_con, "数据加载失败");
                    break;
                case FOOTRE_STATE_LOAD_MORE:
                    //加载更多
                    holder.setText(R.id.text_con, mContext.getString(R.string.loading_hint)).setVisibility(R.id.pb, View.VISIBLE).setVisibility(R.id.text_con, View.VISIBLE);
                    break;
                case FOOTRE_STATE_INIT:
                    //初始状态
                    holder.setVisibility(R.id.text_con, View.GONE).setVisibility(R.id.pb, View.GONE);
                    break;
            }
            return;
        } else {
            // Posts are indexed past the headers, matching isHeaderView and isFooterView.
            final TrendsListBean.Trend trend = this.mDatas.get(position - this.getHeadersCount());
            // An ad row is rewritten in place on the shared Trend object: it becomes a
            // text-with-picture post whose only thumbnail is adImg, so it is drawn by
            // showTypeContainPic on every bind.
            if (trend.isAd == 1) {
                trend.multitextType = TYPE_TEXT_MERGE_PIC;
                trend.smallAttach = new ArrayList<>();
                trend.smallAttach.add(trend.adImg);
            }
            // Ads hide the comment and like icons, both counts, the topic tag and the source;
            // ordinary posts show them again, which matters because holders are recycled between
            // rows.
            holder.setVisibility(R.id.item_trend_discuss_iv, trend.isAd == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.text_talk_num, trend.isAd == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.text_zan_num, trend.isAd == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.item_trend_zan_iv, trend.isAd == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.text_trend, trend.isAd == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.item_trend_souce_tv, trend.isAd == 1 ? View.GONE : View.VISIBLE);

            // A multitextType outside 1 to 4 binds no post fields, leaving whatever the recycled
            // holder showed before.
            switch (trend.multitextType) {
                case TYPE_PURE_TEXT:
                    showPureTextType(position, holder, trend);
                    break;
                case TYPE_PURE_PIC:
                    showTypeContainPic(position, holder, trend);
                    break;
                case TYPE_TEXT_MERGE_PIC:
                    showTypeContainPic(position, holder, trend);
                    break;
                case TYPE_PURE_URL:
                    showUrlType(position, holder, trend);
                    break;
            }
        }
    }

    private BaseViewHolder setBasicInfo(final int position, final BaseViewHolder holder, final TrendsListBean.Trend trend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), holder, trend}, this, changeQuickRedirect, false, 7239, new Class[]{int.class, BaseViewHolder.class, TrendsListBean.Trend.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        String content = trend.content;
        if (!TextUtils.isEmpty(content)) {
            holder.setVisibility(R.id.item_trend_content_tv, View.VISIBLE);
            // Content over 140 characters is passed through StringUtils.CustomEmojiSub and shown
            // with a "...查看全部" suffix; shorter content is set as it is.
            if (content.length() > 140) {
                String displayText = StringUtils.CustomEmojiSub(content);
                MoonUtil.SetTrendContent(mContext, (TextView) holder.getView(R.id.item_trend_content_tv), displayText, "", "...查看全部", 0);
            } else {
                MoonUtil.SetTrendContent(mContext, (TextView) holder.getView(R.id.item_trend_content_tv), content, "", "", 0);
            }
        } else {
            holder.setVisibility(R.id.item_trend_content_tv, View.GONE);
        }
        if (TextUtils.isEmpty(trend.title)) {

        }
        // An empty or null title hides the title view.
        holder.setVisibility(R.id.item_trend_title_tv, TextUtils.isEmpty(trend.title) ? View.GONE : View.VISIBLE);
        // Sets every shared field and the four click listeners, then returns the holder so callers
        // can chain the visibility of their own parts. The gender icon is female only when gender
        // is "2"; any other value shows the male icon.
        return holder.setHeadImageWithUrl(R.id.item_trend_user_head_iv, trend.avatar)
                .setText(R.id.item_trend_user_name_tv, trend.name)
                .setText(R.id.item_trend_souce_tv, trend.from)
                .setText(R.id.item_trend_title_tv, trend.title)
                .setText(R.id.item_trend_readed_tv, "阅读 " + trend.visitCount)
                .setText(R.id.text_zan_num, "" + trend.zanCount)
                .setText(R.id.text_talk_num, "" + trend.commentsCount)
                .setText(R.id.text_trend, "#" + trend.topicTitle + "#")
                .setImageResource(R.id.item_trend_zan_iv, trend.isZan == 1 ? R.drawable.icon_warm_sel : R.drawable.icon_warm_nor)
                .setImageResource(R.id.item_trend_user_gender_iv, trend.gender.equals("2") ? R.drawable.new_female : R.drawable.new_male)
                .setOnClickListener(R.id.item_trend_zan_iv, v -> {
                    if (onItemClickListener != null) {
                        // The like callback gets the post's index in mDatas (position minus
                        // headers) plus the list itself, while the comment and item callbacks
                        // below receive the raw adapter position, headers included.
                        onItemClickListener.onItemLikeClick(holder.getView(R.id.item_trend_zan_rel), position - getHeadersCount(), mDatas);
                    }
                })
                .setOnClickListener(R.id.item_trend_discuss_iv, v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemCommentClick(Integer.valueOf(trend.id), Integer.valueOf(trend.commentsCount), position);
                    }
                })
                .setOnClickListener(R.id.item_trend_user_head_iv, v -> {
                    String uid = trend.uid;
                    // A uid of "0" opens nothing; any other uid starts MembersActivity with the id
                    // under "user_id" inside a Bundle stored as the "bundle" extra.
                    if (!uid.equals("0")) {
                        LogUtil.d("start memberActivity uid: " + uid);
                        Intent intent = new Intent();
                        intent.setClass(mContext, MembersActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", uid);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                })
                .setOnClickListener(R.id.ll_trend_content, v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(Integer.valueOf(trend.id), Integer.valueOf(trend.commentsCount), position);
                    }
                });
    }


    private void showPureTextType(int position, BaseViewHolder holder, TrendsListBean.Trend itemEntity) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, itemEntity}, this, changeQuickRedirect, false, 7240, new Class[]{int.class, BaseViewHolder.class, TrendsListBean.Trend.class}, Void.TYPE).isSupported) return;
        // Text-only posts hide both the picture grid and the link card.
        setBasicInfo(position, holder, itemEntity).
                setVisibility(R.id.nine_grid, View.GONE).
                setVisibility(R.id.item_trend_ad_rel, View.GONE);
    }

    /**
     * 显示带网络图片的文字
     */
    private void showTypeContainPic(int position, BaseViewHolder holder, TrendsListBean.Trend itemEntity) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, itemEntity}, this, changeQuickRedirect, false, 7241, new Class[]{int.class, BaseViewHolder.class, TrendsListBean.Trend.class}, Void.TYPE).isSupported) return;
        // The loader is set through the NineGridView class, and a new one replaces it on each bind
        // of a picture row.
        NineGridView.setImageLoader(new GlideImageLoader());
        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nine_grid);

        final List<ImageInfo> imageInfos = new ArrayList<>();
        // An ad yields a single image carrying its click-through url and share data. Other posts
        // pair each thumbnail in smallAttach with the big image at the same index when bigAttach
        // is long enough, so a shorter bigAttach leaves later images without one.
        if (itemEntity.isAd == 1) {
            ImageInfo smallImageInfo = new ImageInfo();
            smallImageInfo.setThumbnailUrl(itemEntity.adImg);
            smallImageInfo.imageLinkUrl = itemEntity.url;
            smallImageInfo.mShareData = itemEntity.share;
            imageInfos.add(smallImageInfo);
        } else {
            if (itemEntity != null && itemEntity.smallAttach != null) {
                for (int i = 0; i < itemEntity.smallAttach.size(); i++) {
                    ImageInfo smallImageInfo = new ImageInfo();
                    smallImageInfo.setThumbnailUrl(itemEntity.smallAttach.get(i));
                    if (itemEntity.bigAttach != null && itemEntity.bigAttach.size() > i) {
                        smallImageInfo.setBigImageUrl(itemEntity.bigAttach.get(i));
                    }
                    imageInfos.add(smallImageInfo);
                }
            }
        }
        // A new click adapter is set on each bind, so the grid shows this holder's current post
        // rather than a recycled one.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));
        setBasicInfo(position, holder, itemEntity).
                setVisibility(R.id.nine_grid, View.VISIBLE).
                setVisibility(R.id.item_trend_ad_rel, View.GONE);
    }

    private void showUrlType(int position, BaseViewHolder holder, TrendsListBean.Trend itemEntity) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, itemEntity}, this, changeQuickRedirect, false, 7242, new Class[]{int.class, BaseViewHolder.class, TrendsListBean.Trend.class}, Void.TYPE).isSupported) return;
        // Link posts show the card, hide the grid, and show the FM badge only when ext.url
        // contains "fm/detail"; with no ext the cover and title fall back to empty strings.
        setBasicInfo(position, holder, itemEntity).
                setVisibility(R.id.item_trend_ad_rel, View.VISIBLE).
                setVisibility(R.id.nine_grid, View.GONE).
                setVisibility(R.id.iv_fm, itemEntity != null && itemEntity.ext != null && itemEntity.ext.url != null && itemEntity.ext.url.contains("fm/detail")
                        ? View.VISIBLE : View.GONE).
                setImageWithUrl(R.id.item_trend_ad_iv, itemEntity != null && itemEntity.ext != null ? itemEntity.ext.cover : "").
                setText(R.id.item_trend_ad_tv, itemEntity != null && itemEntity.ext != null ? itemEntity.ext.title : "").
                setOnClickListener(R.id.item_trend_ad_rel, v -> {
                    // With no ext or an empty ext.url the click does nothing.
                    if (itemEntity != null && itemEntity.ext != null && !TextUtils.isEmpty(itemEntity.ext.url)) {
                        // The link is parsed into named parameters; jump_type picks web-style
                        // targets ("url") or in-app screens ("native"), and any other value does
                        // nothing.
                        Map<String, String> mapBeans = StringUtils.IsHttpReturn(itemEntity.ext.url);
                        String jumpType = mapBeans.get("jump_type");
                        // Several branches cast mContext to Activity, so these clicks need the
                        // adapter to be built with an Activity context.
                        if ("url".equals(jumpType)) {
                            String url = mapBeans.get("url");
                            String url_page = mapBeans.get("url_page");
                            if ("experts_search".equals(url_page)) {
                                //跳转到专家页
                                mContext.startActivity(DynamicIn.INSTANCE.expertSearchIntent((Activity) mContext, 0, 0, false));
                            } else if ("test_detail".equals(url_page)) {
                                //跳转到测试详情页
                                String[] strs = url.split("/");
                                // The test id is the last path segment with every non-digit
                                // removed, so a segment "abc123" gives 123. A segment with no
                                // digits becomes "", and parseInt throws, which is caught, so
                                // nothing opens.
                                String test_id = strs[strs.length - 1];
                                try {
                                    int id = Integer.parseInt(test_id.replaceAll("[^0-9]*", ""));
                                    DynamicIn.INSTANCE.testDetailH5(id);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            } else if ("test_result".equals(url_page)) {
                                //跳转到测试结果页
                                String[] strs = url.split("/");
                                // Here the last segment is first cut at the first "&", so
                                // "r45&x=1" keeps "r45" and then 45; digits after the "&" never
                                // join the id.
                                String result_id = strs[strs.length - 1].split("&")[0];
                                try {
                                    int id = Integer.parseInt(result_id.replaceAll("[^0-9]*", ""));
                                    DynamicIn.INSTANCE.testResultH5(id);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if ("test".equals(url_page)) {
                                // Extracted like test_result, but the id opens the test detail
                                // page.
                                String[] strs = url.split("/");
                                String test_id = strs[strs.length - 1].split("&")[0];
                                try {
                                    int id = Integer.parseInt(test_id.replaceAll("[^0-9]*", ""));
                                    DynamicIn.INSTANCE.testDetailH5(id);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (url.contains("fm/detail")) {
                                //FM详情页
                                // A query after the id is cut off, so "fm/detail/12?from=a" gives 12.
                                // An id that is still not a number opens nothing.
                                String fm_id = url.substring(url.lastIndexOf("/") + 1).split("\\?")[0];
                                if (!TextUtils.isEmpty(fm_id)) {
                                    try {
                                        mContext.startActivity(DynamicIn.INSTANCE.fmDetailIntent((Activity) mContext, Integer.valueOf(fm_id)));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Any other url_page that is not an FM link opens the url in the
                                // in-app H5 page.
                                H5Params h5Params = new H5Params(url, null);
                                NewH5Activity.start(mContext, h5Params);
                            }
                        } else if ("native".equals(jumpType)) {
                            // Only "listen" and "fm" are handled; other native pages do nothing.
                            String native_page = mapBeans.get("native_page");
                            if ("listen".equals(native_page)) {
                                //跳转到电话咨询页
                                mContext.startActivity(DynamicIn.INSTANCE.phoneCallIntent((Activity) mContext));
                            } else if ("fm".equals(native_page)) {
                                //FM详情页面
                                String idStr = mapBeans.get("id");
                                // The native FM id comes from the "id" parameter. A missing or
                                // non-numeric id opens nothing.
                                try {
                                    int fm_idi = Integer.valueOf(idStr);
                                    mContext.startActivity(DynamicIn.INSTANCE.fmDetailIntent((Activity) mContext, fm_idi));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7243, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Both branches give the same total: with 2 headers, 1 footer and 10 posts there are 13
        // rows, and with no posts there are 3.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() + getHeadersCount() + getFootersCount() : (getHeadersCount() + getFootersCount());
    }

    /**
     * Callbacks for post clicks. onItemClick and onItemCommentClick get the post id, its comment
     * count and the adapter position. onItemLikeClick gets the like container view, the data index
     * and the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int talksNum, int position);

        void onItemCommentClick(int id, int talksNum, int position);

        void onItemLikeClick(View view, int position, List<TrendsListBean.Trend> data);
    }

    /**
     * Image loader handed to NineGridView; it loads through YDLImageCacheManager and keeps no
     * cache of its own.
     */
    private class GlideImageLoader implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(final Context context, ImageView imageView, String url) {
            if (PatchProxy.proxy(new Object[]{context, imageView, url}, this, changeQuickRedirect, false, 7249, new Class[]{Context.class, ImageView.class, String.class}, Void.TYPE).isSupported) return;
            // Each image is center-cropped, shows ic_default_color when loading fails, and skips
            // the disk cache.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            SimpleImageOpConfiger sp = new SimpleImageOpConfiger();
            sp.errorPic = R.drawable.ic_default_color;
            sp.isCacheOnDisk = false;             //不使用硬盘缓存
            YDLImageCacheManager.showImage(context, url, imageView, sp);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Always null, so the grid never gets a cached bitmap from this loader.
            return null;
        }
    }

}
