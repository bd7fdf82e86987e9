/*
 * Shows a pull-to-refresh, paged list of courses for one tag, fetching pages through
 * RetrofitUtils.getCourseList and opening a course's H5 detail page when a row is tapped. The
 * factories put tagId, and optionally childType, in the arguments, and onCreate reads them back.
 * afterViewCreated arms lazyLoad, whose init step builds the refresh header, the load-more footer
 * and the adapter, then requests page 1. Pull-to-refresh, load-more and the free/paid toggle all
 * go through getData or getCourses, which share the page and hasMore counters and report into the
 * adapter and the empty-state views. Every method first offers its call to Robust's PatchProxy and
 * returns the redirected result when isSupported is true.
 */
package com.welreno.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.course.courseNew.LoadMoreView;
import com.welreno.course.courseNew.courseList.BaseLazyFragment;
import com.welreno.course.coursePlay.common.net.Command;
import com.welreno.course.coursePlay.common.net.RetrofitUtils;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.router.CourseIn;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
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

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class MyCourseListFragment extends BaseLazyFragment implements PtrHandler, LoadMoreHandler {
    /**
     * Static field consulted by every PatchProxy.proxy call in this class; when it routes a call,
     * isSupported is true and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 1-based number of the last page requested. getData resets it to 1 for a fresh load and
     * increments it for load-more, and the failure paths step it back so a retry asks for the same
     * page.
     */
    private int page = 0;
    /**
     * Cleared when a reply carries fewer than 20 items, null data or a non-zero code; while it is
     * false, load-more ends without sending a request.
     */
    private boolean hasMore = true;

    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * 课程列表
     */
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.iv_course_list_empty_view)
    ImageView ivEmptyView;
    /**
     * 下拉刷新
     */
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    // 课程适配器
    private CourseListAdapter adapter;
    /**
     * Read from the arguments. Values of 10 and above are sent together with childType, lower
     * values are sent as tagId + 1, and tags 1 and 2 require login.
     */
    private int tagId;
    /**
     * 1 selects the free tab and 2 the paid tab. The -1 default is replaced in onCreate by
     * Bundle.getInt, which returns 0 when the key was never put, as with the single-argument
     * factory.
     */
    private int childType = -1;
    /**
     * 空列表提示
     */
    @BindView(R.id.tv_course_list_empty_prompt)
    TextView emptyTv;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type_free)
    TextView payTypeFree;
    @BindView(R.id.tv_paied_type)
    TextView paiedCourse;
    /**
     * Set once the view exists and cleared after init runs, so lazyLoad initialises the list only
     * once per created view.
     */
    private boolean isPrepared;

    /**
     * Builds a fragment carrying only tagId; childType then reads as 0, so lazyLoad leaves the
     * pay-type bar in its layout default state.
     */
    public static MyCourseListFragment newInstance(int tagId) {
        // Every method opens with this redirection check: the arguments and parameter types go to
        // PatchProxy.proxy, and a supported result replaces the body below.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(tagId)}, null, changeQuickRedirect, true, 5554, new Class[]{Integer.TYPE}, MyCourseListFragment.class);
        if (localPatchProxyResult.isSupported) {
            return (MyCourseListFragment) localPatchProxyResult.result;
        }
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        MyCourseListFragment fragment = new MyCourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Like the one-argument factory, but also stores childType, which preselects the free (1) or
     * paid (2) tab in lazyLoad.
     */
    public static MyCourseListFragment newInstance(int id, int childType) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(childType)}, null, changeQuickRedirect, true, 5555, new Class[]{Integer.TYPE, Integer.TYPE}, MyCourseListFragment.class);
        if (localPatchProxyResult.isSupported) {
            return (MyCourseListFragment) localPatchProxyResult.result;
        }
        Bundle args = new Bundle();
        args.putInt("tagId", id);
        args.putInt("childType", childType);
        MyCourseListFragment fragment = new MyCourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5556, new Class[]{Bundle.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without a factory; tagId then
        // stays 0 and childType stays -1.
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId");
            childType = getArguments().getInt("childType");
        }
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5557, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Marks the view as ready; lazyLoad refuses to run until both this flag and isVisible are
        // true.
        isPrepared = true;
        LogUtil.i("afterViewCreated id: " + tagId);
        // Outside lazy mode nothing else sets isVisible, so it is forced true to let the load
        // start immediately.
        if (!isUseLazyMode) {
            isVisible = true;
        }
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void lazyLoad() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5558, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // lazyLoad can be reached on visibility changes before the view exists or after init has
        // already run; both cases return here.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.i("lazy load tagid: " + tagId);
        // Only childType 1 or 2 shows the pay-type bar and highlights the selected tab; any other
        // value leaves llPayType as the layout defines it.
        if (childType == 2) {
            llPayType.setVisibility(View.VISIBLE);
            payTypeFree.setSelected(false);
            payTypeFree.setTextColor(Color.parseColor("#909599"));
            paiedCourse.setSelected(true);
            paiedCourse.setTextColor(Color.parseColor("#ffffff"));
        } else if (childType == 1) {
            llPayType.setVisibility(View.VISIBLE);
            payTypeFree.setSelected(true);
            payTypeFree.setTextColor(Color.parseColor("#ffffff"));
            paiedCourse.setSelected(false);
            paiedCourse.setTextColor(Color.parseColor("#909599"));
        }
        init();
        // Cleared after init so that a later visibility change does not rebuild the header, footer
        // and adapter or reload page 1.
        isPrepared = false;
    }


    /**
     * Registers this fragment as the handler of the refresh header and the load-more footer,
     * installs a fresh adapter and requests the first page. It must run after view binding,
     * because it dereferences the bound views.
     */
    private void init() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5559, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header sized to its
        // content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getActivity().getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(storeHousePtrFrame);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.setPtrHandler(this);
        // The header is both the visible header view and a UI handler, so it receives pull
        // progress to animate.
        storeHousePtrFrame.addPtrUIHandler(header);

        // 设置上拉加载更多Item
        LoadMoreView footerView = new LoadMoreView(getContext());
        loadMoreListViewContainer.setLoadMoreView(footerView);
        loadMoreListViewContainer.setLoadMoreUIHandler(footerView);
        // Puts the footer into its loading state before the first page arrives.
        footerView.onLoading(loadMoreListViewContainer);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        // 设置内容适配器
        adapter = new CourseListAdapter(getActivity());
        lvContent.setAdapter(adapter);
        getData(false);
    }

    /**
     * Decides whether to fetch: first the login gate for tags 1 and 2, then page bookkeeping, then
     * getCourses. With isLoadMore false it restarts at page 1; with true it advances one page, so
     * page 2 becomes 3.
     */
    private void getData(boolean isLoadMore) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5560, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Tags 1 and 2 fall through to the default case only when the user is logged in; otherwise
        // nothing is fetched and the list keeps whatever it already shows.
        switch (tagId) {
            case 1:
            case 2:
                if (!(CourseIn.INSTANCE.isLogin())) {
                    return;
                }
            default:
                break;
        }

        // The end of the data is already known, so the container is told loading finished with no
        // more pages and the footer stops without a request.
        if (isLoadMore && !hasMore) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        } else {
            if (isLoadMore) {
                page++;
            } else {
                page = 1;
                // A fresh load re-enables load-more even if an earlier page marked the end.
                hasMore = true;
            }
            getCourses(isLoadMore);
        }
    }

    /**
     * Sends one page request built from page, tagId and childType, runs it on the io scheduler and
     * handles the reply on the main thread. It relies on getData or doClick having set page first,
     * and both result handlers undo the page++ of a failed load-more, so page 3 advanced to 4
     * returns to 3.
     */
    private void getCourses(boolean isLoadMore) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5561, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        Command.GetCourse getCourse;
        // For example, tagId 12 sends (page, 12, childType), while tagId 3 sends (page, 4) with no
        // childType.
        if (tagId >= 10) {
            getCourse = new Command.GetCourse(page, tagId, childType);

        } else {
            getCourse = new Command.GetCourse(page, tagId + 1);
        }
        RetrofitUtils.getCourseList(getCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A non-zero code is a server-side failure: its message is shown, further
                    // load-more is stopped and the page that was just advanced is rolled back.
                    if (resp.code != 0) {
                        ToastUtil.toastShort(getActivity(), resp.msg);
                        hasMore = false;
                        if (isLoadMore) {
                            page--;
                            if (loadMoreListViewContainer != null) {
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                            }
                        }
                        // Whatever the adapter already holds is kept; the empty view appears only
                        // if the adapter has nothing.
                        isShowEmptyView();
                    } else {
                        // onDestroyView nulls parentView, so a reply arriving after the view is
                        // gone skips these visibility changes.
                        if (parentView != null) {
                            lvContent.setVisibility(View.VISIBLE);
                            emptyTv.setVisibility(View.GONE);
                            ivEmptyView.setVisibility(View.GONE);
                        }
                        // The host activity may show a progress indicator, which is dismissed once
                        // data arrives.
                        if (getActivity() instanceof CourseActivity) {
                            ((CourseActivity) getActivity()).disPro();
                        }
                        if (loadMoreListViewContainer != null) {
                            // Reports success with more pages possible; the real end is tracked in
                            // hasMore and enforced on the next getData(true).
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                        try {
                            List<Course> dataList = (List<Course>) resp.data;
                            // 20 is the page size this check assumes: a page of 20 leaves hasMore
                            // true, while a page of 7 or a null list ends paging.
                            if (dataList == null || dataList.size() < 20) hasMore = false;
                            // A fresh load replaces the adapter's list and load-more appends to
                            // it; a null list leaves the current contents untouched.
                            if (!isLoadMore) {
                                if (dataList != null) {
                                    adapter.setDataList(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (dataList != null) adapter.addDataList(dataList);
                            }
                            isShowEmptyView();
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                    }
                }, throwable -> {
                    // The footer is told whether more pages remain using hasMore as it stood
                    // before this request, since this handler does not change it.
                    if (isLoadMore) {
                        page--;
                        if (loadMoreListViewContainer != null) {
                            loadMoreListViewContainer.loadMoreFinish(false, hasMore);
                        }
                    }
                    // When the list is empty, a connectivity failure shows the no-network
                    // placeholder with a pull-to-refresh prompt; when data is on screen, the list
                    // stays and handleError reports the error instead.
                    if (throwable instanceof TimeoutException
                            || throwable instanceof ConnectException
                            || throwable instanceof UnknownHostException) {
                        if (this.adapter.mDataList != null && this.adapter.mDataList.size() > 0) {
                            RetrofitUtils.handleError(getActivity(), throwable);
                        } else {
                            if (parentView != null) {
                                emptyTv.setVisibility(View.VISIBLE);
                                ivEmptyView.setVisibility(View.VISIBLE);
                                lvContent.setVisibility(View.GONE);
                                emptyTv.setText("网络不给力哦，下拉刷新重试");
                                ivEmptyView.setImageResource(R.drawable.no_net);
                            }
                        }
                    } else {
                        // Other errors are reported, and the view falls back to either the list or
                        // the blank empty state depending on the adapter's contents.
                        RetrofitUtils.handleError(getActivity(), throwable);
                        isShowEmptyView();
                    }
                });
    }

    /**
     *     根据是否有数据显示课程列表或空视图
     */
    private void isShowEmptyView() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5562, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // After onDestroyView, getParentView returns null, so the bound views are left alone.
        if (getParentView() == null) return;
        // Chooses between the list and the blank placeholder from the adapter's contents alone,
        // regardless of whether the last request succeeded.
        if (adapter.mDataList != null && adapter.mDataList.size() > 0) {
            lvContent.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
            ivEmptyView.setVisibility(View.GONE);
        } else {
            emptyTv.setVisibility(View.VISIBLE);
            ivEmptyView.setVisibility(View.VISIBLE);
            lvContent.setVisibility(View.GONE);
            ivEmptyView.setImageResource(R.drawable.blank);
            emptyTv.setText("还没有相应的课程哦~");
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 5563, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        }
        // A refresh may start only when the list is scrolled to its top; the check is made against
        // lvContent rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvContent, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 5564, new Class[]{PtrFrameLayout.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The spinner is closed after a fixed 1800 ms whether or not the request has finished; the
        // null check covers a view destroyed in the meantime.
        frame.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], Void.TYPE);
                if (localPatchProxyResult.isSupported) {
                    return;
                }
                if (storeHousePtrFrame != null) {
                    storeHousePtrFrame.refreshComplete();
                }
            }
        }, 1800);

        // Reloads page 1 through getData so that the login gate and the page reset both apply.
        getData(false);
    }

    /**
     * Switches between the free (childType 1) and paid (childType 2) tabs, and tapping the
     * already-selected tab does nothing. A switch resets paging and calls getCourses directly, so
     * the login check in getData is not applied.
     */
    @OnClick({R.id.tv_pay_type_free, R.id.tv_paied_type})
    void doClick(View view) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5565, new Class[]{View.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (view.getId() == R.id.tv_paied_type) {
            if (!paiedCourse.isSelected()) {
                childType = 2;
                payTypeFree.setSelected(false);
                payTypeFree.setTextColor(Color.parseColor("#909599"));
                paiedCourse.setSelected(true);
                paiedCourse.setTextColor(Color.parseColor("#ffffff"));
                page = 1;
                hasMore = true;
                getCourses(false);
            }
        } else if (view.getId() == R.id.tv_pay_type_free) {
            if (!payTypeFree.isSelected()) {
                childType = 1;
                payTypeFree.setSelected(true);
                payTypeFree.setTextColor(Color.parseColor("#ffffff"));
                paiedCourse.setSelected(false);
                paiedCourse.setTextColor(Color.parseColor("#909599"));
                page = 1;
                hasMore = true;
                getCourses(false);
            }
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{loadMoreContainer}, this, changeQuickRedirect, false, 5566, new Class[]{LoadMoreContainer.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Reached when the footer asks for more rows; getData(true) either fetches the next page
        // or finishes with no more data.
        getData(true);
    }

    @OnItemClick(R.id.lv_content)
    void onItemClick(View view, int position) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5567, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // position indexes adapter.getDataList() directly, so row 0 of the ListView is taken to be
        // the first course.
        Course course = adapter.getDataList().get(position);
        if (course != null) {
            // The detail URL is the H5 base constant with the course id appended, and the page is
            // titled with the course_detail string.
            H5Params h5Params = new H5Params(CourseConstants.Companion.getCOURSE_DETAIL_H5() + course.id, getActivity().getString(R.string.course_detail));
            // Share data is attached only when the course carries a non-empty share URL.
            if (!TextUtils.isEmpty(course.share.getShare_url())) {//分享数据
                ShareData shareData = new ShareData(course.share.getShare_url(), course.share.getTitle(), course.share.getCover(), course.share.getDesc());
                h5Params.setShareData(shareData);
            }
            //列表页点击分类
            UMEventUtils.umEvent("列表页分类点击", "分类id",  "" + course.id);
            UMEventUtils.umEvent("列表页分类点击", "分类名称", course.title);
            NewH5Activity.start(getActivity(), h5Params);
            // Records the click with the course title, sending an empty string when the title is
            // null.
            BuryPointUtils.getInstance().createMap()
                    .put("curriculum_name", course.title == null ? "" : course.title)
                    .put("curriculum_ID", course.id)
                    .burryPoint("Curriculum_click");
        }
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5568, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        super.onDestroyView();
        LogUtil.i("destroy view id: " + tagId);
        // The network callbacks and isShowEmptyView test parentView, so nulling it here stops them
        // from updating views after destruction.
        parentView = null;
    }
}
