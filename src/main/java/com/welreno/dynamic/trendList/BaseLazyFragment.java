/*
 * Gives subclasses three steps. The getLayoutId layout is inflated and bound, afterViewCreated
 * sets up the view, and lazyLoad runs once per created view. Loading waits for a prepared view and
 * for visibility (or lazy mode off). Whichever of onViewCreated and setUserVisibleHint(true) comes
 * second triggers it through loadOnce. onDestroyView resets the flags, so a recreated view loads
 * again.
 */
package com.welreno.dynamic.trendList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that binds its layout and loads its data when it first becomes visible (or at once
 * when lazy mode is off).
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Read only in onViewCreated, so setIsUseLazyMode must be called before the view is created.
     */
    protected boolean isUseLazyMode = true;
    protected boolean isVisible;
    private boolean isPrepared;
    private boolean isLoaded;
    private Unbinder unbinder;

    public BaseLazyFragment setIsUseLazyMode(boolean useLazyMode) {
        isUseLazyMode = useLazyMode;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated(savedInstanceState);
        // Set after afterViewCreated, so lazyLoad never runs on a view that is not yet set up.
        isPrepared = true;
        if (!isUseLazyMode || getUserVisibleHint()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // A hint that arrives before the view exists does nothing here; onViewCreated picks it
            // up through getUserVisibleHint.
            onVisible();
        } else {
            isVisible = false;
        }
    }

    protected void onVisible() {
        loadOnce();
    }

    private void loadOnce() {
        if (isPrepared && !isLoaded) {
            // Set before lazyLoad, so a visibility change during loading cannot start a second
            // load.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract void afterViewCreated(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void lazyLoad();
}
