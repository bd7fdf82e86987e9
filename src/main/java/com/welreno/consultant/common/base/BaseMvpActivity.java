/*
 * Base activity that routes every lifecycle callback to a single Mosby MVP delegate, so a subclass
 * only supplies createPresenter and the view type V. Each override first passes its arguments to
 * PatchProxy with the class's changeQuickRedirect. When the returned result reports isSupported,
 * the body is skipped; otherwise the framework method and the delegate both run. The delegate,
 * created lazily by getMvpDelegate, creates the presenter through createPresenter, keeps it via
 * setPresenter and attaches the view returned by getMvpView, which is this activity cast to V.
 */
package com.welreno.consultant.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.ydlcommon.base.BaseActivity;

/**
 * Subclasses must implement V themselves, because getMvpView hands this activity to the delegate
 * as V through an unchecked cast.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity
        implements MvpView, MvpDelegateCallback<V, P> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected ActivityMvpDelegate mvpDelegate;
    protected P presenter;
    protected boolean retainInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every override starts with the same redirect check; on a supported result it returns
        // without calling the superclass or the delegate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5349, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delegate runs before super.onCreate, so the presenter already exists and is attached
        // when BaseActivity's onCreate and any subclass code after its super call run.
        getMvpDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Teardown is the mirror of creation: the framework finishes its own destroy first, and
        // only then does the delegate handle the presenter.
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5351, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5358, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull
    public ActivityMvpDelegate<V, P> getMvpDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5359, new Class[0], ActivityMvpDelegate.class);
        if (result.isSupported) {
            return (ActivityMvpDelegate) result.result;
        }
        // Created on first use and then reused, so every lifecycle callback talks to the same
        // delegate and therefore the same presenter.
        if (mvpDelegate == null) {
            // This instance serves as both the activity and the delegate callback; the final true
            // asks the delegate to keep the presenter instance when the activity is recreated, for
            // example on rotation.
            mvpDelegate = new ActivityMvpDelegateImpl<>(this, this, true);
        }
        return mvpDelegate;
    }

    @Override
    @NonNull
    public P getPresenter() {
        // Holds whatever the delegate stored through setPresenter; before onCreate has run, the
        // field has not been assigned.
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public V getMvpView() {
        return (V) this;
    }
}
