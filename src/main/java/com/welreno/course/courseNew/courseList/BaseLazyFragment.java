/*
 * Base for fragments that inflate a layout, bind views with ButterKnife and defer data loading
 * until the page is shown to the user. onCreateView inflates getLayoutId() into parentView,
 * onViewCreated binds the view and then hands it to afterViewCreated, and onDestroyView releases
 * the binding made there. setUserVisibleHint tracks visibility in isVisible and, while lazy mode
 * is on, routes to onVisible or onInvisible; onVisible is what calls lazyLoad. The lifecycle
 * overrides and onVisible first ask PatchProxy whether a redirect handles the call and, if so,
 * return its result without running their own body.
 */
package com.welreno.course.courseNew.courseList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseLazyFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view inflated in onCreateView; it is null until then and is exposed through
     * getParentView.
     */
    protected View parentView;
    /**
     * 当前是否对用户可见
     */
    protected boolean isVisible;

    /**
     * 是否使用延迟加载的模式，默认为true
     */
    protected boolean isUseLazyMode = true;
    /**
     * 布局文件Layout ID
     */
    public abstract int getLayoutId();

    /*
    view初始化之后相关逻辑
    * */
    public abstract void afterViewCreated(View rootView, Bundle savedInstanceState);
    /**
     * Set in onViewCreated and released in onDestroyView, so it lives only as long as the
     * fragment's view does.
     */
    private Unbinder mUnBinder;

    /**
     * 懒加载模式使用
     */
    public abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,5618, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)){
            return (View) PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,5618, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Passing false for attachToRoot returns the inflated layout itself rather than the
        // container; the framework adds it to the container afterwards.
        parentView = inflater.inflate(getLayoutId(), container, false);

        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,5619, new Class[]{View.class, Bundle.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,5619, new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before afterViewCreated so subclasses can already use their injected
        // view fields there.
        mUnBinder = ButterKnife.bind(this, view);

        afterViewCreated(view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser?(byte)1:(byte)0)},this,changeQuickRedirect,false,5620, new Class[]{boolean.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser?(byte)1:(byte)0)},this,changeQuickRedirect,false,5620, new Class[]{boolean.class}, void.class);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // With lazy mode off, the superclass still records the hint, but isVisible is left
        // unchanged and neither callback runs.
        if (!isUseLazyMode) {
            return;
        }
        // The hint is read back from the superclass after it is stored; every call that sets it to
        // true runs onVisible and therefore lazyLoad again, not only the first such call.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 设置是否使用懒加载
     *
     * @param isUse 是否使用懒加载
     * @return 当前Fragment
     */
    public BaseLazyFragment setIsUseLazyMode(boolean isUse) {
        // Returns this so the call can be chained after construction; it only changes how later
        // setUserVisibleHint calls behave.
        this.isUseLazyMode = isUse;
        return this;
    }

    /**
     * Empty by default; subclasses override it to react when the page leaves view.
     */
    public void onInvisible() {

    }

    public void onVisible() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5621, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,5621, new Class[0], void.class);
            return;
        }
        lazyLoad();

    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5622, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,5622, new Class[0], void.class);
            return;
        }
        super.onDestroyView();
        mUnBinder.unbind();
    }
    public View getParentView() {
        return parentView;
    }
}
