/*
 * Screen routed at /article/list that shows articles in tabs. One request fetches the tag
 * categories. The reply builds a tab titled 全部 with tag 0, followed by one tab per category, each
 * backed by an ArticleListViewFragment, and the pager is then bound to the sliding tab strip.
 * currentPosition and titleList are read by ArticleListAdapter to name the active tab in its click
 * event. The title bar's right image opens a menu popup, and Back closes that popup first.
 */
package com.jalvitra.welreno.home;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.ArticleParam;
import com.jalvitra.welreno.bean.ArticlesData;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.im.MsgReceiveHelper;
import com.welreno.ydlcommon.adapter.FragmentWithTabPagerAdapter;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.PopUtils;
import com.welreno.ydlcommon.view.SlidingTabLayout;
import com.welreno.ydlcommon.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/article/list")
public class ArticleActivity extends BaseActivity {

    TitleBar tb_title;
    SlidingTabLayout stl_tab;
    ViewPager vp_content;
    int tagId;
    FragmentWithTabPagerAdapter adapter;
    int currentPosition = 0;

    /**
     * Returns the list the tabs use. It stays empty until the tag request succeeds.
     */
    public List<String> getTitleList() {
        return titleList;
    }

    /**
     * Holds the index of the page last selected. It stays 0 until a page change fires.
     */
    public int getCurrentPosition(){
        return currentPosition;
    }

    /**
     * titleList and fragmentList are filled in step, so the same index names and backs the same
     * tab.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    ArticlesData articlesData;
    private PopupWindow popupWindow;
    LinearLayout ll_main;

    @Override
    public int layoutResId() {
        return R.layout.activity_article;
    }

    @Override
    public void initDataAndEvent() {
        tb_title = (TitleBar) findViewById(com.welreno.av.R.id.tb_title);
        stl_tab = (SlidingTabLayout) findViewById(R.id.stl_tab);
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);

        // When the extra is absent this is 0, which opens the 全部 tab.
        tagId = getIntent().getIntExtra("tagId",0);

        init();
    }

    void init(){
        // getTags only starts the request. The tabs and the pager adapter appear later, when the
        // reply arrives.
        getTags();
        tb_title.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is kept so that onBackPressed can close it.
                popupWindow = PopUtils.showMoreItem(ArticleActivity.this,tb_title.getRootView(),0,0);
            }
        });
        tb_title.setRightImageIfShouldSee();
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index i matches titleList because the titles were added in tab order.
                currentPosition = i;
                //文章分类点击埋点
                BuryPointUtils.getInstance().createMap()
                        .put("articletype_name", titleList.get(i))
                        .burryPoint("Articletype_click");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first and leaves the screen only when no popup is showing.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else
            super.onBackPressed();
    }

    /**
     * 获取文章标签
     */
    private void getTags(){
        // Asks for page 1 with 20 rows and tag 0. Only the category list of the reply is read
        // here.
        AppDataManager.INSTANCE.getHttp().getArticleList(new ArticleParam(20,1,0))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticlesData>() {
                    @Override
                    public void accept(ArticlesData articlesData) throws Exception {
                        //获取列表数据，为每一个标签赋值并初始化ArticleListViewFragment（这里的ArticleListViewFragment是每个标签下的文章列表）
                        titleList.add("全部");
                        fragmentList.add(new ArticleListViewFragment().setTagId(0));//tag
                        for (int i = 0 ;i < articlesData.category.size(); i++){
                            ArticlesData.ArticleTag tmp = articlesData.category.get(i);
                            titleList.add(tmp.name);
                            fragmentList.add(new ArticleListViewFragment().setTagId(tmp.id));
                        }
                        // The adapter is given the same two lists, so a tab's title and its
                        // fragment stay paired by index.
                        adapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
                        stl_tab.setBackgroundColor(Color.WHITE);
                        vp_content.setAdapter(adapter);
                        stl_tab.setSelectedIndicatorColors(Color.parseColor("#1da1f2"));
                        // Colour 0 is fully transparent, so the dividers do not show.
                        stl_tab.setDividerColors(0);
                        // After binding, the pager opens tagId as a page index rather than as a
                        // category id: tagId 2 opens the third tab, counting 全部 as the first.
                        stl_tab.setViewPager(vp_content);
                        //选定初始要跳转的位置
                        vp_content.setCurrentItem(tagId);
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        // The error arrives as a message string and is only shown as a toast. No
                        // tabs are built in this case.
                        ToastHelper.Companion.show(s);
                    }
                });
    }

    @Override
    public void onResume() {
        // The more icon is chosen again on every resume, so it follows the unread state each time
        // the screen comes back.
        super.onResume();
        //是否有未读消息的图标
        if (MsgReceiveHelper.isHasUnread) {
            // The r icon is used when unread messages exist, and the x icon otherwise.
            tb_title.setImage_right(getResources().getDrawable(R.drawable.more12r));
        } else {
            tb_title.setImage_right(getResources().getDrawable(R.drawable.more12x));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
