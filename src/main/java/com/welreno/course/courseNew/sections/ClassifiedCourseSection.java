/*
 * Lays out one category's course list as consecutive adapter positions: an optional title header,
 * one row per course in the body, and an optional "more" footer. The position count is computed
 * once in the constructor, from which of head, footer and body are present. isHeadType,
 * isFooterType and bindViewHolder use that count and the head's presence to map each position to a
 * part and to a body index. getItemViewType and onCreateViewHolder use the same sub-codes 0, 1 and
 * 2 to pick a holder and layout. Taps log analytics under the header title, when there is one, and
 * route through the link router.
 */
package com.welreno.course.courseNew.sections;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.course.R;
import com.welreno.course.courseNew.LinkUrlRouterProtocol;
import com.welreno.course.courseNew.PriceUtil;
import com.welreno.course.courseNew.viewholder.FooterMoreViewHolder;
import com.welreno.course.courseNew.viewholder.SingleTitleHeaderViewHolder;
import com.welreno.course.model.CourseBean;
import com.welreno.course.model.NormalCourseBean;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.CustomImageSpan;

/**
 * 分类的课程列表， 包括表头和底部
 */

public class ClassifiedCourseSection extends Section {
    /**
     * Prefix for this section's view types, also returned as its section id.
     */
    private final int IDENTIFY_TYPE = 100002;
    private NormalCourseBean data;
    private Context context;
    /**
     * Number of positions this section spans. It is fixed at construction, so later changes to the
     * data's lists are not counted.
     */
    private int totalNum;

    public ClassifiedCourseSection(Context context, NormalCourseBean data) {
        super(R.layout.item_classified_title, R.layout.item_more, R.layout.item_course_list);
        this.context = context;
        this.data = data;
        // Must run after data is assigned, because it reads head, footer and body.
        initTotlaNum();
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterMoreViewHolder) {
            ((FooterMoreViewHolder) holder).titleView.setText(data.footer.title);
            ((FooterMoreViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no header the analytics event is skipped, but the jump to the footer
                    // link still happens.
                    if (data.head != null) UMEventUtils.umEvent(data.head.title, "更多课程", "更多课程");
                    LinkUrlRouterProtocol.jump(context, data.footer.linkUrl);
                }
            });
        } else if (holder instanceof SingleTitleHeaderViewHolder) {
            ((SingleTitleHeaderViewHolder) holder).titleView.setText(data.head.title);
        } else if (holder instanceof CourseItemViewHolder) {
            CourseItemViewHolder realHolder = (CourseItemViewHolder) holder;
            // The first course row hides its divider: position 1 when there is a header, 0 when
            // there is not. Every other row sets the divider visible again, because a recycled
            // holder may arrive with it hidden.
            if (data.head != null && position == 1 || data.head == null && position == 0) {
                realHolder.hideDividerLine();
            } else {
                realHolder.dividerLine.setVisibility(View.VISIBLE);
            }
            // the header, when present, takes the first position
            final CourseBean course = data.body.get(data.head != null ? position - 1 : position);
            if (course.isInvite == 1) {
                // Invite courses get a placeholder "1" and two spaces before the title; the span
                // then draws the invite icon over that first character, centred on the font.
                SpannableString sp = new SpannableString("1  " + course.title);
                CustomImageSpan imageSpan = new CustomImageSpan(context, R.drawable.crouse_invite, CustomImageSpan.ALIGN_FONTCENTER);
                sp.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                realHolder.tv_title.setText(sp);
            } else {
                realHolder.tv_title.setText(course.title);
            }

            // The left-bottom value is the default price text. Promotion code "1" overwrites it
            // with the promotion fee, while code "3" only shows the promotion tag.
            PriceUtil.formatPrice(course.leftBottom, realHolder.tv_price);

            if (TextUtils.equals("1", course.is_promotion)||TextUtils.equals("3", course.is_promotion)) {
                realHolder.tvPromotion.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", course.is_promotion)) {
                    PriceUtil.formatPrice(course.promotion_apply_fee, realHolder.tv_price);
                }
            } else {
                realHolder.tvPromotion.setVisibility(View.GONE);
            }
            // Appends the popularity label to the raw right-bottom value; for example, "120"
            // becomes "120人气".
            realHolder.tv_popularity.setText(String.format("%s人气", course.rightBottom));
            GlideApp.with(context).load(course.image).into(realHolder.iv_head);
            // The listener is set again on every bind so it captures this position's course, not
            // one from an earlier bind of a recycled holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.head != null) UMEventUtils.umEvent(data.head.title, data.head.title + "链接", course.linkUrl);
                    LinkUrlRouterProtocol.jump(context, course.linkUrl);
                }
            });
        }

    }

    @Override
    public int getTotalDataNum() {
        return totalNum;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: head, 1: footer, 2: body
        return isHeadType(position) ? combineType(IDENTIFY_TYPE, 0) : isFooterType(position) ? combineType(IDENTIFY_TYPE, 1) : combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == combineType(IDENTIFY_TYPE, 0)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classified_title, parent, false);
            return new SingleTitleHeaderViewHolder(view);
        } else if (viewType == combineType(IDENTIFY_TYPE, 1)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
            return new FooterMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false);
            return new CourseItemViewHolder(view);
        }

    }

    @Override
    public boolean isBelongTo(int type) {
        // Matches on decimal digits: any type whose string starts with 100002 belongs to this
        // section.
        if (String.valueOf(type).startsWith(String.valueOf(IDENTIFY_TYPE)))
            return true;
        return false;
    }

    @Override
    public boolean isHeadType(int position) {
        return data.head != null && position == 0;
    }

    @Override
    public boolean isFooterType(int position) {
        // The footer is the last position. For example, a header, three courses and a footer give
        // totalNum 5, so the footer sits at position 4.
        return data.footer != null && position == totalNum - 1;
    }

    @Override
    public int getSectionId() {
        return IDENTIFY_TYPE;
    }

    static class CourseItemViewHolder extends RecyclerView.ViewHolder {
        public View dividerLine;
        public ImageView iv_head;
        public TextView tv_title;
        public TextView tv_price, tvPromotion;
        public TextView tv_popularity;


        public CourseItemViewHolder(View itemView) {
            super(itemView);
            dividerLine = itemView.findViewById(R.id.divider_line);
            // The divider starts visible; only the first course row hides it, during bind.
            dividerLine.setVisibility(View.VISIBLE);
            tv_title = itemView.findViewById(R.id.tv_title);
            tvPromotion = itemView.findViewById(R.id.tv_promotion);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_popularity = itemView.findViewById(R.id.tv_popularity);
        }

        public void hideDividerLine() {
            // INVISIBLE keeps the divider's space in the layout, so the first row keeps the same
            // height as the other rows.
            dividerLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Head and footer each count as one position when non-null, and every body entry adds one. A
     * null body adds nothing, so a section with only a head and footer spans 2 positions.
     */
    private void initTotlaNum() {
        totalNum = 0;
        if (data.head != null) totalNum++;
        if (data.footer != null) totalNum++;
        if (data.body != null) totalNum += data.body.size();
    }

}
