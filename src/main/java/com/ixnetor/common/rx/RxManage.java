package com.ixnetor.common.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of a page or presenter, to cancel them together when it goes away.
 */
public class RxManage {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes every subscription added so far; later ones can still be added.
     */
    public void unsubscribe() {
        disposables.clear();
    }
}
