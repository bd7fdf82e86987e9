/*
 * Fragment base that records its container id and finds views in its own layout.
 */
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 放进某个容器的 Fragment
 */
public abstract class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        // Works only while the fragment has a view, because otherwise getView is null.
        return (T) getView().findViewById(resId);
    }
}
