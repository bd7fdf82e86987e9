/*
 * Screen that hosts a single AllTopicFragment inside a ViewPager, with a back icon that closes the
 * activity. onCreate sets the layout and then calls initView. initView finds the views, builds a
 * one-item fragment list and hands it to a FragmentPagerAdapter backed by the support
 * FragmentManager. onClick finishes the activity when the back icon is tapped. Each method first
 * offers the call to PatchProxy and skips its own body when a patch handles it.
 */
package com.welreno.dynamic.topic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllTopicActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView back_iv;
    private ViewPager topic_tab_vp;
    private AllTopicFragment alltopic_fragment;
    private List<Fragment> mDatas;
    private FragmentPagerAdapter mAdapter;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole body, including super.onCreate, is skipped when a patch handles the call.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6709, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_all_topic);
            initView();
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        back_iv = (ImageView) findViewById(R.id.topic_title_back_iv);
        topic_tab_vp = (ViewPager) findViewById(R.id.topic_tab_vp);
        back_iv.setOnClickListener(this);
        alltopic_fragment = new AllTopicFragment();

        // The pager's pages come from this list. With one fragment, the pager has exactly one page
        // and nothing to swipe to.
        mDatas = new ArrayList<>();
        mDatas.add(alltopic_fragment);

        //存在加载fragment的逻辑，需要FragmentManager
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // getCount and getItem read mDatas at call time, so the list must be filled before
            // setAdapter runs.
            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6712, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return mDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The position is boxed for the patch's argument array. When no patch applies, it
                // indexes mDatas, so 0 is the only valid position.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6713, new Class[]{Integer.TYPE}, Fragment.class);
                return result.isSupported ? (Fragment) result.result : mDatas.get(position);
            }
        };

        topic_tab_vp.setAdapter(mAdapter);


        topic_tab_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6711, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the back icon is registered with this listener, so any other id falls through with
        // no effect.
        if (view.getId() == R.id.topic_title_back_iv) {
            finish();
        }
    }
}
