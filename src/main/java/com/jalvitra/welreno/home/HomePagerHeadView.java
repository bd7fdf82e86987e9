/*
 * Builds the top of the home screen: a banner pager, four equal-sized entry tiles, a rolling text
 * ticker, a category grid, a horizontal snapping course list, and "more" links inflated from view
 * stubs. The constructor inflates the layout, sizes the tiles, routes tile clicks to this view's
 * onClick, then calls init, so every id it looks up must exist in the layout. Callers then push
 * data in through setCourse, setLooper and setAskCategory, and drive the banner through
 * startBanner, stopBanner and onDestroy. Each tile click records analytics (except the course
 * tile) and opens the matching activity.
 */
package com.jalvitra.welreno.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.AppConstants;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.home.widget.HomePagerCategoryView;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.common.tools.RxImageTool;
import com.welreno.consultant.ExpertSearchActivity;
import com.welreno.course.CourseActivity;
import com.welreno.course.CourseConstants;
import com.welreno.course.HomeCourseAdapter;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.dynamic.topic.AllTopicActivity;
import com.welreno.phonecall.home.ConfideHomeActivity;
import com.welreno.tests.home.TestHomeActivity;
import com.welreno.ydlcommon.adapter.MyBaseAdapter;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.data.YdlDataManager;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

import java.util.List;

public class HomePagerHeadView extends LinearLayout implements View.OnClickListener {
    private List<AskCategory> category;
    private static final String SEARCH_PAGE = AppConstants.Companion.getHOME_SEARCH() + "?cat=";
    private Context context;
    public HeadViewPager vp_head_bar;
    private HomePagerCategoryView categoryView;
    LinearLayout ll_looper;
    LooperTextView ltv;
    private HomeCourseAdapter courseAdapter;
    ViewStub vs_more_course;
    ViewStub vs_readmore;
    ImageView imgbg_confide;
    RecyclerView rvCourse;
    /**
     * Built once when the class loads, from the H5 host plus "experts/cates"; gotToSearch opens it
     * for the all-categories entries.
     */
    private static String All_TYPE = YdlCommonOut.Companion.getAPI_HOST_H5() + "experts/cates";


    public HomePagerHeadView(Context context) {
        super(context);
        this.context = context;
        // Attaches the layout's children to this view, so every findViewById below works only
        // after this call.
        inflate(context, R.layout.ui_home_pager_head_view, this);
        vp_head_bar = findViewById(R.id.vp_head_bar);
        ltv = findViewById(R.id.ltv);
        categoryView = findViewById(R.id.category_view);
        ll_looper = findViewById(R.id.ll_looper);
        imgbg_confide = findViewById(R.id.imgbg_confide);
        // Must follow the context assignment above, because the tile width is read from the screen
        // through context.
        initButtonView();

        findViewById(R.id.ll_phone_call).setOnClickListener(this);
        findViewById(R.id.ll_advise).setOnClickListener(this);
        findViewById(R.id.ll_tell_worry).setOnClickListener(this);
        findViewById(R.id.ll_course).setOnClickListener(this);
        vs_more_course = findViewById(R.id.vs_more_course);
        rvCourse = findViewById(R.id.rv_course);
        vs_readmore = findViewById(R.id.vs_readmore);
        // Only channel names containing "vivo" swap in the alternate background; all others keep
        // the one from the layout.
        if (YdlDataManager.INSTANCE.getRam().getChannelName().contains("vivo")) {
            imgbg_confide.setBackgroundResource(R.mipmap.bg_confide_2);
        }
        // Runs last because init configures rvCourse and inflates the stubs, which must already be
        // found above.
        init();
    }


    /**
     * 设置四个入口按钮的尺寸
     */
    private void initButtonView() {
        // Screen width minus 54dp, split four ways; for example, a 360px screen with 1px per dp
        // gives (360 - 54) / 4 = 76px wide and 76 * 78 / 80 = 74px high after integer division.
        int width = (RxDeviceTool.getScreenWidth(context) - RxImageTool.dp2px(1) * 54) / 4;
        int height = width * 78 / 80;
        // One params object is shared by all four tiles; 4dp on each side adds 8dp per tile, 32dp
        // across the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.rightMargin = RxImageTool.dp2px(1)*4;
        params.leftMargin = RxImageTool.dp2px(1)*4;
        findViewById(R.id.ll_phone_call).setLayoutParams(params);
        findViewById(R.id.ll_advise).setLayoutParams(params);
        findViewById(R.id.ll_tell_worry).setLayoutParams(params);
        findViewById(R.id.ll_course).setLayoutParams(params);
    }

    void init() {
        initHeadView();
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()
                , LinearLayoutManager.HORIZONTAL, false));
        // Tells the RecyclerView that adapter changes do not resize the list itself, so it can
        // skip a full relayout.
        rvCourse.setHasFixedSize(true);
        // After a fling, LinearSnapHelper settles the course item nearest the centre into place.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvCourse);

    }


    /**
     * 初始化头布局
     */
    @SuppressLint("WrongConstant")
    private void initHeadView() {
        //更多课程的监听事件
        ViewStub vsMoreCourse = findViewById(R.id.vs_more_course);
        // A ViewStub can be inflated only once and throws IllegalStateException on a second
        // inflate, so initHeadView must run only once per view.
        TextView moreCoures = vsMoreCourse.inflate().findViewById(R.id.tv_more);
        moreCoures.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMEventUtils.umEvent("首页推荐课程更多按钮点击", "", "");
                        Intent intent = new Intent(getContext(), CourseActivity.class);
                        Bundle bundle = new Bundle();
                        // The course screen gets an empty bundle under the key "bundle".
                        intent.putExtra("bundle", bundle);
                        getContext().startActivity(intent);
                    }
                });
            // Channels starting with ATK_3, ATK_4 or ATK_5 stop here, so the topic stub is never
            // inflated and no "more topics" link appears.
            if (YdlCommonOut.Companion.getChannelName().startsWith("ATK_4")
                    || YdlCommonOut.Companion.getChannelName().startsWith("ATK_5")
                    || YdlCommonOut.Companion.getChannelName().startsWith("ATK_3")) {
                return;
            }
            // Both branches inflate the same stub with the same title and open AllTopicActivity;
            // they differ only in the analytics event sent on click.
            if (YdlCommonOut.Companion.getChannelName().startsWith("ATK_6")|| YdlCommonOut.Companion.getChannelName().startsWith("ATK_7")) {
                ViewStub readmore = findViewById(R.id.vs_readmore);
                View v = readmore.inflate();
                TextView title = v.findViewById(R.id.text_title);
                title.setText("热门话题");
                TextView more = v.findViewById(R.id.tv_more_article);
                more.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMEventUtils.umEvent("首页热门话题更多点击","","");
                        context.startActivity(new Intent(context,AllTopicActivity.class));
                    }
                });
            } else {
                ViewStub readmore = findViewById(R.id.vs_readmore);
                View v = readmore.inflate();
                TextView title = v.findViewById(R.id.text_title);
                title.setText("热门话题");
                TextView more = v.findViewById(R.id.tv_more_article);
                more.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMEventUtils.click_more(HomePagerHeadView.this.getClass().getSimpleName());
                        context.startActivity(new Intent(context,AllTopicActivity.class));
                    }
                });
            }
    }


    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.ll_advise://找专家
                UMEventUtils.umEvent("首页类目分类点击", "名称", "找专家");
                BuryPointUtils.getInstance().createMap().put("business_name", "找专家").burryPoint("Business_module");
                UMEventUtils.um_experrecommend(getContext());
                Intent i = new Intent(context, ExpertSearchActivity.class);
                // Expert search opens with category, showType and fromPage extras fixed at 0, 0
                // and 1.
                i.putExtra("category", 0);
                i.putExtra("showType", 0);
                i.putExtra("fromPage", 1);
                context.startActivity(i);
                break;
            case R.id.ll_phone_call://倾诉热线

                UMEventUtils.umEvent("首页类目分类点击", "名称", "倾诉热线");
                BuryPointUtils.getInstance().createMap().put("business_name", "倾诉热线").burryPoint("Business_module");

                Intent intent = new Intent(getContext(), ConfideHomeActivity.class);
                // Only this entry adds FLAG_ACTIVITY_NEW_TASK, which places the activity in a new
                // task when none matches its affinity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
            case R.id.ll_tell_worry://心理测试
                UMEventUtils.umEvent("首页类目分类点击", "名称", "心理测试");
                UMEventUtils.click_test(getClass().getSimpleName());
                getContext().startActivity(new Intent(getContext(), TestHomeActivity.class));
                break;
            // Unlike the other tiles, the course tile sends no analytics before opening the course
            // list.
            case R.id.ll_course:
                getContext().startActivity(new Intent(getContext(), CourseActivity.class));
                break;
        }
    }

    /**
     * 处理头部事件冲突，但是不影响切换tab<br/>
     * 在下拉刷新的frame的拦截事件中返回下列方法
     * @param frameLayout 当前的pullrefresh的frame布局
     */
    public void fixTouch(FixRequestDisallowTouchEventPtrFrameLayout frameLayout) {
        // Delegates to the banner pager, which resolves touch conflicts with the given
        // pull-to-refresh frame.
        vp_head_bar.fixTouch(frameLayout);
    }

    /**
     * The first call creates the adapter and attaches it; later calls pass the new list to the
     * existing adapter.
     */
    public void setCourse(List<Course> list) {
        if (courseAdapter == null){
            courseAdapter = new HomeCourseAdapter(getContext(),list);
            rvCourse.setAdapter(courseAdapter);
        }else {
            courseAdapter.setCourses(list);
        }
        // The listener is replaced on every call and captures this call's list, so a clicked
        // position is looked up in the latest list passed in.
        courseAdapter.setOnItemClickListener(new HomeCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Course course = list.get(position);
                // The detail page URL is the course detail base with the course id appended, for
                // example base + 42 for id 42.
                H5Params h5Params = new H5Params(CourseConstants.Companion.getCOURSE_DETAIL_H5()+course.id
                        , getContext().getString(R.string.course_detail));
                // Share data is attached only when the share URL is non-empty; course.share itself
                // is dereferenced, so it must be non-null.
                if (!TextUtils.isEmpty(course.share.getShare_url())){
                    ShareData shareData = new ShareData(course.share.getShare_url(),course.share.getTitle(),course.share.getCover(),course.share.getDesc());
                    h5Params.setShareData(shareData);

                }
                //埋点统计
                BuryPointUtils.getInstance().createMap().put("curriculum_name", course.title == null ? "" : course.title)
                        .put("curriculum_ID", course.id)
                        .burryPoint("Curriculum_click");
                // Unlike the bury point above, this event passes course.title as it is, even when
                // null.
                UMEventUtils.umEvent("首页推荐课程点击", "课程推荐名称", course.title);
                UMEventUtils.umEvent("首页推荐课程点击", "课程推荐连接", CourseConstants.Companion.getCOURSE_DETAIL_H5()+course.id);
                NewH5Activity.start(getContext(), h5Params);
            }
        });

    }

    @SuppressLint("WrongConstant")
    public void setLooper(List<SaleData> list) {
        // A null or empty list hides the ticker; otherwise the ticker is shown and given the list.
        if (list != null && list.size() > 0) {
            ll_looper.setVisibility(VISIBLE);
            ltv.setTipList(list);
        } else {
            ll_looper.setVisibility(GONE);
        }
    }

    @SuppressLint("WrongConstant")
    public void setAskCategoryVisit(boolean b) {
        categoryView.setVisibility(b ? VISIBLE : GONE);
    }

    @SuppressLint("WrongConstant")
    public void setLooperVisit(boolean b) {
        ll_looper.setVisibility(b ? VISIBLE : GONE);
    }

    @SuppressLint("WrongConstant")
    public void setAskCategory(List<AskCategory> category) {
        this.category = category;
        // The list must be non-null. An empty list hides the grid, but a non-empty one only sets
        // data and leaves visibility unchanged, so a grid hidden earlier stays hidden until
        // setAskCategoryVisit(true).
        if (this.category.size() == 0) {
            categoryView.setVisibility(GONE);
        } else {
            categoryView.setData(this.category);
        }

    }

    /**
     * Removes at most one trailing "?" and writes it back into the passed category, for example
     * "a/b?" becomes "a/b".
     */
    public void gotToSearch(AskCategory category) {
        if (category.url.endsWith("?")){
            category.url=category.url.substring(0,category.url.length()-1);
        }
        // The two all-category titles open the H5 category page; any other title opens expert
        // search with the category id and title.
        if("全部类别".equals(category.cate_title) || "全部分类".equals(category.cate_title)){
            H5Params h5Params = new H5Params(All_TYPE, null);
            NewH5Activity.start(getContext(), h5Params);
        }else {
            UMEventUtils.um_search(getContext());
            ExpertSearchActivity.Companion.start(context, category.cate_id, category.cate_title, 0);
        }
    }


    public void onResume() {
    }

    /**
     * Grid adapter for categories, built on MyBaseAdapter, which holds the context, data and click
     * listener used below.
     */
    public static class CategoryAdapter extends MyBaseAdapter<AskCategory> {
        public CategoryAdapter(Context context, List<AskCategory> data, OnItemClickListener onItemClickListener) {
            super(context, data, onItemClickListener);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so layout params from the item layout's root are not
            // applied against the grid.
            View view = LayoutInflater.from(context).inflate(R.layout.home_rv_category, null);
            return new MyViewHolder(view, R.id.category_iv, R.id.category_tv);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int i) {
            final AskCategory category = data.get(i);
            ImageView iv = (ImageView) getView(holder, R.id.category_iv);
            TextView tv = (TextView) getView(holder, R.id.category_tv);
            // A non-zero ids is used as a local drawable resource; zero means the cover image is
            // loaded from cover_url through Glide.
            if (category.ids != 0)
                iv.setImageDrawable(context.getResources().getDrawable(category.ids));
            else GlideApp.with(context).load(category.cover_url).into(iv);
            tv.setText(category.cate_title);
            holder.itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Clicks are forwarded only when a listener was supplied, with the bound
                        // position and its category.
                        onItemClickListener.onItemClickListener(v, i, category);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * 取消banner
     */
    public void onDestroy() {
        // Each banner call is guarded against a null pager, so it does nothing when no pager was
        // found.
        if (vp_head_bar != null)
            vp_head_bar.onCancel();
    }

    /**
     * 开始播放banner
     */
    public void startBanner() {
        if (vp_head_bar != null) {
            vp_head_bar.startBanner();
        }
    }

    /**
     * 停止播放banner
     */
    public void stopBanner() {
        if (vp_head_bar != null) {
            vp_head_bar.stopBanner();
        }
    }
}
