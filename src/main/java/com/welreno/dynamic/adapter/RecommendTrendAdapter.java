/*
 * Feeds a RecyclerView of recommended trend posts from a list of RecommendedTrend items, using one
 * of four row layouts per item: a normal post, a post that also carries an ad image and title, a
 * load-more row, and an ad card that opens a web page. getItemViewType classifies each item,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, builds nested
 * adapters for the post's images and discussion rows, and wires clicks to listener interfaces set
 * by the host. A click handler is attached only if its listener is already set when the row binds,
 * so hosts should set listeners before data is shown. Most methods first offer the call to a
 * registered patch through PatchProxy and run their own body only when none is registered.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.common.view.WrapGridLayoutManager;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.RecommendTrendImage;
import com.welreno.dynamic.model.RecommendedDiscuss;
import com.welreno.dynamic.model.RecommendedTrend;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.utils.Utils;
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * <推荐动态列表item的adapter>
 */

public class RecommendTrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the values only need to be distinct from one another.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_LODE_MORE = 2;
    private static final int TYPE_THREE = 3;
    /**
     * Patch hook read by every PatchProxy.isSupport call in the adapter's own methods and in its
     * lambdas, since a lambda's this and field lookups resolve to the adapter; the anonymous
     * listener classes below declare their own field of the same name, which shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for Glide loads, drawable lookups, nested adapters, layout managers and starting the
     * web page activity.
     */
    protected Context mContext;
    /**
     * Live backing list; getItemCount, getItemViewType and onBindViewHolder all index into it, and
     * the add methods change it in place before notifying.
     */
    protected List<RecommendedTrend> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Holds the discussion adapter created by the most recent bind of a TYPE_ONE or TYPE_TWO row
     * and is replaced on each such bind; updateDisscussDate acts on whichever one is current, and
     * it is null until the first such bind.
     */
    private RecommendDicussAdapter dicussAdapter;


    /**
     * itemclick事件定义
     */
    private OnItemClickLister mOnItemClickLister;

    /**
     * Fired for a tap on a whole row or on one of its discussion rows; position is the row's
     * layout position at click time.
     */
    public interface OnItemClickLister {
        /**
         * readedTv is the row's read-count view, or null when the tap came from a load-more row.
         */
        public void onItemClick(View view, TextView readedTv, int position);
    }

    /**
     * Must be set before rows bind; rows bound while it is null get no item click handler.
     */
    public void setOnItemClickLister(OnItemClickLister lister) {
        this.mOnItemClickLister = lister;
    }


    /**
     * zanclick事件定义
     */
    private OnZanClickLister mOnZanClickLister;

    /**
     * The zan listeners below catch a JSONException thrown by onClick and only print its stack
     * trace.
     */
    public interface OnZanClickLister {
        /**
         * zanView is the like icon and numTv the like-count text of the tapped row, so the host
         * can update both directly.
         */
        public void onClick(ImageView zanView, TextView numTv, int position) throws JSONException;
    }

    /**
     * Read when TYPE_ONE and TYPE_TWO rows bind; a null value leaves their like icons without a
     * click handler.
     */
    public void setmOnZanClickLister(OnZanClickLister lister) {
        this.mOnZanClickLister = lister;
    }

    /**
     * Discuss事件定义
     */
    private OnDiscussClickLister mOnDiscussClickLister;

    /**
     * Fired when the discussion icon of a TYPE_ONE or TYPE_TWO row is tapped.
     */
    public interface OnDiscussClickLister {
        public void onDicussClick(View view, TextView readedTv, int position);
    }

    /**
     * Read at bind time by both setDiscussUpEvent overloads; set it before the list binds.
     */
    public void setmDiscussClickLister(OnDiscussClickLister lister) {
        this.mOnDiscussClickLister = lister;
    }

    /**
     * HeadImage事件定义
     */
    private OnHeadClickLister mOnHeadClickLister;

    /**
     * Fired for a tap on the user head image; position is the row's layout position when tapped.
     */
    public interface OnHeadClickLister {
        public void onClick(View view, int position);
    }

    /**
     * Read at bind time for TYPE_ONE, TYPE_TWO and TYPE_THREE rows.
     */
    public void setmOnHeadClickLister(OnHeadClickLister lister) {
        this.mOnHeadClickLister = lister;
    }

    /**
     * 动态内的图片event
     */

    private OnImgClickLister mOnImgClickLister;

    /**
     * position is the post row; img_position is the index reported by the nested image adapter for
     * the tapped image.
     */
    public interface OnImgClickLister {
        public void onImgClick(View view, TextView readedTv, int position, int img_position);
    }

    /**
     * Only TYPE_ONE rows wire image clicks, because setImgEvent is called only from that branch.
     */
    public void setOnImgClickLister(OnImgClickLister lister) {
        this.mOnImgClickLister = lister;
    }

    /**
     * 动态广告点击
     */

    private OnAdClickLister mOnAdClickLister;

    /**
     * view is the ad area trend_ad_rel of a TYPE_TWO row, not the whole row.
     */
    public interface OnAdClickLister {
        public void onClick(View view, TextView readedTv, int position);
    }

    /**
     * Read by setAdEvent during binds of TYPE_TWO rows.
     */
    public void setOnAdClickLister(OnAdClickLister lister) {
        this.mOnAdClickLister = lister;
    }

    /**
     * Keeps the caller's list reference. addData and addDatas add to that same list.
     */
    public RecommendTrendAdapter(List<RecommendedTrend> mDatas, Context context) {
        // The inflater is created once here from the given context and reused for every
        // onCreateViewHolder call.
        mContext = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates the layout for the type code chosen by getItemViewType and wraps it in the holder
     * class the bind branch will cast to.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // PatchProxy.isSupport reports whether a replacement for this method is registered through
        // changeQuickRedirect; when it is, accessDispatch runs it with the same arguments and the
        // original body below is skipped. The same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 6181, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 6181, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        } else {
            // Stays null only for a type code outside the four constants, which the unpatched
            // getItemViewType never returns.
            RecyclerView.ViewHolder holder = null;
            View view;
            // Each holder class here must match the cast in the same branch of onBindViewHolder,
            // or binding throws ClassCastException.
            switch (viewType) {
                case TYPE_ONE:
                    view = mInflater.inflate(R.layout.item_recommend_trend, parent, false);
                    holder = new RecommendTrendViewHolder(view);
                    break;
                case TYPE_TWO:
                    view = mInflater.inflate(R.layout.item_recommend_trend_ad, parent, false);
                    holder = new RecommendTrendAdViewHolder(view);
                    break;
                case TYPE_LODE_MORE:
                    view = mInflater.inflate(R.layout.item_trend_load_more, parent, false);
                    holder = new TrendLoadMoreViewHolder(view);
                    break;
                case TYPE_THREE:
                    view = mInflater.inflate(R.layout.item_recommend_trend_ad2, parent, false);
                    holder = new RecommendTrendAdViewHolder2(view);
                    break;
            }
            return holder;
        }

    }

    /**
     * Chooses the row layout from two fields of the item at position, which must lie inside
     * mDatas.
     */
    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 6182, new Class[]{int.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 6182, new Class[]{int.class}, int.class);
        }

        // Any item that is not an ad and whose trend_type is neither "4" nor "load_more" is shown
        // as a normal post.
        int style = TYPE_ONE;
        RecommendedTrend mRecommendedTrend = mDatas.get(position);
        // The ad flag is checked first and wins over trend_type; an item with isAd 1 and
        // trend_type "4" becomes TYPE_THREE, not TYPE_TWO.
        if (mRecommendedTrend.getIsAd() == 1) {
            style = TYPE_THREE;
        } else {
            // The string literals are compared with equals on the literal side, so a null
            // trend_type falls through to TYPE_ONE without throwing.
            if ("4".equals(mRecommendedTrend.getTrend_type())) {
                style = TYPE_TWO;
            } else if ("load_more".equals(mRecommendedTrend.getTrend_type())) {
                style = TYPE_LODE_MORE;
            }
        }
        return style;
    }

    /**
     * Reads every field once up front, then fills only the views of the holder type for this
     * position and attaches the click handlers that type supports.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 6183, new Class[]{RecyclerView.ViewHolder.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 6183, new Class[]{RecyclerView.ViewHolder.class, int.class},
                    void.class);
        } else {
            // Taken from the live list; click handlers below use holder.getLayoutPosition() at tap
            // time instead of this bind-time position, except the TYPE_THREE row click, which
            // keeps this item.
            final RecommendedTrend mRecommendedTrend = mDatas.get(position);
            String trendId = mRecommendedTrend.getTrend_id();
            String userName = mRecommendedTrend.getUser_name();
            String upFlag = mRecommendedTrend.getUp_flag();
            // Prefixing with "" makes this a non-null String so length() below cannot throw; a
            // null content becomes the text null.
            String trendContent = "" + mRecommendedTrend.getTrend_content();
            // Topic is wrapped in # on both sides, so a topic abc shows as #abc#.
            String topic = "#" + mRecommendedTrend.getTrend_topic() + "#";
            String userGender = mRecommendedTrend.getUser_gender();
            String userHead = mRecommendedTrend.getUser_head();
            String trend_souce = mRecommendedTrend.getSouce();
            String trend_title = mRecommendedTrend.getTrend_title();
            String trend_time = mRecommendedTrend.getPublish_time();
            // Read-count label is 阅读 followed by a space and the count, for example 阅读 12.
            String trend_readed_num = "阅读 " + mRecommendedTrend.getRead_num();
            String is_zan = mRecommendedTrend.getIs_zan();
            CharSequence editable =null;
            // Recomputed here so the branch always matches the holder class created in
            // onCreateViewHolder for this position.
            final int type = getItemViewType(position);

            switch (type) {
                case TYPE_ONE:
                    final RecommendTrendViewHolder holderOne = (RecommendTrendViewHolder) holder;
                    // A new vertical layout manager is set on each bind, replacing whatever a
                    // recycled holder had before.
                    WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    holderOne.trend_discuss_rcv.setLayoutManager(linearLayoutManager1);
                    List<RecommendedDiscuss> trendDiscuss = new ArrayList();
                    trendDiscuss.clear();
                    // The empty list built above is replaced by the item's own discussion list,
                    // which the discussion adapter will show.
                    trendDiscuss = mRecommendedTrend.getTrednDiscuss();
                    int trendDisscuss_num = mRecommendedTrend.getDiscussNum();
                    //是否置顶
                    if ("2".equals(upFlag)) {
                        // Utils.textValueOf combines the drawable with the title into one
                        // CharSequence for the title view.
                        editable = Utils.textValueOf(R.drawable.newsfeed_icon_zhiding, trend_title);
                        holderOne.trend_title_tv.setText(editable);
                    } else {
                        holderOne.trend_title_tv.setText(trend_title);
                    }
                    holderOne.user_name_tv.setText(userName);
                    // Source is shown after a spaced dash, for example " - " followed by the
                    // source text.
                    holderOne.trend_souce_tv.setText(" - " + trend_souce);
                    // Glide load is wrapped so an exception from starting the load is printed
                    // instead of aborting the rest of this bind.
                    try {
                        GlideApp.with(mContext).load(userHead).circleCrop().placeholder(R.drawable.head_place_hold_pic).error(R.drawable.head_place_hold_pic).into(holderOne.user_head_iv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only "1" and "2" change the icon; any other value leaves what the layout or
                    // an earlier bind of this recycled view set.
                    if ("1".equals(userGender)) {
                        holderOne.user_gender_iv.setImageResource(R.drawable.male);
                    } else if ("2".equals(userGender)) {
                        holderOne.user_gender_iv.setImageResource(R.drawable.female);
                    }
                    holderOne.time_tv.setText(trend_time);
                    // Normal posts and ad cards use a 70-character cutoff: content of 80
                    // characters goes through CustomEmojiSub and gets the ...查看全部 suffix, while
                    // content of exactly 70 is passed whole with no suffix.
                    if (trendContent.length() > 70) {
                        String addContent = StringUtils.CustomEmojiSub(trendContent);
                        MoonUtil.SetTrendContent(mContext, holderOne.trend_content_tv, "" + addContent, "", "...查看全部", 0);

                    } else {
                        MoonUtil.SetTrendContent(mContext, holderOne.trend_content_tv, "" + trendContent, "", "", 0);
                    }
                    // Topic goes into its own text view here, while TYPE_TWO passes it into
                    // SetTrendContent instead.
                    holderOne.text_trend.setText(topic);
                    holderOne.trend_readed_tv.setText(trend_readed_num);
                    try {
                        holderOne.text_zan_num.setText(mRecommendedTrend.getZan_num());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Only "1" shows the selected like icon; any other value, including null,
                    // shows the plain one.
                    if ("1".equals(is_zan)) {
                        holderOne.item_recommend_trend_zan_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.newsfeed_like_sel));
                    } else {
                        holderOne.item_recommend_trend_zan_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.newsfeed_like));
                    }
                    List<RecommendTrendImage> trendImages = new ArrayList();
                    List<RecommendTrendImage> trendImagesBig = new ArrayList();
                    //动态图片适配器

                    trendImages.clear();
                    trendImagesBig.clear();
                    // The empty lists created above are replaced by the item's own lists; the grid
                    // below sizes itself from trendImages only.
                    trendImagesBig = mRecommendedTrend.getTrendBigImages();
                    trendImages = mRecommendedTrend.getTrendImages();
                    // Created before the image branch so the same instance goes to
                    // trend_discuss_rcv, setUpItemEvent and the dicussAdapter field.
                    dicussAdapter = new RecommendDicussAdapter(trendDiscuss, mContext);

                    // Grid by image count: five images show the count label 共5张 in a 3-column
                    // grid; three use 3 columns with no label; two use 2 columns; none hides the
                    // image area and uses 1 column.
                    if (trendImages.size() > 3) {
                        holderOne.trend_img_rel.setVisibility(View.VISIBLE);
                        holderOne.trend_img_num_tv.setVisibility(View.VISIBLE);
                        holderOne.trend_img_num_tv.setText("共" + trendImages.size() + "张");

                        holderOne.trend_img_rcv.setLayoutManager(new WrapGridLayoutManager(mContext, 3));
                    } else if (trendImages.size() == 3) {
                        holderOne.trend_img_rel.setVisibility(View.VISIBLE);
                        holderOne.trend_img_num_tv.setVisibility(View.GONE);
                        holderOne.trend_img_rcv.setLayoutManager(new WrapGridLayoutManager(mContext, 3));
                    } else if (trendImages.size() == 2) {
                        holderOne.trend_img_rel.setVisibility(View.VISIBLE);
                        holderOne.trend_img_num_tv.setVisibility(View.GONE);
                        holderOne.trend_img_rcv.setLayoutManager(new WrapGridLayoutManager(mContext, 2));
                    } else if (trendImages.size() == 1) {
                        holderOne.trend_img_rel.setVisibility(View.VISIBLE);
                        holderOne.trend_img_num_tv.setVisibility(View.GONE);
                        // With one image a RecommendTrendImage built from "no" is appended so the
                        // 2-column grid holds two cells, the real image and the appended one.
                        RecommendTrendImage mRecommendTrendImage = new RecommendTrendImage("no");
                        trendImages.add(mRecommendTrendImage);
                        holderOne.trend_img_rcv.setLayoutManager(new WrapGridLayoutManager(mContext, 2));
                    } else {
                        holderOne.trend_img_num_tv.setVisibility(View.GONE);
                        holderOne.trend_img_rel.setVisibility(View.GONE);
                        holderOne.trend_img_rcv.setLayoutManager(new WrapGridLayoutManager(mContext, 1));
                    }
                    // The image adapter gets both the display list and the big-image list plus the
                    // trend id, then updateDate is called with the same two lists before it is
                    // attached.
                    final RecommendTrendImgAdapter trendImgAdapter = new RecommendTrendImgAdapter(trendImages, trendImagesBig, mContext, trendId);
                    trendImgAdapter.updateDate(trendImages, trendImagesBig);
                    holderOne.trend_img_rcv.setAdapter(trendImgAdapter);

                    // Discussion area by count: 8 shows the area, the label 全部8条评论 and the number
                    // 8; 3 shows the area and number without the label; 0 hides the area and shows
                    // the word 评论.
                    if (trendDisscuss_num > 0) {
                        holderOne.trend_discuss_rel.setVisibility(View.VISIBLE);
                        if (trendDisscuss_num > 5) {
                            holderOne.trend_discuss_num_tv.setVisibility(View.VISIBLE);
                            holderOne.trend_discuss_num_tv.setText("全部" + trendDisscuss_num + "条评论");
                        } else {
                            holderOne.trend_discuss_num_tv.setVisibility(View.GONE);
                        }
                        holderOne.text_talk_num.setText("" + trendDisscuss_num);
                        // The discussion adapter is attached only when the count is positive; with
                        // a count of 0 the hidden list keeps any adapter a recycled holder had.
                        holderOne.trend_discuss_rcv.setAdapter(dicussAdapter);

                    } else {
                        holderOne.trend_discuss_rel.setVisibility(View.GONE);
                        holderOne.text_talk_num.setText("评论");
                    }
                    // Handlers are attached after the nested adapters exist, because
                    // setUpItemEvent and setImgEvent register listeners on those adapters.
                    setUpItemEvent(holderOne, dicussAdapter);
                    setImgEvent(holderOne, trendImgAdapter);
                    setDiscussUpEvent(holderOne);
                    setZanUpEvent(holderOne);
                    setHeadUpEvent(holderOne);
                    break;
                case TYPE_TWO:
                    // Same structure as the TYPE_ONE branch without the image grid, plus an ad
                    // image and title at the end.
                    final RecommendTrendAdViewHolder holdertwo = (RecommendTrendAdViewHolder) holder;
                    WrapContentLinearLayoutManager linearLayoutManager2 = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    holdertwo.trend_discuss_rcv.setLayoutManager(linearLayoutManager2);
                    List<RecommendedDiscuss> trendDiscuss2 = new ArrayList();
                    trendDiscuss2.clear();
                    trendDiscuss2 = mRecommendedTrend.getTrednDiscuss();
                    // Created before the count check, like TYPE_ONE, so setUpItemEvent below
                    // always gets a non-null adapter.
                    dicussAdapter = new RecommendDicussAdapter(trendDiscuss2, mContext);
                    int trendDisscuss_num2 = mRecommendedTrend.getDiscussNum();
                    //是否置顶
                    if ("2".equals(upFlag)) {
                        editable = Utils.textValueOf(R.drawable.newsfeed_icon_zhiding, trend_title);
                        holdertwo.trend_title_tv.setText(editable);
                    } else {
                        holdertwo.trend_title_tv.setText(trend_title);
                    }
                    holdertwo.user_name_tv.setText(userName);
                    holdertwo.trend_souce_tv.setText(" - " + trend_souce);
                    // Unlike TYPE_ONE this load is not wrapped in try/catch, and it uses
                    // default_img rather than the head placeholder.
                    GlideApp.with(mContext).load(userHead).circleCrop().placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holdertwo.user_head_iv);
                    if ("1".equals(userGender)) {
                        holdertwo.user_gender_iv.setImageResource(R.drawable.male);
                    } else if ("2".equals(userGender)) {
                        holdertwo.user_gender_iv.setImageResource(R.drawable.female);
                    }
                    holdertwo.time_tv.setText(trend_time);
                    // This layout uses a 100-character cutoff, and trendContent itself is
                    // overwritten with the CustomEmojiSub result.
                    if (trendContent.length() > 100) {
                        trendContent = StringUtils.CustomEmojiSub(trendContent);
                        // The topic is passed to SetTrendContent here, where the other branches
                        // pass an empty string.
                        MoonUtil.SetTrendContent(mContext, holdertwo.trend_content_tv, trendContent + "", topic, "...查看全部", 0);

                    } else {
                        MoonUtil.SetTrendContent(mContext, holdertwo.trend_content_tv, trendContent, topic, "", 0);
                    }
                    holdertwo.trend_readed_tv.setText(trend_readed_num);
                    try {
                        holdertwo.text_zan_num.setText(mRecommendedTrend.getZan_num());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if ("1".equals(is_zan)) {
                        holdertwo.item_recommend_trend_zan_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.newsfeed_like_sel));
                    } else {
                        holdertwo.item_recommend_trend_zan_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.newsfeed_like));
                    }
                    if (trendDisscuss_num2 > 0) {
                        holdertwo.trend_discuss_rel.setVisibility(View.VISIBLE);
                        if (trendDisscuss_num2 > 5) {
                            holdertwo.trend_discuss_num_tv.setVisibility(View.VISIBLE);
                            holdertwo.trend_discuss_num_tv.setText("全部" + trendDisscuss_num2 + "条评论");
                        } else {
                            holdertwo.trend_discuss_num_tv.setVisibility(View.GONE);
                        }
                        holdertwo.text_talk_num.setText("" + trendDisscuss_num2);
                        holdertwo.trend_discuss_rcv.setAdapter(dicussAdapter);
                    } else {
                        holdertwo.trend_discuss_rel.setVisibility(View.GONE);
                        holdertwo.text_talk_num.setText("评论");
                    }
                    // Ad fields read from the same item; jump_title fills the text next to the ad
                    // image.
                    String ad_img = mRecommendedTrend.getAd_img();
                    String jump_title = mRecommendedTrend.getJump_title();
                    GlideApp.with(mContext).load(ad_img).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holdertwo.trend_ad_iv);
                    holdertwo.trend_ad_tv.setText(jump_title);
                    // Attaches the ad area click in addition to the row, discussion, like and head
                    // clicks attached below it.
                    setAdEvent(holdertwo);
                    setDiscussUpEvent(holdertwo);
                    setUpItemEvent(holdertwo, dicussAdapter);
                    setZanUpEvent(holdertwo);
                    setHeadUpEvent(holdertwo);
                    break;
                case TYPE_LODE_MORE:
                    // A load-more row shows only the item's hint text and a row click.
                    TrendLoadMoreViewHolder holderloadmore = (TrendLoadMoreViewHolder) holder;
                    String loadMoreHint = mRecommendedTrend.getLoadMoreHint();
                    holderloadmore.load_more_tv.setText(loadMoreHint);
                    // The single-holder overload reports a null read-count view to the item
                    // listener.
                    setUpItemEvent(holderloadmore);
                    break;
                case TYPE_THREE:
                    // Ad card: shows user, title, time, content and read count, and handles its
                    // own row click instead of going through mOnItemClickLister.
                    RecommendTrendAdViewHolder2 holderThree = (RecommendTrendAdViewHolder2) holder;
                    holderThree.itemRecommendTrendUserNameTv.setText(userName);
                    holderThree.itemRecommendTrendTitleTv.setText(trend_title);
                    GlideApp.with(mContext).load(userHead).circleCrop().placeholder(R.drawable.head_place_hold_pic).error(R.drawable.head_place_hold_pic).into(holderThree.itemRecommendTrendUserHeadIv);
                    if ("1".equals(userGender)) {
                        holderThree.itemRecommendTrendUserGenderIv.setImageResource(R.drawable.male);
                    } else if ("2".equals(userGender)) {
                        holderThree.itemRecommendTrendUserGenderIv.setImageResource(R.drawable.female);
                    }
                    holderThree.itemRecommendTrendTimeTv.setText(trend_time);
                    if (trendContent.length() > 70) {
                        String addContent = StringUtils.CustomEmojiSub(trendContent);
                        MoonUtil.SetTrendContent(mContext, holderThree.itemRecommendTrendContentTv, "" + addContent, "", "...查看全部", 0);

                    } else {
                        MoonUtil.SetTrendContent(mContext, holderThree.itemRecommendTrendContentTv, "" + trendContent, "", "", 0);
                    }
                    holderThree.itemRecommendTrendReadedTv.setText(trend_readed_num);
                    // Ad image uses default_img as placeholder with no error drawable, so a failed
                    // load leaves the placeholder.
                    GlideApp.with(mContext).load(mRecommendedTrend.getAdImg()).placeholder(R.drawable.default_img).into(holderThree.ivAdImg);
                    // Clicking the card opens the item's url in NewH5Activity with its share data,
                    // then reports the click using the item's focus id.
                    holderThree.itemView.setOnClickListener(v -> {
                        H5Params params = new H5Params(mRecommendedTrend.getUrl(), null,mRecommendedTrend.getShare());
                        NewH5Activity.start(mContext, params);
                        // 广告点击后，发送广告点击计数
                        RetrofitUtils.adClickCount(new Command.AdClickCount(mRecommendedTrend.getFocId()))
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(objectBaseResponse -> {
                                         // Success and error callbacks do nothing unless a patch
                                         // is registered; supplying an error consumer keeps a
                                         // failed request from reaching RxJava's global error
                                         // handler.
                                         if (PatchProxy.isSupport(new Object[]{objectBaseResponse}, this, changeQuickRedirect, false, 6203, new Class[]{Object.class}, void.class)) {
                                             PatchProxy.accessDispatch(new Object[]{objectBaseResponse}, this, changeQuickRedirect, false, 6203, new Class[]{Object.class}, void.class);
                                         }
                                     }, throwable -> {
                                         if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 6204, new Class[]{Object.class}, void.class)) {
                                             PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 6204, new Class[]{Object.class}, void.class);
                                         }
                                     });


                    });

                    // Head clicks on the ad card are wired inline rather than through
                    // setHeadUpEvent, which has no overload for RecommendTrendAdViewHolder2.
                    if (mOnHeadClickLister != null) {
                        holderThree.itemRecommendTrendUserHeadIv.setOnClickListener(v -> {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6202, new Class[]{View.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6202, new Class[]{View.class}, void.class);
                            } else {
                                // Position is read at tap time, so rows inserted or removed after
                                // this bind are reflected.
                                int pos1 = holder.getLayoutPosition();
                                mOnHeadClickLister.onClick(holderThree.itemRecommendTrendUserHeadIv, pos1);
                            }
                        });
                    }
                    break;
                // Not reached by the unpatched getItemViewType, which only returns the four
                // handled codes.
                default:
                    break;
            }
        }
    }

    /**
     * Count is the live list's size, so the list must change only together with a matching notify
     * call.
     */
    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6184, new Class[0],
                int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6184, new Class[0],
                    int.class);
        }

        return mDatas.size();
    }

    /**
     * Inserts one item and notifies a single insertion; position must lie between 0 and the
     * current size or List.add throws IndexOutOfBoundsException.
     */
    public void addData(int position, RecommendedTrend data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 6185, new Class[]{int.class, RecommendedTrend.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 6185, new Class[]{int.class, RecommendedTrend.class},
                    void.class);
        } else {
            // The list is changed before the notify so the RecyclerView reads the new size and
            // item when it rebinds.
            mDatas.add(position, data);
            notifyItemInserted(position);
        }
    }

    /**
     * Inserts a batch at position; for a list of 10 and two new items at 3, they land at 3 and 4
     * and notifyItemRangeInserted(3, 2) is sent.
     */
    public void addDatas(int position, List<RecommendedTrend> datas) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), datas}, this, changeQuickRedirect, false, 6186, new Class[]{int.class, List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), datas}, this, changeQuickRedirect, false, 6186, new Class[]{int.class, List.class},
                    void.class);
        } else {
            // A null or empty batch is ignored, so no empty range notification is sent.
            if (datas != null && datas.size() > 0) {
                mDatas.addAll(position, datas);
                notifyItemRangeInserted(position, datas.size());
            }
        }
    }

    /**
     * Appends a batch to the end of the live list; null or empty input is ignored.
     */
    public void addDatas(List<RecommendedTrend> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6187, new Class[]{List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, 6187, new Class[]{List.class},
                    void.class);
        } else {
            if (datas != null && datas.size() > 0) {
                this.mDatas.addAll(datas);
                // Redraws the whole list rather than a range, even though the items were only
                // appended.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live backing list itself; changing it directly needs a matching notify call on
     * this adapter.
     */
    public List<RecommendedTrend> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference rather than copying items into it. Later addData and addDatas
     * calls add to this new list.
     */
    public void updateDate(List<RecommendedTrend> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6188, new Class[]{List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, 6188, new Class[]{List.class},
                    void.class);
        } else {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards to the discussion adapter from the latest TYPE_ONE or TYPE_TWO bind, not to a
     * chosen row; it throws NullPointerException if no such row has bound yet.
     */
    public void updateDisscussDate(List<RecommendedDiscuss> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 6189, new Class[]{List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, 6189, new Class[]{List.class},
                    void.class);
        } else {
            dicussAdapter.updateDate(datas);
        }
    }

    /**
     * item的点击事件
     *
     * @param holder TrendLoadMoreViewHolder
     */
    public void setUpItemEvent(final TrendLoadMoreViewHolder holder) {
        // Row click for load-more rows; nothing is attached when mOnItemClickLister is null at
        // bind time.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6190, new Class[]{TrendLoadMoreViewHolder.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6190, new Class[]{TrendLoadMoreViewHolder.class},
                    void.class);
        } else {
            if (mOnItemClickLister != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    // Patch hook for this anonymous listener; its own PatchProxy check inside
                    // onClick reads this field, not the adapter's.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6205, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6205, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            // No read-count view exists in a load-more row, so null is passed as
                            // readedTv.
                            mOnItemClickLister.onItemClick(holder.itemView, null, pos);
                        }
                    }
                });
            }
        }
    }

    /**
     * 动态内的图片点击事件
     *
     * @param holder
     */
    public void setImgEvent(final RecommendTrendViewHolder holder, final RecommendTrendImgAdapter trendImgAdapter) {
        // Bridges the nested image adapter's click to mOnImgClickLister, adding the outer row
        // position to the image index.
        if (PatchProxy.isSupport(new Object[]{holder, trendImgAdapter}, this, changeQuickRedirect, false, 6191, new Class[]{RecommendTrendViewHolder.class,
                RecommendTrendImgAdapter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, trendImgAdapter}, this, changeQuickRedirect, false, 6191, new Class[]{RecommendTrendViewHolder.class,
                    RecommendTrendImgAdapter.class}, void.class);
        } else {
            if (mOnImgClickLister != null) {
                trendImgAdapter.setOnItemClickLister(new RecommendTrendImgAdapter.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int pos2) {
                        if (PatchProxy.isSupport(new Object[]{v, pos2}, this, changeQuickRedirect, false, 6210, new Class[]{View.class, int.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v, pos2}, this, changeQuickRedirect, false, 6210, new Class[]{View.class,
                                            int.class}, void.class);
                        } else {
                            // pos1 is the outer row's position at tap time and pos2 the image
                            // index from the nested adapter.
                            int pos1 = holder.getLayoutPosition();
                            mOnImgClickLister.onImgClick(v, holder.trend_readed_tv, pos1, pos2);
                        }
                    }
                });
            }
        }
    }

    /**
     * item的点击事件
     *
     * @param holder RecommendTrendViewHolder
     */
    public void setUpItemEvent(final RecommendTrendViewHolder holder, final RecommendDicussAdapter dicussAdapter) {
        // Both a tap on the row and a tap on one of its discussion rows report the outer row to
        // mOnItemClickLister.
        if (PatchProxy.isSupport(new Object[]{holder, dicussAdapter}, this, changeQuickRedirect, false, 6192, new Class[]{RecommendTrendViewHolder.class,
                RecommendDicussAdapter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, dicussAdapter}, this, changeQuickRedirect, false, 6192, new Class[]{RecommendTrendViewHolder.class,
                    RecommendDicussAdapter.class}, void.class);
        } else {
            if (mOnItemClickLister != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6211, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6211, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLister.onItemClick(holder.itemView, holder.trend_readed_tv, pos);
                        }
                    }
                });
                // The discussion row's own index position2 is not forwarded; only its view and the
                // outer row position reach the listener.
                dicussAdapter.setOnItemClickLister(new RecommendDicussAdapter.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View view, int position2) {
                        if (PatchProxy.isSupport(new Object[]{view, position2}, this, changeQuickRedirect, false, 6212, new Class[]{View.class,
                                int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view, position2}, this, changeQuickRedirect, false, 6212, new Class[]{View.class,
                                            int.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLister.onItemClick(view, holder.trend_readed_tv, pos);
                        }
                    }
                });
            }
        }
    }

    /**
     * 广告item的点击事件
     *
     * @param holder RecommendTrendAdViewHolder
     */
    public void setUpItemEvent(final RecommendTrendAdViewHolder holder, final RecommendDicussAdapter dicussAdapter) {
        // Same wiring as the RecommendTrendViewHolder overload for TYPE_TWO rows, whose holder
        // class differs.
        if (PatchProxy.isSupport(new Object[]{holder, dicussAdapter}, this, changeQuickRedirect, false, 6193, new Class[]{RecommendTrendAdViewHolder.class,
                RecommendDicussAdapter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, dicussAdapter}, this, changeQuickRedirect, false, 6193, new Class[]{RecommendTrendAdViewHolder.class,
                    RecommendDicussAdapter.class}, void.class);
        } else {
            if (mOnItemClickLister != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6213, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6213, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLister.onItemClick(holder.itemView, holder.trend_readed_tv, pos);
                        }
                    }
                });
                // Registered on the adapter passed in, the one created in this row's bind, so taps
                // report this row.
                dicussAdapter.setOnItemClickLister(new RecommendDicussAdapter.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View view, int position2) {
                        if (PatchProxy.isSupport(new Object[]{view, position2}, this, changeQuickRedirect, false, 6214, new Class[]{View.class,
                                int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view, position2}, this, changeQuickRedirect, false, 6214, new Class[]{View.class,
                                            int.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLister.onItemClick(view, holder.trend_readed_tv, pos);
                        }
                    }
                });
            }
        }

    }

    /**
     * 广告item的点击事件
     *
     * @param holder RecommendTrendAdViewHolder
     */
    public void setAdEvent(final RecommendTrendAdViewHolder holder) {
        // Wires only the ad area trend_ad_rel of a TYPE_TWO row; a tap elsewhere on the row goes
        // to the item click handler instead.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6194, new Class[]{RecommendTrendAdViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6194, new Class[]{RecommendTrendAdViewHolder.class},
                    void.class);
        } else {
            if (mOnAdClickLister != null) {
                holder.trend_ad_rel.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6215, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6215, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            // The listener gets the ad area view, the row's read-count view and
                            // the row's position at tap time.
                            mOnAdClickLister.onClick(holder.trend_ad_rel, holder.trend_readed_tv, pos);
                        }
                    }
                });
            }
        }
    }

    /**
     * 评论点击事件
     *
     * @param holder
     */
    public void setDiscussUpEvent(final RecommendTrendViewHolder holder) {
        // The discussion icon click forwards the tapped icon and the read-count view with the
        // position read at tap time.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6195, new Class[]{RecommendTrendViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6195, new Class[]{RecommendTrendViewHolder.class},
                    void.class);
        } else {
            if (mOnDiscussClickLister != null) {
                holder.item_recommend_trend_discuss_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6216, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6216, new Class[]{View.class}, void.class);
                        } else {
                            int position = holder.getLayoutPosition();
                            mOnDiscussClickLister.onDicussClick(v, holder.trend_readed_tv, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * 评论点击事件
     *
     * @param holder
     */
    public void setDiscussUpEvent(final RecommendTrendAdViewHolder holder) {
        // Same as the overload above for TYPE_TWO holders.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6196, new Class[]{RecommendTrendAdViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6196, new Class[]{RecommendTrendAdViewHolder.class},
                    void.class);
        } else {
            if (mOnDiscussClickLister != null) {
                holder.item_recommend_trend_discuss_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6217, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6217, new Class[]{View.class}, void.class);
                        } else {
                            int position = holder.getLayoutPosition();
                            mOnDiscussClickLister.onDicussClick(v, holder.trend_readed_tv, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * 点赞点击事件
     *
     * @param holder
     */
    public void setZanUpEvent(final RecommendTrendViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6197, new Class[]{RecommendTrendViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6197, new Class[]{RecommendTrendViewHolder.class},
                    void.class);
        } else {
            // Forwards like-icon taps; the like view and count view are passed so the host can
            // update them in place.
            if (mOnZanClickLister != null) {
                holder.item_recommend_trend_zan_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6206, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6206, new Class[]{View.class}, void.class);
                        } else {
                            int position = holder.getLayoutPosition();
                            // A JSONException from the host's handler is printed and swallowed, so
                            // the click does not crash the app.
                            try {
                                mOnZanClickLister.onClick(holder.item_recommend_trend_zan_iv, holder.text_zan_num, position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 点赞点击事件
     *
     * @param holder
     */
    public void setZanUpEvent(final RecommendTrendAdViewHolder holder) {
        // Same as the overload above for TYPE_TWO holders, including the swallowed JSONException.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6198, new Class[]{RecommendTrendAdViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6198, new Class[]{RecommendTrendAdViewHolder.class},
                    void.class);
        } else {
            if (mOnZanClickLister != null) {
                holder.item_recommend_trend_zan_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6207, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6207, new Class[]{View.class}, void.class);
                        } else {
                            int position = holder.getLayoutPosition();
                            try {
                                mOnZanClickLister.onClick(holder.item_recommend_trend_zan_iv, holder.text_zan_num, position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 动态TrendHeadImage点击
     *
     * @param holder
     */
    public void setHeadUpEvent(final RecommendTrendViewHolder holder) {
        // Head image click for TYPE_ONE rows; the host receives the head view and the row position
        // at tap time.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6199, new Class[]{RecommendTrendViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6199, new Class[]{RecommendTrendViewHolder.class},
                    void.class);
        } else {
            if (mOnHeadClickLister != null) {
                holder.user_head_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6208, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6208, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnHeadClickLister.onClick(holder.user_head_iv, pos);
                        }
                    }
                });
            }
        }
    }

    /**
     * 动态TrendHeadImage点击
     *
     * @param holder
     */
    public void setHeadUpEvent(final RecommendTrendAdViewHolder holder) {
        // Same as the overload above for TYPE_TWO holders; TYPE_THREE rows wire their head click
        // inline in onBindViewHolder.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 6200, new Class[]{RecommendTrendAdViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 6200, new Class[]{RecommendTrendAdViewHolder.class},
                    void.class);
        } else {
            if (mOnHeadClickLister != null) {
                holder.user_head_iv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6209, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6209, new Class[]{View.class}, void.class);
                        } else {
                            int pos = holder.getLayoutPosition();
                            mOnHeadClickLister.onClick(holder.user_head_iv, pos);
                        }
                    }
                });
            }
        }
    }
}
