/*
 * Base activity that hands its lifecycle to a Mosby ActivityMvpDelegate, which creates the
 * presenter through createPresenter and attaches and detaches the view. Each overridden lifecycle
 * method first checks PatchProxy, then calls the superclass and forwards the event to the lazily
 * built delegate; onCreate alone forwards before calling super. Subclasses must themselves
 * implement V, since getMvpView casts this to it.
 */
package com.welreno.tests.base;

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

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity implements MvpView, MvpDelegateCallback<V, P> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setPresenter; getPresenter returns null until something has set it.
     */
    protected P presenter;

    protected ActivityMvpDelegate mvpDelegate;

    protected boolean retainInstance = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10206, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delegate runs before super.onCreate, so the presenter exists and is attached by the
        // time a subclass's own onCreate code after its super call runs.
        getMvpDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Superclass teardown runs first; the delegate then detaches the view and may destroy the
        // presenter.
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 10208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass writes its state first, then the delegate adds its own to the same
        // bundle.
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10215, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull
    public ActivityMvpDelegate<V, P> getMvpDelegate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10216, new Class[0], ActivityMvpDelegate.class);
        if (proxy.isSupported) {
            return (ActivityMvpDelegate) proxy.result;
        }
        if (mvpDelegate == null) {
            // Built on first use and cached; the true argument asks the delegate to keep the
            // presenter across configuration changes.
            mvpDelegate = new ActivityMvpDelegateImpl<V, P>(this, this, true);
        }

        return mvpDelegate;
    }

    /**
     * 获得当前绑定的Presenter实例
     */
    @NonNull
    public P getPresenter() {
        return presenter;
    }

    /**
     * 设置一个新的Presenter(MvpPresenter)
     */
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * Creates a new presenter instance
     */
    @NonNull
    public abstract P createPresenter();


    /**
     * The cast is unchecked, so a subclass that does not implement V compiles, and the mismatch
     * only shows up where the view is used as V.
     */
    @Override
    @NonNull
    public V getMvpView() {
        return (V) this;
    }
}
