/*
 * Abstract base for one group of rows in a sectioned RecyclerView list, holding the layout
 * resource ids for its header, footer and item rows. A subclass reports how many rows it has, maps
 * each of its positions to a view type, says which view types it claims through isBelongTo, and
 * creates and binds its own holders. SectionAdapter lays sections end to end and always hands a
 * section positions counted from that section's first row. A header or footer id of 0 means that
 * part is absent.
 */
package com.welreno.ydlcommon.adapter.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class Section<V extends RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row-kind values 0 to 2; SectionAdapter keeps private constants with the same names but
     * different values, so the two sets are not interchangeable.
     */
    protected final int TYPE_HEADER = 0;
    protected final int TYPE_FOOTER = 1;
    protected final int TYPE_BODY = 2;
    /**
     * Six-digit section identifiers, well clear of the 0 to 2 row kinds.
     */
    protected final int BANNER_SECTION = 100001;
    protected final int CLASSIFY_COURSE_SECTION = 100002;
    protected final int QULITY_COURSE_SECTION = 100003;
    protected final int CATEGORY_SECTION = 100004;
    protected final int TOPICS_COURSES_SECTION = 100005;
    protected final int LIST_END_SECTION = 100006;
    /**
     * 子项数据所对应的布局
     */
    protected int itemResourceId;

    /**
     * 子项页脚对应的布局
     */
    protected int footerResourceId;

    /**
     * 每一组数据所对应的头部视图
     */
    protected int headerResourceId;

    /**
     * Passing 0 for the header or footer id makes hasHeader or hasFooter return false for that
     * part.
     */
    public Section(int headerResourceId, int footerResourceId, int itemResourceId) {
        this.itemResourceId = itemResourceId;
        this.footerResourceId = footerResourceId;
        this.headerResourceId = headerResourceId;
    }

    /**
     * Header and footer ids keep their default 0, so both hasHeader and hasFooter report false
     * until a setter assigns a nonzero id.
     */
    public Section(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    /**
     * 返回SECTIONID
     *
     * @return int
     */
    public int getSectionId() {
        // Default for subclasses that do not override it; -1 lies outside the section identifier
        // constants above.
        return -1;
    }

    /**
     * 返回该组的总数据
     *
     * @return int
     */
    public abstract int getTotalDataNum();

    /**
     * 是否有页脚
     *
     * @return boolean
     */
    public boolean hasFooter() {
        // 0 is the "no footer" sentinel, so setFooterResourceId(0) switches the footer off again.
        return footerResourceId != 0;
    }

    /**
     * 是否有头部
     *
     * @return boolean
     */
    public boolean hasHeader() {
        return headerResourceId != 0;
    }

    /**
     * 获取头部布局
     *
     * @return int
     */
    public int getHeaderResourceId() {
        return headerResourceId;
    }

    /**
     * 获取子项对应的布局
     *
     * @return int
     */
    public int getItemResourceId() {
        return itemResourceId;
    }

    /**
     * 设置子项对应的布局
     *
     * @param itemResourceId
     */
    public void setItemResourceId(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    /**
     * 获取尾部子项对应的布局
     *
     * @return int
     */
    public int getFooterResourceId() {
        return footerResourceId;
    }

    /**
     * 设置尾部子项对应的布局
     *
     * @param footerResourceId
     */
    public void setFooterResourceId(int footerResourceId) {
        this.footerResourceId = footerResourceId;
    }

    /**
     * 设置头部子项对应的布局
     *
     * @param headerResourceId
     */
    public void setHeaderResourceId(int headerResourceId) {
        this.headerResourceId = headerResourceId;
    }

    /**
     * 该视图类型是否属于本section
     *
     * @param viewType
     * @return boolean
     */
    public abstract boolean isBelongTo(int viewType);

    /**
     * 是否为头部
     *
     * @param itemType
     * @return boolean
     */
    public abstract boolean isHeadType(int itemType);

    /**
     * 是否为底部
     *
     * @param itemType
     * @return boolean
     */
    public abstract boolean isFooterType(int itemType);

    /**
     * 将两个整数按十进制数字拼接成一个新的类型值
     * @param itemType
     * @param size
     * @return
     */
    public int combineType(int itemType, int size) {
        // Robust hot-patch hook: if a patch is installed for this method, its result is returned
        // and the body below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemType, size}, this, changeQuickRedirect, false, 11585, new Class[]{int.class, int.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Joins the decimal text of both values and parses it, e.g. itemType 2 and size 15 give
        // "215", which becomes 215. A negative size such as -1 gives "2-1", and 100001 with 99999
        // gives a value above Integer.MAX_VALUE; Integer.valueOf throws NumberFormatException in
        // both cases.
        return Integer.valueOf(String.valueOf(itemType) + String.valueOf(size));
    }

    /**
     * 获取Header的 ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View contentView) {
        // Returns null unless a subclass overrides it; the same holds for the item and footer
        // variants below.
        return null;
    }

    /**
     * 获取Item的 ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    public RecyclerView.ViewHolder getItemViewHolder(View contentView) {
        return null;
    }

    /**
     * 获取尾部的 ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    public RecyclerView.ViewHolder getFooterViewHolder(View contentView) {
        return null;
    }

    /**
     * SectionAdapter calls this only on the first section in its list whose isBelongTo accepts
     * viewType.
     */
    public abstract V onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * position is relative to this section, from 0 to getTotalDataNum() - 1.
     */
    public abstract void bindViewHolder(V holder, int position);

    /**
     * Receives the same relative position. The returned type must be accepted by this section's
     * isBelongTo and by no earlier section's, or another section will be asked to create the
     * holder.
     */
    public abstract int getItemViewType(int position);
}
