/*
 * Shows a pull-to-refresh, load-more list of articles for one tag, fetched 20 per page. init()
 * wires the refresh header, the load-more footer and the adapter, then requests page 1. Pulling
 * down calls getData(false), which resets page and hasMore and replaces the rows; reaching the
 * list end calls getData(true), which advances page and appends. The page counter, hasMore and
 * articleType are shared between these paths and the request callbacks, which run on the main
 * thread. Tapping a row opens its page in the H5 activity, with share data built from the same
 * row.
 */
package com.jalvitra.welreno.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.ArticleParam;
import com.jalvitra.welreno.bean.ArticlesData;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.phonecall.LoadMoreFooterView;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself in init() as both the refresh handler and the load-more handler of its own
 * containers.
 */
public class ArticleListViewFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {
    /**
     * Sent with every request and matched against the returned categories; it stays 0 unless
     * setTagId or the arguments supply it.
     */
    int tagId;

    /**
     * Returns this so it can be chained after construction. Set it before the view is initialised,
     * because init() fetches the first page immediately. It is kept in the arguments too, so a
     * fragment the fragment manager recreates reads it back.
     */
    public ArticleListViewFragment setTagId(int tagId) {
        this.tagId = tagId;
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        setArguments(args);
        return this;
    }

    /**
     * Bound from the root view in initDataAndEvent; every other method here relies on that having
     * run.
     */
    PtrFrameLayout store_house_ptr_frame;
    LoadMoreListViewContainer load_more_list_view_container;
    ListView lv_content;

    public ArticleListViewFragment() {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_article_list_view;
    }

    @Override
    public void initDataAndEvent() {
        store_house_ptr_frame = (PtrFrameLayout) getRootView().findViewById(R.id.store_house_ptr_frame);
        load_more_list_view_container = (LoadMoreListViewContainer) getRootView().findViewById(R.id.load_more_list_view_container);
        lv_content = (ListView) getRootView().findViewById(com.jalvitra.qinggan.R.id.lv_content);
        // Reading the arguments here restores the tag that setTagId stored when the fragment
        // manager recreates the fragment.
        if (getArguments() != null) tagId = getArguments().getInt("tagId");
        init();
    }

    @Override
    public void initDataAndEventLazy() {

    }

    LoadMoreFooterView loadMoreFooterView;
    ArticleListAdapter adapter;

    void init() {
        MaterialHeader header = new MaterialHeader(getActivity()); // 下拉刷新 HEADER
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) (getActivity().getResources().getDimension(R.dimen.default_dis_size));
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // The header is also added as a UI handler so it is told of the pull states, not just
        // placed in the layout.
        store_house_ptr_frame.addPtrUIHandler(header);
        // 加载更多
        loadMoreFooterView = new LoadMoreFooterView(getActivity());
        load_more_list_view_container.setLoadMoreUIHandler(loadMoreFooterView);
        load_more_list_view_container.setLoadMoreView(loadMoreFooterView);
        load_more_list_view_container.setLoadMoreHandler(this);

        adapter = new ArticleListAdapter(getActivity());

        lv_content.setAdapter(adapter);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClick(position);
            }
        });
        // The first load goes through the refresh path, so it starts at page 1.
        getData(false);
    }

    /**
     * Last page requested, counted from 1; it is 0 until the first request.
     */
    int page = 0;
    /**
     * Cleared when a page comes back with fewer than 20 items; only a refresh sets it again.
     */
    boolean hasMore = true;

    /**
     * For example, a refresh sets page to 1, then two load-mores ask for pages 2 and 3; if page 3
     * returns 12 items, hasMore turns false and the next load-more closes the footer without a
     * request.
     */
    void getData(final boolean loadMore) {
        if (loadMore) {
            if (!hasMore) {
                // The arguments report a list that is not empty with nothing left, so the footer
                // stops asking.
                load_more_list_view_container.loadMoreFinish(false, false);
                return;
            }
        }
        if (loadMore) {
            page += 1;
        } else {
            page = 1;
            hasMore = true;
        }
        // The call runs on the io scheduler, and RxUtils unwraps the result before it is delivered
        // on the main thread, where the views may be touched.
        AppDataManager.INSTANCE.getHttp().getArticleList(new ArticleParam(20, page, tagId))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticlesData>() {
                    @Override
                    public void accept(ArticlesData articlesData) throws Exception {
                        // Reports that more may follow before hasMore is decided; if hasMore ends
                        // up false, the next load-more closes the footer.
                        load_more_list_view_container.loadMoreFinish(false, true);
                        if (articlesData != null && articlesData.category != null) {
                            // Every category is scanned, so if several carry tagId, the last one's
                            // name is kept.
                            for (int i = 0; i < articlesData.category.size(); i++) {
                                if (articlesData.category.get(i).id == tagId)
                                    articleType = articlesData.category.get(i).name;
                            }
                        }
                        // 20 matches the page size in the request, so a short page marks the end.
                        if (articlesData == null || articlesData.list.size() < 20) {
                            hasMore = false;
                        }
                        if (!loadMore) {//下拉刷新
                            // A refresh replaces the rows, dropping earlier pages along with the
                            // counter reset above.
                            adapter.setDataList(articlesData.list);
                        } else {//上啦更多
                            if (articlesData != null) {
                                adapter.addDataList(articlesData.list);
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String err) {
                        ToastHelper.Companion.show(err);
                        // A failed load-more gives its page back and lets the footer ask again.
                        if (loadMore) {
                            page -= 1;
                            load_more_list_view_container.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    private String articleType;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks lv_content rather than the given content view, so a pull starts a refresh only
        // when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The spinner closes after a fixed 1800 ms, whether or not the request has returned.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData(false);
    }

    void itemClick(int i) {
        // The clicked position indexes adapter.mDataList directly; hUrl is the page that opens,
        // while mUrl goes into the share data.
        H5Params h5Params = new H5Params(adapter.mDataList.get(i).hUrl, null);
        // title fills both the second and the fourth argument.
        ShareData shareData = new ShareData(adapter.mDataList.get(i).mUrl, adapter.mDataList.get(i).title, adapter.mDataList.get(i).smallImage, adapter.mDataList.get(i).title);
        h5Params.setShareData(shareData);
        NewH5Activity.start(getActivity(), h5Params);
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // The container calls this when the list reaches its end.
        getData(true);
    }
}
