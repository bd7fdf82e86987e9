/*
 * A radio section made of a title bar and a container of entry views, one per bean. initData first
 * matches the number of children in homeModuleIntelligentViewAddLayout to the list size through
 * updateHomeIntelligentItemViewNumber. It then binds each child to the bean at the same index.
 * Child 0 is always a HomeIntelligentTopItemView and later children are HomeIntelligentItemView.
 * cacheList holds the list that was last used to size the container.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeFMBean

//智能电台
class HomeIntelligentView(private  val mContext: Context, private  var  homeEvent:IHomeEvent?):LinearLayout(mContext){
    init {
        initView()
    }

    /**
     * Runs from the init block, before cacheList below has been assigned, so this method must not
     * touch cacheList.
     */
    private fun initView() {
        orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        this.layoutParams = layoutParams
        View.inflate(mContext, R.layout.home_module_intelligent_view, this)
        findViewById<HomeCommonTitleView>(R.id.homeModuleIntelligentViewHomeCommonTitleView).setTitle("心灵·电台")
        findViewById<HomeCommonTitleView>(R.id.homeModuleIntelligentViewHomeCommonTitleView).setOnClickListener {
            homeEvent?.fmMoreClick()
        }
    }
    private val cacheList = ArrayList<HomeFMBean.ListBean>()

    /**
     * 初始化数据
     * @param list HomeFMBean.ListBean
     */
    fun initData(list: List<HomeFMBean.ListBean>?) {
        // Views are added or removed only when the size changes. A null list counts as size 0,
        // which clears the cache and removes the entry views. If the size is unchanged but the
        // contents differ, cacheList is not updated, but the loop below still binds from list.
        if (cacheList.size != list?.size) {
            cacheList.clear()
            cacheList.addAll(list.orEmpty())
            updateHomeIntelligentItemViewNumber()
        }
        var childCount = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).childCount
        for (i in 0 until childCount) {
            val view = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(i)
            if (view is HomeIntelligentItemView) {
                // Index 0 is the top card, so index 1 is the first ordinary item. For 4 items,
                // index 1 gets the top margin and index 3 the bottom margin. With only 2 items,
                // index 1 gets just the top margin because of the else-if.
                if (i == 1) view.setTopMargin()
                else if (i == findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).childCount - 1) view.setBottomMargin()
                // Child index i is used as the list index. This matches only while the container's
                // children correspond one-to-one with the list entries.
                view.updateData(list!![i])
            } else if (view is HomeIntelligentTopItemView) {
                view.updateData(list!![i])
            }
        }
    }

    /**
     * 刷新HomeIntelligentTopItemView || HomeIntelligentItemView动态数量
     */
    private fun updateHomeIntelligentItemViewNumber() {
        // Grows from the current child count. For example, with 1 child and 4 beans it appends 3
        // HomeIntelligentItemView, and only an empty container receives the top card first.
        var i = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).childCount
        while (cacheList.size > i) {
            if (i == 0) {
                findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).addView(HomeIntelligentTopItemView(mContext, homeEvent))
                i++
            } else {
                findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).addView(HomeIntelligentItemView(mContext, homeEvent))
                i++
            }
        }
        // Shrinks from the end. It stops at the first trailing child that is not an entry view, so
        // other children are never removed.
        while (cacheList.size < i) {
            if (findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(i - 1) is HomeIntelligentItemView || findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(i - 1) is HomeIntelligentTopItemView) {
                findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).removeViewAt(i - 1)
                i -= 1
            } else break
        }
    }
}
