/*
 * Hosts the course home screen, with a search bar, back button, music icon and my-courses entry
 * above a container holding a CourseHomeFragment. initDataAndEvent binds the views, reads launch
 * flags from the "bundle" extra, sets up the search bar and then calls init, which adds the
 * fragment and wires the click handlers. onResume keeps the music icon in step with course
 * playback, and back navigation also starts the main screen when the splash flag was set.
 */
package com.welreno.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtenia.base_module.ui.searchbarview.SearchBarView;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.course.courseNew.home.CourseHomeFragment;
import com.welreno.course.courseNew.mine.MyCourseActivity;
import com.welreno.course.router.CourseIn;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.player.YDLMusicHelper;
import com.welreno.ydlcommon.utils.UMEventUtils;

@Route(path = "/course/home")
public class CourseActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout content;

    public static final int TAB0 = 0;
    private static final String TAB = "tab";
    private static final String IS_SPLASH = "isSplash";


    /**搜索栏*/
    @BindView(R.id.activity_course_search_bar)
    SearchBarView activityCourseSearchBar;

    @BindView(R.id.img_music)
    ImageView imgMusic;

    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(2131493653)
    TextView leftMenu;

    private boolean isSplash;

    /**
     * Packs the tab index into a nested Bundle stored under the "bundle" extra, the same key
     * initDataAndEvent reads from.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, CourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TAB, tab);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_course;
    }

    @Override
    public void initDataAndEvent() {
        // Binding must come first, because every @BindView field stays null until it runs and init
        // uses them right away.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When no bundle extra is present, isSplash keeps its default of false.
        if (bundle != null) {
            isSplash = bundle.getBoolean(IS_SPLASH, false);
        }

        /**主体*/
        activityCourseSearchBar.initBarType(0, null);

        init();
    }

    private void init() {
        initTags();

        GlideApp.with(getApplicationContext()).load(R.drawable.music).into(imgMusic);
        ivBack.setOnClickListener(view -> finish());
        // The player opens only while course audio is playing; if playback stopped after onResume
        // last shown the icon, the tap hides the stale icon instead.
        imgMusic.setOnClickListener(view -> {
            if (YDLMusicHelper.INSTANCE.isCoursePlaying()) {
                YDLMusicHelper.INSTANCE.startCoursePlayActivity(getMContext(),1);
            } else {
                imgMusic.setVisibility(View.GONE);
            }
        });
        // The analytics event fires on every tap, and users who are not logged in get the login
        // intent instead of the my-courses screen.
        leftMenu.setOnClickListener(view -> {
            UMEventUtils.umEvent("我的课程点击", "我的课程", "我的课程");
            // check login logic.
            if(CourseIn.INSTANCE.isLogin()){
                MyCourseActivity.start(this);
            }else {
                startActivity(CourseIn.INSTANCE.loginWayIntent(this));
            }
        });
    }

    private void initTags() {

        // A fragment already in the container, such as one the fragment manager restored after
        // recreation, is reused, so a second CourseHomeFragment is not added on top.
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);

        if (content == null) {
            content = new CourseHomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, content).commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume because playback can start or stop while another screen is in
        // front.
        if (YDLMusicHelper.INSTANCE.isCoursePlaying()) {
            imgMusic.setVisibility(View.VISIBLE);
        } else {
            imgMusic.setVisibility(View.GONE);
        }
    }

    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; with the splash flag set, the main screen
        // is then started as well.
        super.onBackPressed();
        // 返回主页
        if (isSplash) {
            startActivity(CourseIn.INSTANCE.mainIntent(this));
            finish();
        }
    }
}
