/*
 * Shows a paged list of FM stations in a pull-to-refresh, load-more ListView: the full catalogue
 * when tagId is 0 or the user's favourites when it is 1. setTagId stores the tag in the arguments,
 * and initDataAndEvent binds the views, hooks the refresh header and load-more container to this
 * fragment, then starts the first fetch. getData keeps page and hasMore in fields shared by both
 * request methods and by the refresh and load-more callbacks. Each request asks for 20 items, and
 * a shorter page ends paging. Tapping a row opens the detail screen with the station id and
 * records click events.
 */
package com.welreno.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welreno.fm.param.FMParam;
import com.welreno.fm.response.FMList;
import com.welreno.fm.router.FMIn;
import com.welreno.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class FMListViewFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {

    private PtrFrameLayout store_house_ptr_frame;
    private LinearLayout ll_empty;
    private ListView lv_content;
    private LoadMoreListViewContainer load_more_list_view_container;
    FMListAdapter adapter;
    /**
     * Selects the list, with 0 for all stations and 1 for favourites; any other value makes
     * getData issue no request.
     */
    int tagId;
    /**
     * One-based page of the last request; it stays 0 until the first getData call.
     */
    int page = 0;
    /**
     * Set false once a page returns null or fewer than 20 items; getData(true) then finishes the
     * load-more footer without a request.
     */
    boolean hasMore = true;

    @Override
    public int layoutResId() {
        return R.layout.fragment_fm_list_view;
    }

    @Override
    public void initDataAndEventLazy() {

    }

    @Override
    public void initDataAndEvent() {
        if (getRootView() != null) {
            lv_content = (ListView) getRootView().findViewById(R.id.lv_content);
            ll_empty = (LinearLayout) getRootView().findViewById(R.id.ll_empty);
            load_more_list_view_container = (LoadMoreListViewContainer) getRootView().findViewById(R.id.load_more_list_view_container);
            store_house_ptr_frame = (PtrFrameLayout) getRootView().findViewById(R.id.store_house_ptr_frame);
        }
        // Reading the tag back from the arguments lets a fragment recreated by the system keep its
        // list choice.
        if (getArguments() != null) tagId = getArguments().getInt("tagId");
        // header
        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.google_green)});
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the frame's width.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getActivity().getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        // ptr setting
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // Registering the header as a UI handler lets its spinner follow the pull distance and
        // refresh state.
        store_house_ptr_frame.addPtrUIHandler(header);
        //loadMore
        load_more_list_view_container.setLoadMoreHandler(this);

        adapter = new FMListAdapter(getActivity());
        lv_content.setAdapter(adapter);
        // Only the favourites list gets the empty view, and it shows the progress dialog only when
        // a request will follow, matching the early return below.
        if (tagId == 1) {
            lv_content.setEmptyView(ll_empty);
            if (FMIn.INSTANCE.isLogin()) {//已经登录
                showProgressDialog("");
            }
        } else {
            showProgressDialog("");
        }
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FMDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes mDataList directly, which holds because no header views are
                // added to lv_content.
                bundle.putInt("id", adapter.mDataList.get(position).getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                click_play();
//                埋点_FM列表电台点击（存：电台名称）
                BuryPointUtils.getInstance()
                        .createMap()
                        .put("FM_name", adapter.mDataList.get(position).getName())
                        .burryPoint("FM_play");
            }
        });
        // A logged-out user on the favourites tab gets no request, so only the empty view is
        // shown.
        if (tagId == 1 && !FMIn.INSTANCE.isLogin()) {//未登录
            return;
        }
        getData(false);
    }


    public void click_play() {
        UMEventUtils.click_play(this.getClass().getSimpleName());
    }


    /**
     * Must be called before initDataAndEvent, which reads tagId to pick the list; returns this so
     * it can be chained after construction. It is kept in the arguments too, so a fragment the
     * fragment manager recreates reads it back.
     */
    public FMListViewFragment setTagId(int tagId) {
        this.tagId = tagId;
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        setArguments(args);
        return this;
    }

    void getData(boolean isLoadMore) {
        if (isLoadMore && !hasMore) {//没有更多
            if (load_more_list_view_container != null) {
                load_more_list_view_container.loadMoreFinish(false, false);
            }
            return;
        }
        // For example, the first load sets page to 1, each load-more raises it to 2, 3 and so on,
        // and a refresh resets it to 1 with hasMore true.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
            hasMore = true;
        }
        switch (tagId) {
            case 0:
                allList(isLoadMore);
                break;
            case 1:
                collectList(isLoadMore);
                break;
        }
    }

    private void collectList(boolean isLoadMore) {
        // The page size of 20 here must match the 20 in the short-page check below.
        FmDataManager.INSTANCE.getHttp().getFavFMs(new FMParam(page, 20))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe(o -> {
                    FMList fms = (FMList) o;
                    // Called before hasMore is updated; the flag is checked on the next load-more
                    // attempt, not here.
                    load_more_list_view_container.loadMoreFinish(false, true);
                    // With 35 favourites, page 1 returns 20 and hasMore stays true, then page 2
                    // returns 15 and sets it false, so the next scroll stops in getData.
                    if (fms == null || fms.getList().size() < 20) {
                        hasMore = false;
                    }
                    // A first load or refresh replaces the adapter's data and a load-more appends
                    // to it; a null result leaves the list unchanged.
                    if (!isLoadMore && fms != null) {
                        adapter.setDataList(fms.getList());
                    } else if (fms != null) {
                        adapter.addDataList(fms.getList());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        // The message saying there are no favourite stations yet is not toasted,
                        // so an empty favourites list shows only the empty view.
                        if (!s.equals("还没有喜欢的电台内容")) ToastHelper.Companion.show(s);
                        if (isLoadMore) {
                            // Rolling page back makes the next load-more ask for the same page
                            // again instead of skipping it.
                            page--;
                            load_more_list_view_container.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    private void allList(boolean isLoadMore) {
        FmDataManager.INSTANCE.getHttp().getAllFMs(new FMParam(page, 20))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe(o -> {
                    FMList fms = (FMList) o;
                    // Same handling as collectList; only the error branch differs, since it toasts
                    // every message.
                    load_more_list_view_container.loadMoreFinish(false, true);
                    if (fms == null || fms.getList().size() < 20) {
                        hasMore = false;
                    }
                    if (!isLoadMore && fms != null) {
                        adapter.setDataList(fms.getList());
                    } else if (fms != null) {
                        adapter.addDataList(fms.getList());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                        if (isLoadMore) {
                            page--;
                            load_more_list_view_container.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks lv_content rather than the passed content view, so a pull starts only when the
        // list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The refresh indicator closes after 1500 ms whether or not the request below has
        // finished.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1500);
        // Resets paging and replaces the whole list with page 1.
        getData(false);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Appends the next page, or finishes at once when hasMore is false.
        getData(true);
    }
}
