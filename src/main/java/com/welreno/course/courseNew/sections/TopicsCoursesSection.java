/*
 * Shows the topic-course block of a sectioned RecyclerView list: an optional title row followed by
 * one row that holds a horizontal strip of course images. The section takes a NormalCourseBean and
 * reads data.head for the title row and data.body for the strip, so the header exists only when
 * head is non-null. The list's view types are built from IDENTIFY_TYPE with suffix 0 for the
 * header and 2 for the strip, and onCreateViewHolder matches the same values to choose the holder.
 * Tapping "more" in the header or any image records a UMEventUtils event and then opens that
 * entry's linkUrl.
 */
package com.welreno.course.courseNew.sections;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.course.R;
import com.welreno.course.courseNew.LinkUrlRouterProtocol;
import com.welreno.course.courseNew.viewholder.SingleTitleHeaderViewHolder;
import com.welreno.course.link.CourseLinkUrl;
import com.welreno.course.model.CourseBean;
import com.welreno.course.model.NormalCourseBean;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.List;

/**
 * 专题课程
 */
public class TopicsCoursesSection extends Section {

    /**
     * isBelongTo matches any view type whose decimal digits start with these six digits. For
     * example, 100005 and 1000052 both match, and 100006 does not.
     */
    private final int IDENTIFY_TYPE = 100005;
    private Context mContext;
    private NormalCourseBean data;

    public TopicsCoursesSection(Context context, NormalCourseBean data) {
        // The header layout is passed first and the row layout last. onCreateViewHolder reads them
        // back as headerResourceId and itemResourceId, so swapping them would inflate the wrong
        // layout for each holder.
        super(R.layout.item_classified_title, 0,
                R.layout.item_topics_courses);
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getTotalDataNum() {
        // Two rows when data.head is non-null, with position 0 as the header.
        // Otherwise a single item row.
        return data.head != null ? 2 : 1;
    }

    /**
     * The header gets suffix 0 and every other row gets suffix 2. onCreateViewHolder compares
     * against the same combineType(IDENTIFY_TYPE, 0), so the two methods must change together.
     */
    @Override
    public int getItemViewType(int localPosition) {
        return isHeadType(localPosition) ? combineType(IDENTIFY_TYPE, 0) : combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int withInSectionType) {
        if (withInSectionType == combineType(IDENTIFY_TYPE, 0)) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(headerResourceId, parent, false);
            return new SingleTitleHeaderViewHolder(headView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
            // The strip holder receives data.body once when it is created. bindViewHolder hands it
            // the list again through notifyData, so the current body is shown each time the row is
            // bound.
            return new TopicsCoursesVH(itemView, data.body);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int localPosition) {
        // This branches on the holder's class, not on the position, so it relies on
        // getItemViewType having produced the matching holder.
        if (viewHolder instanceof SingleTitleHeaderViewHolder) {
            if (data.head != null) {
                // An empty title skips setText and leaves whatever text the view already holds.
                if (!TextUtils.isEmpty(data.head.title))
                    ((SingleTitleHeaderViewHolder) viewHolder).titleView.setText(data.head.title);
                // The subtitle acts as a "more" link. When it is empty, the view is hidden with
                // GONE so that the click target disappears as well.
                if (!TextUtils.isEmpty(data.head.subTitle)) {
                    ((SingleTitleHeaderViewHolder) viewHolder).subTitleView.setVisibility(View.VISIBLE);
                    ((SingleTitleHeaderViewHolder) viewHolder).subTitleView.setText(data.head.subTitle);
                    ((SingleTitleHeaderViewHolder) viewHolder).subTitleView.setOnClickListener(v -> {
                        UMEventUtils.umEvent("专题课程", "更多点击", "更多点击");
                        // The click handler runs after binding, so the context is checked before
                        // the jump. With a null context, the analytics event is still sent but no
                        // navigation happens.
                        if (mContext != null) {
                            CourseLinkUrl.Companion.jump(mContext, data.head.subLinkUrl);
                        }
                    });
                } else {
                    ((SingleTitleHeaderViewHolder) viewHolder).subTitleView.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof TopicsCoursesVH) {
            ((TopicsCoursesVH) viewHolder).notifyData(data.body);
        }
    }

    @Override
    public boolean isBelongTo(int index) {
        return String.valueOf(index).startsWith(String.valueOf(IDENTIFY_TYPE));
    }

    @Override
    public boolean isHeadType(int position) {
        // Position 0 is the header only when head exists. Without a head, position 0 is the image
        // strip, which matches the count of 1 from getTotalDataNum.
        return data.head != null && position == 0;
    }

    @Override
    public boolean isFooterType(int position) {
        return false;
    }

    @Override
    public int getSectionId() {
        return 0;
    }

    /**
     * Wraps an inner horizontal RecyclerView whose layout manager and adapter are built once, in
     * the constructor. Later updates only swap the adapter's list.
     */
    static class TopicsCoursesVH extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private Adapter mAdapter;

        public TopicsCoursesVH(View itemView, List<CourseBean> data) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rcv_topics_courses);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new Adapter(data, itemView.getContext());
            mRecyclerView.setAdapter(mAdapter);

        }

        /**
         * Replaces the adapter's list reference and redraws every image, since
         * notifyDataSetChanged invalidates all items.
         */
        public void notifyData(List<CourseBean> data) {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Adapter for the horizontal strip. It creates one image cell per CourseBean, loading
     * bean.image into it and routing a tap to bean.linkUrl.
     */
    static class Adapter extends RecyclerView.Adapter<BaseViewHolder> {
        private List<CourseBean> data;
        private Context mContext;

        public Adapter(List<CourseBean> data, Context context) {
            this.data = data;
            this.mContext = context;
        }

        public void setData(List<CourseBean> data) {
            this.data = data;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imag, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.setImageWithUrl(R.id.img, data.get(position).image);
            // The listener keeps the position from bind time and reads data.get(position) when the
            // tap happens. It therefore looks up the list that is current at the moment of the
            // tap.
            holder.setOnClickListener(R.id.img, v -> {
                UMEventUtils.umEvent("专题课程", "专题链接", data.get(position).linkUrl);
                LinkUrlRouterProtocol.jump(mContext, data.get(position).linkUrl);
            });
        }

        @Override
        public int getItemCount() {
            // The list must be non-null, because its size is read directly. An empty list shows an
            // empty strip.
            return data.size();
        }
    }
}
