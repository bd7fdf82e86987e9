/*
 * Builds a full-width list row that inflates the article item layout into itself. updateData fills
 * the title, description, author, favorite count, read count and image from one article bean, and
 * routes clicks on the row to the home event with the article's link. hideBottomLine removes the
 * row's divider, as for the last row.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import kotlinx.android.synthetic.main.home_module_article_item_view.view.*

class HomeArticleItemView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {

    init {
        initView()
    }

    private fun initView(){
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_article_item_view, this)
    }

    fun updateData(bean: HomeArticleBean.Bean?){
        homeModuleArticleItemViewTitle.text = bean?.title
        homeModuleArticleItemViewContent.text = bean?.desc
        homeModuleArticleItemViewAuthor.text = bean?.name
        // With a null bean, the counts display the text "null", since toString is called on the
        // null result.
        homeModuleArticleItemViewGreatNum.text = bean?.countOfFavorite.toString()
        homeModuleArticleItemViewLookNum.text = bean?.readNum.toString()
        YDLImageCacheManager.showImage(mContext, bean?.imgUrl?:null, homeModuleArticleItemViewImg)
        // Each call replaces the click listener, so a reused row opens the link of the latest
        // bean.
        setOnClickListener {
            homeEvent?.articleItemClick(bean?.gethUrl()!!)
        }
    }

    fun hideBottomLine(){
        homeModuleArticleItemViewBottomLine.visibility = View.GONE
    }
}
