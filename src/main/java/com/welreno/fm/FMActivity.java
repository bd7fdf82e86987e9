package com.welreno.fm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.view.TitleBar;

/**
 * 电台列表：全部 / 我喜欢的
 */
@Route(path = "/fm/list")
public class FMActivity extends BaseActivity {

    @Override
    public int layoutResId() {
        return R.layout.activity_fm;
    }

    @Override
    public void initDataAndEvent() {
        TitleBar tb_title = findViewById(R.id.tb_title);
        tb_title.setLeftListener(v -> finish());
        final String[] titles = {getString(R.string.fm_tab_all), getString(R.string.fm_tab_like)};
        ViewPager view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new FMListViewFragment().setTagId(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setupWithViewPager(view_pager);
    }
}
