/*
 * Base presenter that collects the RxJava subscriptions a subclass registers through
 * addSubscription and disposes all of them when the view detaches, so streams stop delivering to a
 * view that has gone. Because clear is used rather than dispose, the container stays usable
 * afterwards, and subscriptions added after a later reattach are kept.
 */
package com.welreno.consultant.common.base;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpPresenter<V extends MvpView> extends MvpNullObjectBasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CompositeDisposable mDisposableList = new CompositeDisposable();

    @Override
    public void detachView(boolean retainInstance) {
        if (PatchProxy.proxy(new Object[]{new Byte(retainInstance ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5361, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.detachView(retainInstance);
        // This runs after the superclass detach, whether or not the instance is retained.
        mDisposableList.clear();
    }

    public void addSubscription(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5360, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        mDisposableList.add(disposable);
    }
}
