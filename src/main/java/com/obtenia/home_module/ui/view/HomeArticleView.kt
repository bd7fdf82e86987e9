package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeArticleBean
import kotlinx.android.synthetic.main.home_module_article_view.view.*

class HomeArticleView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {

    private var cacheList = ArrayList<HomeArticleBean.Bean>()
    init {
        initView()
    }

    private fun initView(){
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_article_view, this)

        homeModuleArticleViewHomeCommonTitleView.setTitle("文章·阅读")
        homeModuleArticleViewHomeCommonTitleView.setOnClickListener {
            homeEvent?.articleMoreClick()
        }
    }

    fun initData(list:List<HomeArticleBean.Bean>?){
        // Item views are rebuilt only when the count changes, and an equal count reuses them. A
        // null list always differs from the cached size and removes every item view.
        if(cacheList.size != list?.size){
            cacheList.clear()
            cacheList.addAll(list.orEmpty())
            updateHomeArticleItemViewNumber()
        }
        (0..(childCount - 1)).forEach {
            if(getChildAt(it) is HomeArticleItemView){
                // the first child is the title view, so item views are offset by one
                (getChildAt(it) as HomeArticleItemView).updateData(list!![it - 1])
                // Only the last item hides its bottom line.
                if(it == childCount - 1){
                    (getChildAt(it) as HomeArticleItemView).hideBottomLine()
                }
            }
        }
    }

    private fun updateHomeArticleItemViewNumber(){
        // This counts item views only, leaving out the title at index 0. For example, with 4 items
        // and 2 cached, indices 4 and 3 are removed, leaving childCount 3.
        var childCountRecord = childCount - 1
        while (cacheList.size > childCountRecord){
            addView(HomeArticleItemView(mContext, homeEvent))
            childCountRecord++
        }
        // The type check stops removal at the title view.
        while (cacheList.size < childCountRecord && getChildAt(childCountRecord) is HomeArticleItemView){
            removeViewAt(childCountRecord)
            childCountRecord--
        }
    }
}
