/*
 * Base fragment that turns visibility changes into calls to its own onPause and onResume, and owns
 * one loading dialog shown as a child fragment. onActivityCreated sets a flag that
 * setUserVisibleHint checks, so visibility hints that arrive before the activity exists never
 * reach onResume or onPause. showProgressDialog and dismissProgressDialog share the
 * loadingDialogFragment field, and onDetach dismisses any dialog still held. Each method first
 * asks PatchProxy whether a redirect handles the call, and returns at once when it does.
 */
package com.welreno.dynamic;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.ui.LoadingDialogFragment;

public class BaseFragment extends Fragment{
    /**
     * Static redirect that PatchProxy checks on entry to every method here; a supported result
     * skips the rest of that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected LoadingDialogFragment loadingDialogFragment;

    /**
     * Set to true once the host activity is created and never reset; setUserVisibleHint forwards
     * nothing until then.
     */
    boolean isonActivityCreated = false;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6070, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        isonActivityCreated = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6071, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not move it through its lifecycle, so onPause and
        // onResume are called directly for subclasses to react.
        if (hidden){
            onPause();
        }else {
            onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6072, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isonActivityCreated) {
                onResume();
            }
        } else {
            if (isonActivityCreated) {
                onPause();
            }
        }
    }

    public void showProgressDialog(String msg){
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6073, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An existing dialog is reused with its first message: showProgressDialog("a") followed by
        // showProgressDialog("b") before any dismiss returns early, because the "a" dialog is
        // already added.
        if(loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.Companion.newInstance(msg);
        }else if(loadingDialogFragment.isAdded()){
            return;
        }
        loadingDialogFragment.show(getChildFragmentManager(), null);
    }

    public void dismissProgressDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(loadingDialogFragment != null){
            // A null fragment manager means the dialog is not attached, so nothing is dismissed
            // and the field keeps the old instance for the next show.
            if(loadingDialogFragment.getFragmentManager() != null) {
                // Unlike dismiss, this variant still works after the state has been saved, as it
                // can be during onDetach.
                loadingDialogFragment.dismissAllowingStateLoss();
                // Cleared only after a shown dialog is dismissed, so the next show builds a fresh
                // one with its new message.
                loadingDialogFragment = null;
            }
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Releases any dialog still held once the fragment has left its activity.
        dismissProgressDialog();
    }
}
