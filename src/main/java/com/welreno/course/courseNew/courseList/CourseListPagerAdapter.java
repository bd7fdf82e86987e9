/*
 * Pager adapter that turns a list of course categories into one lazily created, cached
 * CourseListFragment per page, titled by each category's name. getItem builds a page's fragment on
 * first request and keeps it in mFragments, while getCount and getPageTitle read the same list,
 * and destroyItem only logs. The fragment array is sized once from the list at construction, so
 * the list is expected to keep that size for the adapter's lifetime.
 */
package com.welreno.course.courseNew.courseList;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.LogUtil;
import com.welreno.course.CourseListFragment;
import com.welreno.course.model.CourseCategoryBean;

import java.util.List;

public class CourseListPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int childType;
    private List<CourseCategoryBean> mData;
    private Fragment[] mFragments;

    public CourseListPagerAdapter(FragmentManager fm, List<CourseCategoryBean> data, int childType) {
        super(fm);
        this.mData = data;
        this.childType = childType;
        // One slot per category, all null until getItem fills them.
        mFragments = new Fragment[mData.size()];
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5656, new Class[]{int.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5656, new Class[]{Integer.TYPE}, Fragment.class);
        } else if (mFragments[position] == null) {
            // The second argument is childType only when the category has a child entry; otherwise
            // -1 is passed. For example, with childType 3, a category whose getChild() is null
            // yields newInstance(type, -1) and one with children yields newInstance(type, 3).
            mFragments[position] = CourseListFragment.newInstance(mData.get(position).getType(),
                    mData.get(position).getChild() != null ? childType : -1);
        }
        return mFragments[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 5657, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 5657, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // The superclass's removal step is not called, so pages scrolled away from are not
            // removed here, and getItem keeps returning the cached instance for that position.
            LogUtil.i("desrtoy item: " + position);
        }
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Integer.TYPE)).intValue() : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5659, new Class[]{Integer.TYPE}, CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5659, new Class[]{Integer.TYPE}, CharSequence.class) : mData.get(position).getName();
    }
}
