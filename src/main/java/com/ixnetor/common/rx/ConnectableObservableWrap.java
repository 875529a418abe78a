/*
 * Wraps a ConnectableObservable so callers can connect it by hand or switch it to auto-connect or
 * reference-counted mode, while keeping the ObservableWrapper chaining API. Each mode method hands
 * the resulting Observable to asWrapper and returns this same wrapper, so calls can chain.
 */
package com.ixnetor.common.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

public class ConnectableObservableWrap<T> extends ObservableWrapper<T> {
    
    /**
     * Keeps the original connectable even after a mode method runs, so connect() still connects
     * that original source.
     */
    private ConnectableObservable<T> connectableObservable;
    
    public ConnectableObservableWrap(ConnectableObservable observable) {
        super(observable);
        connectableObservable = (ConnectableObservable<T>) observable;
    }
    
    public Disposable connect() {
        return connectableObservable.connect();
    }
    
    public void connect(Consumer<? super Disposable> connection) {
        connectableObservable.connect(connection);
    }
    
    public ConnectableObservableWrap<T> autoConnect(int numberOfSubscribers) {
        asWrapper(connectableObservable.autoConnect(numberOfSubscribers));
        return this;
    }
    
    public ConnectableObservableWrap<T> autoConnect() {
        asWrapper(connectableObservable.autoConnect());
        return this;
    }
    
    public ConnectableObservableWrap<T> refCount() {
        asWrapper(connectableObservable.refCount());
        return this;
    }
    
    public ConnectableObservableWrap<T> autoConnect(int numberOfSubscribers, Consumer<? super Disposable> connection) {
        asWrapper(connectableObservable.autoConnect(numberOfSubscribers, connection));
        return this;
    }
}
