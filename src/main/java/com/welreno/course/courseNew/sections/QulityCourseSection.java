/*
 * Renders a course block in a RecyclerView: an optional header with two tabs, the courses of the
 * selected tab, and an optional footer link to more courses. The static type picks which list in
 * data.body is shown (0 free, 1 paid). Tapping a header tab calls setType, which updates type and
 * refreshes the whole shared adapter, so getTotalDataNum and bindViewHolder read the other list.
 * isFooterType relies on the totalNum cached by the latest getTotalDataNum call. View types are
 * built from IDENTIFY_TYPE with combineType, and isBelongTo claims any type whose decimal digits
 * start with that number.
 */
package com.welreno.course.courseNew.sections;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.welreno.course.model.CourseBean;
import com.welreno.course.model.QulityCourseBean;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.CustomImageSpan;

public class QulityCourseSection extends Section {

    /**
     * Static, so every instance shares one selected tab, and the constructor resets it to 1. Its
     * value is used directly as the index into data.body, so body needs an entry at index 0 and at
     * index 1.
     */
    public static int type = 1; //0表示免费、1表示付费
    private static final int FREE=0;
    private static final int PAY=1;
    /**
     * Serves as the section id and as the base of every view type this section creates.
     */
    private final int IDENTIFY_TYPE = 100003;
    private Context context;

    private QulityCourseBean data;
    /**
     * Caches the row count from the latest getTotalDataNum call, and isFooterType reads it.
     */
    private int totalNum = 0;

    private void initTotlaNum(){
    }
    private RecyclerView.Adapter adapter;

    public QulityCourseSection(Context context, QulityCourseBean data, RecyclerView.Adapter adapter) {
        // Hands Section the header, more-footer and course-item layouts that onCreateViewHolder
        // inflates.
        super(R.layout.item_head_quality_course, R.layout.item_more, R.layout.item_course_list);
        this.context = context;
        this.adapter = adapter;
        this.data = data;
        // Each new section starts on the paid tab, and this also switches any other live instance,
        // because the field is shared.
        type = 1;
        initTotlaNum();
    }

    /**
     * The adapter-wide refresh is needed because the row count changes with the selected list, not
     * just the row contents.
     */
    public void setType(int type){
        QulityCourseSection.type = type;
        initTotlaNum();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterMoreViewHolder) {
            ((FooterMoreViewHolder) holder).titleView.setText(data.footer.title);
            ((FooterMoreViewHolder) holder).linearLayout.setOnClickListener(view -> {
                UMEventUtils.umEvent("更多课程","更多课程","更多课程");
                // The child id is type plus one, so the free tab sends 1 and the paid tab sends 2.
                // For example, type 1 appends "?childId=2" to the footer link.
                LinkUrlRouterProtocol.jump(context, data.footer.linkUrl+"?childId="+(type+1));
            });
        } else if (holder instanceof QulityCourseHeaderVH) {
            ((QulityCourseHeaderVH) holder).tv_title.setText(data.head.title);
            ((QulityCourseHeaderVH) holder).tv_tab1.setText(data.head.tab1Name);
            ((QulityCourseHeaderVH) holder).tv_tab2.setText(data.head.tab2Name);
            // Restyles the tabs from type on every rebind so a recycled header matches the
            // selection. Type 1 highlights tab 2 and any other value highlights tab 1.
            if (type == 1) {
                ((QulityCourseHeaderVH) holder).tv_tab2.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.green_34cd65));
                ((QulityCourseHeaderVH) holder).iv_tab2.setVisibility(View.VISIBLE);
                ((QulityCourseHeaderVH) holder).tv_tab1.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey_909599));
                ((QulityCourseHeaderVH) holder).iv_tab1.setVisibility(View.INVISIBLE);
            } else {
                ((QulityCourseHeaderVH) holder).tv_tab1.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.green_34cd65));
                ((QulityCourseHeaderVH) holder).iv_tab1.setVisibility(View.VISIBLE);
                ((QulityCourseHeaderVH) holder).tv_tab2.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey_909599));
                ((QulityCourseHeaderVH) holder).iv_tab2.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ClassifiedCourseSection.CourseItemViewHolder) {
            // Only the first course row hides its divider. That row is position 1 when a header is
            // present and position 0 when it is not.
            if ((data.head != null && position == 1)||(data.head == null && position == 0)) {
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).hideDividerLine();
            }else
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).dividerLine.setVisibility(View.VISIBLE);

            // the header, when present, occupies the first position
            CourseBean course = data.body.get(type).get(data.head != null ? position - 1 : position);

            // The title is prefixed with "1  " and the span covers character 0 only, so the invite
            // icon replaces the "1" and two spaces follow it. For example, "Intro" shows as the
            // icon, two spaces, then "Intro".
            if (course.isInvite == 1) {
                SpannableString sp = new SpannableString("1  " + course.title);
                CustomImageSpan span = new CustomImageSpan(context, R.drawable.crouse_invite, CustomImageSpan.ALIGN_FONTCENTER);
                sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).tv_title.setText(sp);
            } else {
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).tv_title.setText(course.title);
            }

            // leftBottom is the default price. A promotion can overwrite it below.
            PriceUtil.formatPrice(course.leftBottom, ((ClassifiedCourseSection.CourseItemViewHolder) holder).tv_price);

            // Values "1" and "3" both show the promotion label, and only "1" swaps in the
            // promotion fee. Any other value, including null, hides the label.
            if(TextUtils.equals("1", course.is_promotion) || TextUtils.equals("3", course.is_promotion)) {
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).tvPromotion.setVisibility(View.VISIBLE);
                if(TextUtils.equals("1", course.is_promotion)) {
                    PriceUtil.formatPrice(course.promotion_apply_fee, ((ClassifiedCourseSection.CourseItemViewHolder) holder).tv_price);
                }
            } else {
                ((ClassifiedCourseSection.CourseItemViewHolder) holder).tvPromotion.setVisibility(View.GONE);
            }

            ((ClassifiedCourseSection.CourseItemViewHolder) holder).tv_popularity.setText(String.format("%s人气", course.rightBottom));
            GlideApp.with(context).load(course.image).into(((ClassifiedCourseSection.CourseItemViewHolder) holder).iv_head);
            // The listener captures this row's course and is replaced each time the holder is
            // rebound.
            holder.itemView.setOnClickListener(view -> {
                UMEventUtils.umEvent("精品课程","精品课程链接",course.linkUrl);
                LinkUrlRouterProtocol.jump(context, course.linkUrl);
            });
        }
    }

    @Override
    public int getTotalDataNum() {
        // Recounted from zero on each call. The header and footer add one each, and the body adds
        // the size of the list for the current type. With a header, a footer and 4 paid courses
        // the count is 6, and the footer sits at position 5.
        totalNum = 0;
        if (data.head != null)
            totalNum += 1;
        if (data.footer != null)
            totalNum += 1;
        if (data.body != null){
            totalNum += data.body.get(type).size();
        }
        return totalNum;
    }

    @Override
    public int getItemViewType(int position) {
        // The header gets slot 0, the footer slot 1, and every course row slot 2.
        return isHeadType(position) ? combineType(IDENTIFY_TYPE, 0) : isFooterType(position) ? combineType(IDENTIFY_TYPE, 1) : combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == combineType(IDENTIFY_TYPE, 0)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(headerResourceId, parent, false);
            return new QulityCourseHeaderVH(this,view);
        } else if (viewType == combineType(IDENTIFY_TYPE,1)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(footerResourceId, parent, false);
            return new FooterMoreViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
        return new ClassifiedCourseSection.CourseItemViewHolder(view);
    }

    @Override
    public boolean isBelongTo(int i) {
        // Matches by decimal prefix. For example, 100003 claims any view type whose digits begin
        // with "100003".
        return String.valueOf(i).startsWith(String.valueOf(IDENTIFY_TYPE));
    }

    @Override
    public boolean isHeadType(int position) {
        if (data.head != null && position == 0)
            return true;
        return false;
    }

    @Override
    public boolean isFooterType(int position) {
        // Depends on totalNum being current, so getTotalDataNum must run before this check after
        // the data or type changes.
        if (data.footer != null && position == totalNum - 1)
            return true;
        return false;
    }
    @Override
    public int getSectionId() {
        return IDENTIFY_TYPE;
    }


    /**
     * Holds the header views. Its tab listeners restyle the tabs at once, then hand the new
     * selection to the owning section.
     */
    static class QulityCourseHeaderVH extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_tab1;
        public ImageView iv_tab1;
        public TextView tv_tab2;
        public ImageView iv_tab2;

        public QulityCourseHeaderVH(QulityCourseSection section,View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tab1 = itemView.findViewById(R.id.tv_tab1);
            iv_tab1 = itemView.findViewById(R.id.iv_tab1);
            tv_tab2 = itemView.findViewById(R.id.tv_tab2);
            iv_tab2 = itemView.findViewById(R.id.iv_tab2);
            // Tab 1 selects the free list (FREE, index 0).
            itemView.findViewById(R.id.ll_tab1).setOnClickListener(view -> {
                UMEventUtils.umEvent("精品课程","免费课程","免费课程");
                tv_tab1.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.green_34cd65));
                iv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.grey_909599));
                iv_tab2.setVisibility(View.INVISIBLE);
                section.setType(FREE);
            });
            // Tab 2 selects the paid list (PAY, index 1).
            itemView.findViewById(R.id.ll_tab2).setOnClickListener(view -> {
                UMEventUtils.umEvent("精品课程","付费课程","付费课程");
                tv_tab2.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.green_34cd65));
                iv_tab2.setVisibility(View.VISIBLE);
                tv_tab1.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.grey_909599));
                iv_tab1.setVisibility(View.INVISIBLE);
                section.setType(PAY);
            });
        }
    }
}
