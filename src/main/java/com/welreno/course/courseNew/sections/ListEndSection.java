/*
 * Adds a single end-of-list row. Its title text is set once, when the holder is created, from the
 * string given to the constructor; the no-argument constructor leaves it null. Binding does
 * nothing, and the row reports no head or footer.
 */
package com.welreno.course.courseNew.sections;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.course.R;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.view.BaseViewHolder;

public class ListEndSection extends Section {
    private final int IDENTIFY_TYPE = 100006;

    /**
     * Stays null when the no-argument constructor is used, and is then passed to setText as null.
     */
    private String title;
    public ListEndSection() {
        super(R.layout.item_list_end);
    }

    public ListEndSection(String title) {
        super(R.layout.item_list_end);
        this.title = title;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getTotalDataNum() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        // The text is set at creation, not on bind, so a recycled holder keeps the title of the
        // section that created it.
        baseViewHolder.setText(R.id.tv_title, title);
        return baseViewHolder;
    }

    @Override
    public boolean isBelongTo(int type) {
        // Matches on decimal digits: any type whose string starts with 100006 belongs to this
        // section.
        if (String.valueOf(type).startsWith(String.valueOf(IDENTIFY_TYPE)))
            return true;
        return false;
    }

    @Override
    public boolean isHeadType(int position) {
        return false;
    }

    @Override
    public boolean isFooterType(int position) {
        return false;
    }

    @Override
    public int getSectionId() {
        return 0;
    }
}
