/*
 * Shows one row of category tiles inside a flow layout, each tile a quarter of the screen width.
 * The tiles are built once, in the holder's constructor, from the list passed when the section is
 * created. Binding does nothing, so a holder keeps the tiles it was created with. Tapping a tile
 * logs two analytics events and, if the tile has a link, routes to it.
 */
package com.welreno.course.courseNew.sections;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lankton.flowlayout.FlowLayout;

import com.welreno.common.tools.RxDeviceTool;
import com.welreno.course.R;
import com.welreno.course.courseNew.CategoryItemView;
import com.welreno.course.courseNew.LinkUrlRouterProtocol;
import com.welreno.course.model.CatogoryBean;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.util.List;

public class CategorySection extends Section {
    private final int IDENTIFY_TYPE = 100004;
    /**
     * Read only in onCreateViewHolder, so the tiles reflect the list as it stands when a holder is
     * created.
     */
    public List<CatogoryBean> datas;

    public CategorySection(List<CatogoryBean> datas) {
        super(R.layout.item_category2);
        this.datas = datas;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding leaves the holder untouched; all tile content is set up when the holder is
        // created.
        if (holder instanceof CategoryViewHolder) {
        }
    }

    @Override
    public int getTotalDataNum() {
        // One position holds every tile, whatever the list size.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
        return new CategoryViewHolder(view, datas);
    }

    @Override
    public boolean isBelongTo(int type) {
        // Matches on decimal digits: any type whose string starts with 100004 belongs to this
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

    static class CategoryViewHolder extends RecyclerView.ViewHolder {


        public CategoryViewHolder(final View itemView, List<CatogoryBean> datas) {
            super(itemView);
            int width = RxDeviceTool.getScreenWidth(itemView.getContext());
            FlowLayout flowLayout = itemView.findViewById(R.id.flow_layout);
            // Integer quarter of the screen width; for example, a 1080-pixel screen gives
            // 270-pixel tiles. Four tiles fit per line when the flow layout spans the screen.
            final int itemWidth = (width / 4);
            // An empty list adds no tiles and leaves the flow layout blank.
            for (int i = 0; i < datas.size(); i++) {
                final CatogoryBean category = datas.get(i);
                CategoryItemView ciView = new CategoryItemView(itemView.getContext());
                // Each tile has a fixed width, and its height wraps the tile's content.
                FlowLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ciView.setLayoutParams(params);

                ciView.setText(category.title);
                ciView.setImage(category.image);
                ciView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both events fire on every tap, even when linkUrl is empty. The id event
                        // carries the link string, and the name event carries the title.
                        UMEventUtils.umEvent("课程分类点击", "分类id", category.linkUrl);
                        UMEventUtils.umEvent("课程分类点击", "分类名称", category.title);
                        // Navigation happens only when the link is non-empty.
                        if (!TextUtils.isEmpty(category.linkUrl)) {
                            LinkUrlRouterProtocol.jump(itemView.getContext(), category.linkUrl);
                        }
                    }
                });

                // Tiles are appended in list order and wrap onto new lines as the flow layout
                // fills.
                flowLayout.addView(ciView);
            }
        }
    }
}
