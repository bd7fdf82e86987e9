/*
 * Pager adapter that serves a fixed list of fragments and a parallel list of titles, matched by
 * index, for a ViewPager with a tab strip. getCount comes from the fragment list alone, so the
 * title list needs at least as many entries. Each getter lets the Robust PatchProxy answer first.
 */
package com.welreno.ydlcommon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FragmentWithTabPagerAdapter extends FragmentPagerAdapter {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lists are held by reference; entry i of titleList labels entry i of fragmentList.
     */
    List<Fragment> fragmentList ;
    List<String> titleList ;

    public FragmentWithTabPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 11579, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position
        // yet, so later edits to fragmentList may not replace a page that was already created.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11580,
                new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 11581, new Class[]{int.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        return titleList.get(position);
    }
}
