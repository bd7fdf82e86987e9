/*
 * Shows one paged list of courses for a tag inside a lazily loaded fragment, with pull-to-refresh,
 * a load-more footer and a toggle between paid and free courses. Creation stores the tag and price
 * type in the arguments, and onCreate reads them back. afterViewCreated and the visibility logic
 * in the base class drive lazyLoad, which builds the refresh header and footer once and then
 * requests page one. getData and getCourses share the page and hasMore state with the refresh,
 * load-more and toggle callbacks. The Rx success and error handlers fill or extend the adapter and
 * switch between the list and an empty or no-network view. A tapped row opens the course detail
 * page.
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

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;
import com.welreno.course.courseNew.LoadMoreView;
import com.welreno.course.courseNew.courseList.BaseLazyFragment;
import com.welreno.course.coursePlay.common.net.RetrofitUtils;
import com.welreno.course.coursePlay.http.CourseListDataManager;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.coursePlay.moudle.CourseListDataBean;
import com.welreno.course.router.CourseIn;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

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

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Acts as the pull-to-refresh handler for the PtrFrameLayout and as the load-more handler for the
 * footer container, so both gestures end up in getData with isLoadMode false or true.
 */
public class CourseListFragment extends BaseLazyFragment implements PtrHandler, LoadMoreHandler {
    private static final int TYPE_FREE = 1;  //免费
    private static final int TYPE_PAY = 2;   //付费
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.iv_course_list_empty_view)
    ImageView ivEmptyView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.tv_course_list_empty_prompt)
    TextView emptyTv;
    @BindView(R.id.tv_paied_type)
    TextView paiedCourse;                  //付费课程
    @BindView(R.id.tv_pay_type_free)
    TextView payTypeFree;              //免费课程
    /**
     * Created in init, so it is null until the first successful lazyLoad; the callbacks that read
     * mDataList rely on that having run.
     */
    private CourseListAdapter adapter;
    /**
     * One-based page number sent to the server. getData resets it to 1 on refresh and increments
     * it on load-more, and a failed load-more decrements it again.
     */
    private int page = 0;
    /**
     * Set false once a response returns fewer than 20 courses; after that, load-more requests end
     * the footer without asking the server, until a refresh or a toggle sets it true again.
     */
    private boolean hasMore = true;
    /**
     * The initial 2 only applies when there are no arguments; onCreate overwrites it, and
     * Bundle.getInt yields 0 when the one-argument factory left the key out.
     */
    private int childType = 2;    //付费还是免费
    private boolean isPrepared;     // 标志位，标志已经初始化完成。
    /**
     * Selects the list; 1 and 2 need a logged-in user, values of 10 and up are sent unchanged, and
     * lower values are sent plus one.
     */
    private int tagId;

    public static CourseListFragment newInstance(int tagId) {
        // When a redirect is installed and reports support for this call, its result replaces the
        // body; the same guard opens most methods below and is not repeated in these comments.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagId}, null, changeQuickRedirect, true, 5519, new Class[]{Integer.TYPE}, CourseListFragment.class);
            if (proxyResult.isSupported) {
                return (CourseListFragment) proxyResult.result;
            }
        }
        // Only tagId is stored, so onCreate later reads childType as 0, which matches neither
        // toggle branch in lazyLoad.
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseListFragment newInstance(int tagId, int childType) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagId, childType}, null, changeQuickRedirect, true, 5520, new Class[]{Integer.TYPE, Integer.TYPE}, CourseListFragment.class);
            if (proxyResult.isSupported) {
                return (CourseListFragment) proxyResult.result;
            }
        }
        // Both values travel in the arguments bundle so a fragment recreated by the system gets
        // the same list back.
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        args.putInt("childType", childType);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5521, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5521, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Without arguments, tagId stays 0 and childType keeps its field default of 2.
            if (getArguments() != null) {
                tagId = getArguments().getInt("tagId");
                childType = getArguments().getInt("childType");
            }
        }
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5522, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5522, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            // Marks the views as bound; lazyLoad refuses to run before this, because init touches
            // the bound views.
            isPrepared = true;
            LogUtil.i("afterViewCreated id: " + tagId);
            // With lazy mode off, the fragment counts as visible right away, so the lazyLoad below
            // loads at once instead of waiting for the base class to report visibility.
            if (!isUseLazyMode) {
                isVisible = true;
            }
            lazyLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void lazyLoad() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5523, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5523, new Class[0], Void.TYPE);
            return;
        }
        // Both flags must hold, so the data is loaded only after the view exists and the page is
        // shown to the user.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.i("lazy load tagid: " + tagId);
        // Pre-selects the toggle to match childType: 2 highlights paid and 1 highlights free. Any
        // other value leaves the toggle row in its layout state.
        if (this.childType == 2) {
            llPayType.setVisibility(View.VISIBLE);
            payTypeFree.setSelected(false);
            payTypeFree.setTextColor(Color.parseColor("#909599"));
            paiedCourse.setSelected(true);
            paiedCourse.setTextColor(Color.parseColor("#ffffff"));
        } else if (this.childType == 1) {
            //免费
            llPayType.setVisibility(View.VISIBLE);
            payTypeFree.setSelected(true);
            payTypeFree.setTextColor(Color.parseColor("#ffffff"));
            paiedCourse.setSelected(false);
            paiedCourse.setTextColor(Color.parseColor("#909599"));
        }
        init();
        // Clearing the flag makes later visibility changes skip init, so the header, footer and
        // adapter are built once per created view.
        isPrepared = false;
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5524, new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    private void init() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5525, new Class[0], Void.TYPE);
            return;
        }
        // The header takes the full width and wraps its height (-1, -2), and is padded above and
        // below by default_dis_size. It is registered both as the frame's header view and as a UI
        // handler, so it follows the pull progress.
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getActivity().getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(storeHousePtrFrame);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.setPtrHandler(this);
        storeHousePtrFrame.addPtrUIHandler(header);
        // The footer is both the view and the UI handler of the load-more container, and it is put
        // in its loading state before the first page arrives.
        LoadMoreView footerView = new LoadMoreView(getContext());
        loadMoreListViewContainer.setLoadMoreView(footerView);
        loadMoreListViewContainer.setLoadMoreUIHandler(footerView);
        footerView.onLoading(loadMoreListViewContainer);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // A new adapter replaces any earlier one, so the first page always starts on an empty
        // list.
        adapter = new CourseListAdapter(getActivity());
        lvContent.setAdapter(adapter);
        localData();
        getData(false);
    }

    private void localData() {

    }

    //缓存数据
    private void updateCache(CourseListDataBean updataBean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{updataBean}, this, changeQuickRedirect, false, 5526, new Class[]{CourseListDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{updataBean}, this, changeQuickRedirect, false, 5526, new Class[]{CourseListDataBean.class}, Void.TYPE);
            return;
        }
        // Serializes the whole response, including the paging data, with Gson, and writes it to
        // the course list cache only when the JSON text is not empty. Only page-one responses
        // reach here.
        String jsonData = new Gson().toJson(updataBean);
        if (!TextUtils.isEmpty(jsonData)) {
            YDLCacheUtils.Companion.saveCourseListData(jsonData);
        }
    }

    /**
     * isLoadMode false means a first load or a refresh, and true means the next page. The method
     * sets the page state and then hands off to getCourses.
     */
    private void getData(boolean isLoadMode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isLoadMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5527, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isLoadMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5527, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Tags 1 and 2 return quietly when the user is not logged in, so nothing is requested and
        // the footer and refresh header are not finished here.
        switch (tagId) {
            // 这两类列表需要登录
            case 1:
            case 2:
                if (!CourseIn.INSTANCE.isLogin()) {
                    return;
                }
                break;
        }

        // Once the last page is known, a load-more finishes the footer with no more data, and no
        // request is made.
        if (isLoadMode && !hasMore) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        } else {
            if (isLoadMode) {
                page++;
            } else {
                // A refresh starts again at page 1 and allows load-more again.
                page = 1;
                hasMore = true;
            }
            getCourses(isLoadMode);
        }
    }

    /**
     * Builds the query string from page, tagId and childType, requests the list on an IO thread
     * and handles the result on the main thread. isLoadMode decides whether the result replaces or
     * extends the adapter data.
     */
    private void getCourses(boolean isLoadMode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isLoadMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5528, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isLoadMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5528, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuffer params = new StringBuffer();
        // For example, tagId 12, page 3 and childType 1 give "&page=3&listType=12&isFree=1". tagId
        // 4 and page 1 give "&page=1&listType=5", with no isFree.
        if (tagId >= 10) {
            params.append("&page=").append(page).append("&listType=").append(tagId);
            if (childType != -1) {
                params.append("&isFree=").append(childType);
            }
        } else {
            params.append("&page=").append(page).append("&listType=").append(tagId + 1);
        }
        // The list parameters are appended after the common parameters, so each of them begins
        // with '&'.
        String param = YdlRetrofitUtils.getCommonParam() + params.toString();
        CourseListDataManager.INSTANCE.getHttp().getCourseList(param)
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 5536, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 5536, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // RxUtils.resultJavaData is expected to unwrap the payload into a
                        // CourseListDataBean; the cast depends on it.
                        CourseListDataBean resp = (CourseListDataBean) o;
                        // parentView is cleared in onDestroyView, so the visibility changes are
                        // skipped when the response arrives after the view is gone.
                        if (parentView != null) {
                            lvContent.setVisibility(View.VISIBLE);
                            emptyTv.setVisibility(View.GONE);
                            ivEmptyView.setVisibility(View.GONE);
                        }
                        // Hides the host activity's progress indicator only when the host is a
                        // CourseActivity.
                        if (getActivity() instanceof CourseActivity) {
                            ((CourseActivity) getActivity()).disPro();
                        }
                        // Finishes the footer as not empty with more data; hasMore, computed
                        // below, is what stops later requests.
                        if (loadMoreListViewContainer != null) {
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                        // An exception here, such as a null list from resp.getList, is only
                        // logged, so the list and empty view keep their earlier state.
                        try {
                            List<Course> courses = new ArrayList<>();
                            courses.addAll(resp.getList());
                            // The page size is 20, so a short page marks the end. For example, 20
                            // items leave hasMore true, and 7 items set it false.
                            if (courses == null || courses.size() < 20) {
                                hasMore = false;
                            }
                            // A first page replaces the adapter data and is cached; later pages
                            // are appended and are not cached.
                            if (!isLoadMode) {
                                if (courses != null) {
                                    updateCache(resp);
                                    adapter.setDataList(courses);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (courses != null) {
                                    adapter.addDataList(courses);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Shows the list, or the blank prompt when the adapter holds no rows
                            // after this update.
                            isShowEmptyView();
                        } catch (Exception ex) {
                            LogUtil.e(ex.toString());
                        }
                    }
                }, new Consumer<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 5537, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 5537, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        Throwable volleyError = (Throwable) o;
                        // A failed load-more gives its page back and lets the footer ask again.
                        if (isLoadMode) {
                            page--;
                            if (loadMoreListViewContainer != null) {
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        }
                        // Timeout, connect and unknown-host errors are treated as network
                        // failures. With rows already shown, the shared handler reports the error
                        // and the rows stay visible. With no rows and a live view, the no-network
                        // image and the pull-to-retry prompt replace the list.
                        if (volleyError instanceof TimeoutException || volleyError instanceof ConnectException || volleyError instanceof UnknownHostException) {
                            if (adapter.mDataList != null && adapter.mDataList.size() > 0) {
                                RetrofitUtils.handleError(getActivity(), volleyError);
                            } else if (parentView != null) {
                                emptyTv.setVisibility(View.VISIBLE);
                                ivEmptyView.setVisibility(View.VISIBLE);
                                lvContent.setVisibility(View.GONE);
                                emptyTv.setText("网络不给力哦，下拉刷新重试");
                                ivEmptyView.setImageResource(R.drawable.no_net);
                            }
                        } else {
                            // Any other error is reported by the shared handler, and the empty
                            // view then reflects whatever rows the adapter still holds.
                            RetrofitUtils.handleError(getActivity(), volleyError);
                            isShowEmptyView();
                        }

                    }

                });

    }

    /**
     * Switches between the list and the blank-course prompt according to the adapter's row count,
     * and does nothing once the parent view is gone.
     */
    private void isShowEmptyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5529, new Class[0], Void.TYPE);
            return;
        }
        if (getParentView() != null) {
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
    }

    /**
     * Ptr框架下拉刷新的回调. 判断列表内容是否可以下拉
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout supposeRefreshView, View content, View header) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{supposeRefreshView, content, header}, this, changeQuickRedirect, false, 5530, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        // Checks whether lvContent can be pulled down, rather than the content view the frame
        // passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(supposeRefreshView, lvContent, header);
    }

    /**
     * Ptr框架下拉刷新的回调. When refresh begin
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout supposeRefreshView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{supposeRefreshView}, this, changeQuickRedirect, false, 5531, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{supposeRefreshView}, this, changeQuickRedirect, false, 5531, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // The header is closed after a fixed 1800 ms whether or not the request has finished, and
        // the null check covers a view that was unbound in the meantime.
        supposeRefreshView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5538, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5538, new Class[0], Void.TYPE);
                    return;
                }
                if (storeHousePtrFrame != null) {
                    storeHousePtrFrame.refreshComplete();
                }
            }
        }, 1800);
        // A refresh reloads page one through getData, so the login rule for tags 1 and 2 still
        // applies.
        getData(false);
    }

    /**
     * Switches between paid and free. Tapping the option that is already selected does nothing, so
     * no duplicate request is made.
     */
    @OnClick({R.id.tv_pay_type_free, R.id.tv_paied_type})
    void doClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5532, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5532, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.tv_paied_type) {
            //付费
            if (!paiedCourse.isSelected()) {
                this.childType = TYPE_PAY;
                payTypeFree.setSelected(false);
                payTypeFree.setTextColor(Color.parseColor("#909599"));
                paiedCourse.setSelected(true);
                paiedCourse.setTextColor(Color.parseColor("#ffffff"));
                // 切换类型后从第一页重新加载
                page = 1;
                hasMore = true;
                // Calls getCourses directly with page one, skipping getData and its login check;
                // the result replaces the adapter data.
                getCourses(false);
            }
        } else if (view.getId() == R.id.tv_pay_type_free) {
            //免费
            if (!payTypeFree.isSelected()) {
                this.childType = TYPE_FREE;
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

    /**
     * 列表加载更多的回调事件
     *
     * @param loadMoreContainer
     */

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loadMoreContainer}, this, changeQuickRedirect, false, 5533, new Class[]{LoadMoreContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadMoreContainer}, this, changeQuickRedirect, false, 5533, new Class[]{LoadMoreContainer.class}, Void.TYPE);
            return;
        }
        // Requests the next page; getData ends the footer at once if the last page is already
        // loaded.
        getData(true);
    }

    @OnItemClick(R.id.lv_content)
    void onItemClick(View view, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5534, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5534, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // position indexes straight into the adapter's list, which lines up only while lvContent
        // has no header views.
        Course course = adapter.getDataList().get(position);
        if (course != null) {
            // The detail URL is the fixed detail page prefix followed by the course id.
            H5Params params = new H5Params(CourseConstants.Companion.getCOURSE_DETAIL_H5() + course.id, getActivity().getString(R.string.course_detail));
            //分享数据
            if (course.share != null && !TextUtils.isEmpty(course.share.getShare_url())) {
                // Share data is attached only when the course carries a non-empty share URL, so
                // courses without one open the page without it.
                ShareData shareData = new ShareData(course.share.getShare_url(), course.share.getTitle(), course.share.getCover(), course.share.getDesc());
                params.setShareData(shareData);
            }

            // Two analytics events under the same label record the course id and the course title.
            UMEventUtils.umEvent("列表页分类点击", "分类id", course.id + "");
            UMEventUtils.umEvent("列表页分类点击", "分类名称", course.title);
            NewH5Activity.start(getActivity(), params);
            //埋点  点击某个课程
            BuryPointUtils.getInstance().createMap()
                    .put("curriculum_name", course.title == null ? "" : course.title)//课程名称
                    .put("curriculum_ID", course.id)//课程ID
                    .burryPoint("Curriculum_click");
        }
    }

    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5535, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5535, new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            LogUtil.i("destroy view id: " + tagId);
            // Clearing parentView tells late network callbacks that the view is gone, so they skip
            // their view updates.
            parentView = null;
        }
    }
}
