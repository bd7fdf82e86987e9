/*
 * RecyclerView adapter that joins an ordered list of Sections into one scrolling list. Each
 * section takes a block of adapter positions as long as its getTotalDataNum(), and the blocks
 * follow list order. getItemCount adds up those lengths. getItemViewType and onBindViewHolder walk
 * the blocks to find the owning section and pass it the position relative to its block.
 * onCreateViewHolder asks the first section that claims the view type. addSection, updataItems and
 * clearData never notify the RecyclerView, so the caller must call a notify method after changing
 * sections.
 */
package com.welreno.ydlcommon.adapter.section;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These values differ from Section's protected constants of the same names.
     */
    private final int TYPE_BODY = 1;
    private final int TYPE_FOOTER = 0;
    private final int TYPE_HEADER = 2;
    /**
     * List order fixes position ranges: with lengths 3 and 5, the first section owns positions 0
     * to 2 and the second owns 3 to 7.
     */
    private ArrayList<Section> mSections;

    public SectionAdapter() {
        mSections = new ArrayList<>();
    }

    /**
     * 添加Section
     * @param section
     */
    public void addSection(Section section) {
        // Robust hot-patch hook: a matching patch replaces the method body; the same check opens
        // every method below.
        if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 11586, new Class[]{Section.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends to the end, so the new section's rows follow all existing ones. Adding the same
        // instance twice counts its rows twice.
        mSections.add(section);
    }

    /**
     * 创建viewholder
     * @param parent
     * @param viewType  视图类型
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 11587, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Stays null when no section's isBelongTo accepts viewType.
        RecyclerView.ViewHolder viewHolder = null;
        // The first matching section wins, so the order of sections decides ties between
        // overlapping isBelongTo results.
        for (Section section : mSections) {
            if (section.isBelongTo(viewType)) {
                viewHolder = section.onCreateViewHolder(parent, viewType);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * 绑定Holder
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 11588, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example with lengths 3 and 5 and position 4: the range 0 to 2 misses, beginPosition
        // becomes 3, the range 3 to 7 matches, and the second section binds relative position 1.
        int beginPosition = 0;

        for (Section section : mSections) {
            int pageLength = section.getTotalDataNum();
            // A section with 0 rows yields the empty range beginPosition to beginPosition - 1, so
            // it is skipped.
            if (beginPosition <= position && position <= beginPosition + pageLength - 1) {
                section.bindViewHolder(holder, position - beginPosition);
                break;
            }
            beginPosition += pageLength;
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11589, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int itemCount = 0;
        // Must use the same lengths as the position walks, or positions past a changed section
        // will map to the wrong one.
        for (Section section : mSections) {
            itemCount += section.getTotalDataNum();
        }
        return itemCount;
    }

    /**
     * 获取所有的sections
     * @return
     */
    public ArrayList<Section> getmSections() {
        // Returns the live list, not a copy; edits made through it change the adapter directly.
        return mSections;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11590, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Same block walk as onBindViewHolder, so type lookup and binding agree on which section
        // owns a position.
        int beginPosition = 0;
        for (Section section : mSections) {
            int pageLength = section.getTotalDataNum();
            if (beginPosition <= position && position <= beginPosition + pageLength - 1) {
                return section.getItemViewType(position - beginPosition);
            }
            beginPosition += pageLength;
        }

        // Reached only when position is at or beyond the total row count.
        LogUtil.d("error return -1");
        return -1;
    }

    /**
     * 更新数据
     * @param sections
     */
    public void updataItems(ArrayList<Section> sections) {
        if (PatchProxy.proxy(new Object[]{sections}, this, changeQuickRedirect, false, 11591, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before addAll means passing the list returned by getmSections empties it first,
        // which leaves the adapter with no sections.
        if (mSections == null) {
            mSections = new ArrayList<>();
        } else {
            mSections.clear();
        }
        // A null sections argument throws NullPointerException from addAll.
        mSections.addAll(sections);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Clears only when no patch handled the call and the list exists.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], Void.TYPE).isSupported && mSections != null) {
            mSections.clear();
        }
    }
}
