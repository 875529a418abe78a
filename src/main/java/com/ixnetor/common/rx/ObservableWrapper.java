/*
 * Wraps an RxJava 2 Observable in one object so callers can chain operators and then subscribe
 * with the project's progress and network callbacks. The single field holds the current chain, and
 * operators come in three kinds that callers must tell apart. Some replace that field and return
 * this same wrapper, so every holder of the wrapper sees the new chain. Others return a fresh
 * wrapper and leave this one untouched, or return a plain Observable, ConnectableObservable,
 * ConnectableObservableWrap or converted value. The HTTP subscribe methods and autoRetryHttpUi
 * compose RxSchedulers.io_main() onto a new wrapper before subscribing, and autoRetryHttpUi first
 * adds delayed retries through retryWithDelay.
 */
package com.ixnetor.common.rx;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.Beta;
import io.reactivex.annotations.Experimental;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Function8;
import io.reactivex.functions.Function9;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * RxJava2 中 Observable 包装处理类
 */
public class ObservableWrapper<T> {

    /**
     * The current chain, which mutating operators reassign. A wrapper is therefore not a fixed
     * snapshot: adding doOnNext after handing the wrapper elsewhere changes what those holders
     * later subscribe to. It must be non-null, because every operator and subscribe method
     * dereferences it directly.
     */
    private Observable<T> observable;

    /**
     * Takes a raw Observable and stores it as Observable<T> unchecked, so the element type is not
     * verified here. A mismatch can surface later as a ClassCastException where items are used as
     * T. The static factories and subclasses reach it, since it is protected.
     */
    protected ObservableWrapper(Observable observable) {
        this.observable = observable;
    }

    /**
     * Returns the chain as it is now, raw-typed. Observables are immutable and mutating operators
     * only reassign the field, so a reference returned here does not pick up operators added to
     * the wrapper afterwards.
     */
    public Observable observable() {
        return this.observable;
    }

    /**
     * Swaps in a whole new chain and drops every operator applied so far, then returns this
     * wrapper. No type check is done on the new Observable.
     */
    public ObservableWrapper<T> asWrapper(Observable observable) {
        this.observable = observable;
        return this;
    }

    /**
     * Subscribes the progress subscriber as the onNext consumer, reading its mErrorConsumer field
     * directly. No scheduler is applied, unlike the HTTP variants, so the work runs wherever the
     * chain already places it. With no error consumer the one-argument subscribe is used, and an
     * error then reaches RxJavaPlugins.onError as OnErrorNotImplementedException instead of the
     * subscriber.
     */
    public Disposable subscribeProgress(RxProgressSubscriber subscriber) {
        ErrorConsumer mErrorConsumer = subscriber.mErrorConsumer;
        if (mErrorConsumer != null) {
            return observable.subscribe(subscriber, mErrorConsumer);
        }
        return observable.subscribe(subscriber);
    }

    /**
     * Both branches compose RxSchedulers.io_main(). compose returns a new wrapper, so this
     * wrapper's chain is unchanged either way.
     */
    public Disposable subscribeHttpRequest(NetRxCallback<? super T> subscriber) {
        // The callback's error consumer is passed as onError only when it is non-null; otherwise
        // the one-argument overload is used and a failure goes to RxJavaPlugins.onError.
        if (subscriber.getErrorConsumer() != null) {
            return compose(RxSchedulers.io_main()).subscribe(subscriber, subscriber.getErrorConsumer());
        }
        return compose(RxSchedulers.io_main()).subscribe(subscriber);
    }

    /**
     * Takes the same path as subscribeHttpRequest: compose RxSchedulers.io_main() onto a new
     * wrapper, then subscribe with the callback and, when it is non-null, the callback's error
     * consumer.
     */
    public Disposable subscribeUiHttpRequest(NetRxCallback<? super T> subscriber) {
        if (subscriber.getErrorConsumer() != null) {
            return compose(RxSchedulers.io_main()).subscribe(subscriber, subscriber.getErrorConsumer());
        }
        return compose(RxSchedulers.io_main()).subscribe(subscriber);
    }

    /**
     * Uses the given error consumer in place of the callback's own getErrorConsumer. RxJava's
     * two-argument subscribe rejects a null onError with NullPointerException, so
     * throwableErrorConsumer must not be null.
     */
    public Disposable subscribeUiHttpRequest(NetRxCallback<? super T> subscriber, ErrorConsumer<Throwable> throwableErrorConsumer) {
        return compose(RxSchedulers.io_main()).subscribe(subscriber, throwableErrorConsumer);
    }


    /**
     * Starts a chain from emitter code; RxJava runs the source once per subscription, so two
     * subscribers trigger the emitter logic twice.
     */
    public static <T> ObservableWrapper<T> create(ObservableOnSubscribe<T> source) {
        return new ObservableWrapper<>(Observable.create(source));
    }

    /**
     * Mutates this wrapper. The consumer runs before the item goes downstream, and an exception it
     * throws turns into onError for the rest of the chain.
     */
    public ObservableWrapper<T> doOnNext(Consumer<? super T> onNext) {
        this.observable = observable.doOnNext(onNext);
        return this;
    }

    /**
     * Handles items only; an error is routed to RxJavaPlugins.onError because no onError consumer
     * is given.
     */
    public Disposable subscribe(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }

    /**
     * Starts the chain and ignores items; as with the one-argument form, an error goes to
     * RxJavaPlugins.onError.
     */
    public Disposable subscribe() {
        return observable.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return observable.subscribe(onNext, onError, onComplete);
    }

    /**
     * Returns nothing; the Observer gets its Disposable through onSubscribe and must keep it to
     * cancel.
     */
    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }

    /**
     * Mutates this wrapper and fixes the computation scheduler. At each period tick the latest
     * item since the previous tick is emitted, if any. With a 100 ms period and items at 10 ms and
     * 50 ms, the 50 ms item is emitted at 100 ms and the 10 ms item is dropped.
     */
    public ObservableWrapper<T> sample(long period, TimeUnit unit) {
        this.observable = this.observable.sample(period, unit, Schedulers.computation());
        return this;
    }

    /**
     * Mutates this wrapper with delayError fixed to false, so an error may be delivered ahead of
     * items still queued; bufferSize sets the queue's prefetch.
     */
    public ObservableWrapper<T> observeOn(Scheduler scheduler, int bufferSize) {
        this.observable = observable.observeOn(scheduler, false, bufferSize);
        return this;
    }

    /**
     * Returns a connectable wrapper; the ConnectableObservable inside does not subscribe upstream
     * until connected, and replays to late subscribers only items younger than time.
     */
    public ConnectableObservableWrap<T> replay(long time, TimeUnit unit, Scheduler scheduler) {
        return new ConnectableObservableWrap<>(observable.replay(time, unit, scheduler));
    }

    /**
     * Emits only after all three sources have emitted once, then on any later item from any of
     * them. If o1, o2 and o3 emit a, b and c, the combiner gets (a, b, c); a later d from o1 gives
     * (d, b, c).
     */
    public static <T1, T2, T3, R> ObservableWrapper<R> combineLatest(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Function3<? super T1, ? super T2, ? super T3, ? extends R> combiner) {
        return new ObservableWrapper<>(Observable.combineLatest(o1, o2, o3, combiner));
    }

    /**
     * Pairs items by position and stops at the shortest source. With o1 = 1, 2, 3, o2 = a, b and
     * o3 = x, y, z the result is (1, a, x), (2, b, y), then completion.
     */
    public static <T1, T2, T3, R> ObservableWrapper<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return new ObservableWrapper<>(Observable.zip(o1, o2, o3, zipper));
    }

    /**
     * Unbounded replay whose delivery to observers happens on the given scheduler; the connectable
     * subscribes upstream only on connect.
     */
    public ConnectableObservableWrap<T> replay(Scheduler scheduler) {
        return new ConnectableObservableWrap<>(observable.replay(scheduler));
    }

    /**
     * Mutates this wrapper: items from both interleave as they arrive, and an error from either
     * ends the merged stream.
     */
    public ObservableWrapper<T> mergeWith(Observable<? extends T> other) {
        this.observable = observable.mergeWith(other);
        return this;
    }

    /**
     * Mutates this wrapper. Nothing is emitted until the source completes; then the items that
     * arrived within the final time span are emitted.
     */
    public ObservableWrapper<T> takeLast(long time, TimeUnit unit, Scheduler scheduler) {
        this.observable = observable.takeLast(time, unit, scheduler);
        return this;
    }

    /**
     * Mutates this wrapper; operators and subscribers added after this call receive signals on the
     * given scheduler.
     */
    public ObservableWrapper<T> observeOn(Scheduler scheduler) {
        this.observable = observable.observeOn(scheduler);
        return this;
    }

    /**
     * Keeps at most bufferSize of the latest items for replay; with bufferSize 2 and items 1, 2, 3
     * a late subscriber sees 2 and 3.
     */
    public ConnectableObservableWrap<T> replay(int bufferSize, Scheduler scheduler) {
        return new ConnectableObservableWrap<>(observable.replay(bufferSize, scheduler));
    }

    /**
     * Mutates this wrapper. All items are collected until completion and only then emitted in
     * comparator order, so a source that never completes never emits here.
     */
    @Experimental
    public ObservableWrapper<T> sorted(Comparator<? super T> sortFunction) {
        this.observable = observable.sorted(sortFunction);
        return this;
    }

    /**
     * Natural ordering: items must be Comparable, otherwise sorting fails at completion and the
     * failure arrives as onError.
     */
    @Experimental
    public ObservableWrapper<T> sorted() {
        this.observable = observable.sorted();
        return this;
    }

    /**
     * Four-source zip, returned as a new wrapper; the output length equals the shortest source's.
     */
    public static <T1, T2, T3, T4, R> ObservableWrapper<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4, Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> zipper) {
        return new ObservableWrapper<>(Observable.zip(o1, o2, o3, o4, zipper));
    }

    /**
     * Returns a new raw wrapper and leaves this one as it was. Only one inner Observable is
     * subscribed at a time, so results keep the order of the source items.
     */
    public <R> ObservableWrapper<R> concatMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return new ObservableWrapper(observable.concatMap(mapper));
    }

    /**
     * Mutates this wrapper; on termination or dispose the references between upstream and
     * downstream are dropped.
     */
    @Experimental
    public ObservableWrapper<T> onTerminateDetach() {
        this.observable = observable.onTerminateDetach();
        return this;
    }

    /**
     * Mutates this wrapper: the source is not subscribed until other emits an item or completes.
     */
    @Beta
    public <U> ObservableWrapper<T> delaySubscription(Observable<U> other) {
        this.observable = observable.delaySubscription(other);
        return this;
    }

    /**
     * Unbounded replay: every item is kept for late subscribers for as long as the connection
     * lives.
     */
    public ConnectableObservableWrap<T> replay() {
        return new ConnectableObservableWrap<>(observable.replay());
    }

    public static <T1> ObservableWrapper<T1> just(T1 item0, T1 item1) {
        return new ObservableWrapper<>(Observable.just(item0, item1));
    }

    /**
     * Returns a new raw wrapper whose items are inner Observables; this wrapper is unchanged.
     */
    public <TClosing> ObservableWrapper<Observable<T>> window(ObservableSource<? extends Observable<? extends TClosing>> closingIndicator) {
        return new ObservableWrapper(observable.window(closingIndicator));
    }

    /**
     * Inside the selector, every subscription to its argument shares one subscription to the
     * source.
     */
    public <R> ObservableWrapper<R> publish(Function<? super Observable<T>, ? extends Observable<R>> selector) {
        return new ObservableWrapper<>(observable.publish(selector));
    }

    /**
     * Returns a new wrapper, unlike debounce(long, TimeUnit), which mutates this one. An item is
     * emitted only if no newer item arrives before its selector Observable signals.
     */
    public <U> ObservableWrapper<T> debounce(Function<? super T, ? extends Observable<U>> debounceSelector) {
        return new ObservableWrapper<>(observable.debounce(debounceSelector));
    }

    public <R> ObservableWrapper<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, int bufferSize) {
        return new ObservableWrapper<>(observable.replay(selector, bufferSize));
    }

    /**
     * Emits count consecutive integers from start; range(5, 3) emits 5, 6, 7, and a count of 0
     * completes at once.
     */
    public static ObservableWrapper<Integer> range(int start, int count) {
        return new ObservableWrapper<>(Observable.range(start, count));
    }

    /**
     * Mutates this wrapper. The first item failing the predicate is not emitted and completes the
     * stream; for 1, 2, 5, 1 with x < 3 the output is 1, 2.
     */
    public ObservableWrapper<T> takeWhile(final Predicate<? super T> predicate) {
        this.observable = observable.takeWhile(predicate);
        return this;
    }

    /**
     * Mutates this wrapper: other is subscribed only if the source completes without emitting any
     * item.
     */
    public ObservableWrapper<T> switchIfEmpty(Observable<? extends T> other) {
        this.observable = observable.switchIfEmpty(other);
        return this;
    }

    /**
     * Seven-item just; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4, T1 item5, T1 item6) {
        return new ObservableWrapper<>(Observable.just(item0, item1, item2, item3, item4, item5, item6));
    }

    /**
     * At most maxConcurrency inner Observables are subscribed at once; with 2, a third outer item
     * waits until one of the first two inners completes.
     */
    public <R> ObservableWrapper<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper, int maxConcurrency) {
        return new ObservableWrapper<>(observable.flatMap(mapper, maxConcurrency));
    }

    /**
     * Maps items, the error and completion each to an Observable and merges them. An error becomes
     * the output of onErrorMapper instead of ending the stream directly.
     */
    public <R> ObservableWrapper<R> flatMap(Function<? super T, ? extends Observable<? extends R>> onNextMapper, Function<? super Throwable, ? extends Observable<? extends R>> onErrorMapper,
            Callable<? extends Observable<? extends R>> onCompleteSupplier) {
        return new ObservableWrapper(observable.flatMap(onNextMapper, onErrorMapper, onCompleteSupplier));
    }

    /**
     * Returns a plain Observable. For every inner item the combiner receives the outer item and
     * that inner item, so an outer a whose inner yields 1, 2 produces combiner(a, 1) and
     * combiner(a, 2).
     */
    public <U, R> Observable<R> flatMap(final Function<? super T, ? extends Observable<? extends U>> mapper, final BiFunction<? super T, ? super U, ? extends R> combiner) {
        return observable.flatMap(mapper, combiner);
    }

    /**
     * Returns a new wrapper; inners run concurrently, so their items may interleave and arrive out
     * of source order.
     */
    public <R> ObservableWrapper<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return new ObservableWrapper<>(observable.flatMap(mapper));
    }

    /**
     * Mutates this wrapper and drops the first count items; skip(2) over 1, 2, 3 emits 3.
     */
    public ObservableWrapper<T> skip(final int count) {
        this.observable = observable.skip(count);
        return this;
    }

    /**
     * The supplier is invoked per subscription; an exception becomes onError, and in RxJava 2 a
     * null return is reported as a NullPointerException error.
     */
    public static <T1> ObservableWrapper<T1> fromCallable(Callable<? extends T1> supplier) {
        return new ObservableWrapper<>(Observable.fromCallable(supplier));
    }

    /**
     * Returns a connectable wrapper; no upstream subscription happens until connect, and items
     * emitted before an observer subscribes are not replayed to it.
     */
    public ConnectableObservableWrap<T> publish() {
        return new ConnectableObservableWrap<>(observable.publish());
    }

    /**
     * The replay buffer is bounded by both size and age; an item leaves once either limit is
     * exceeded.
     */
    public ConnectableObservableWrap<T> replay(int bufferSize, long time, TimeUnit unit) {
        return new ConnectableObservableWrap<>(observable.replay(bufferSize, time, unit));
    }

    /**
     * Seven-source combineLatest returned as a wrapper; no output until every source has emitted
     * once.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, R> ObservableWrapper<R> combineLatest(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Observable<? extends T6> o6, Observable<? extends T7> o7,
            Function7<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends R> combiner) {
        return new ObservableWrapper<>(Observable.combineLatest(o1, o2, o3, o4, o5, o6, o7, combiner));
    }

    /**
     * Returns a new raw wrapper; inside the selector the source is shared and items younger than
     * time are replayed.
     */
    public <R> ObservableWrapper<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, long time, TimeUnit unit, Scheduler scheduler) {
        return new ObservableWrapper(observable.replay(selector, time, unit, scheduler));
    }

    /**
     * Returns a new raw wrapper. When a new source item arrives the previous inner Observable is
     * disposed, so only the latest inner's items get through.
     */
    public <R> ObservableWrapper<R> switchMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return new ObservableWrapper(observable.switchMap(mapper));
    }

    /**
     * Concatenates the inner sources in order, holding any error back until all of them have run.
     */
    @Beta
    public static <T> ObservableWrapper<T> concatDelayError(ObservableSource<? extends ObservableSource<? extends T>> sources) {
        return new ObservableWrapper<>(Observable.concatDelayError(sources));
    }

    /**
     * Eight-item just; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4, T1 item5, T1 item6, T1 item7) {
        return new ObservableWrapper<>(Observable.just(item0, item1, item2, item3, item4, item5, item6, item7));
    }

    /**
     * Mutates this wrapper and drops items emitted during the first time span after subscription.
     */
    public ObservableWrapper<T> skip(long time, TimeUnit unit) {
        this.observable = observable.skip(time, unit);
        return this;
    }

    /**
     * Mutates this wrapper: completes once the time span on the given scheduler has elapsed, or
     * earlier if the source completes.
     */
    public ObservableWrapper<T> take(long time, TimeUnit unit, Scheduler scheduler) {
        this.observable = observable.take(time, unit, scheduler);
        return this;
    }

    /**
     * Inside the selector the source is shared and at most bufferSize latest items are replayed,
     * with replay on the given scheduler.
     */
    public <R> ObservableWrapper<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, int bufferSize, Scheduler scheduler) {
        return new ObservableWrapper<>(observable.replay(selector, bufferSize, scheduler));
    }

    /**
     * Mutates this wrapper; each item is shifted later by the delay on RxJava's default
     * computation scheduler.
     */
    public ObservableWrapper<T> delay(long delay, TimeUnit unit) {
        this.observable = observable.delay(delay, unit);
        return this;
    }

    /**
     * Subscribes to all inner sources at once but buffers so output keeps source order; returned
     * as a new wrapper.
     */
    @Beta
    public <R> ObservableWrapper<R> concatMapEager(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new ObservableWrapper<>(observable.concatMapEager(mapper));
    }

    /**
     * Returns a plain Observable; maxConcurrency caps active inners and prefetch sizes the
     * per-inner buffer.
     */
    @Beta
    public <R> Observable<R> concatMapEager(Function<? super T, ? extends Observable<? extends R>> mapper,
            int maxConcurrency, int prefetch) {
        return observable.concatMapEager(mapper, maxConcurrency, prefetch);
    }

    /**
     * Emits 0, 1, 2, ... on the given scheduler, the first value one period after subscription.
     */
    public static ObservableWrapper<Long> interval(long period, TimeUnit unit, Scheduler scheduler) {
        return new ObservableWrapper<>(Observable.interval(period, unit, scheduler));
    }

    /**
     * Subscribes to all inner sources eagerly and emits their items in source order, buffering
     * later ones.
     */
    @Beta
    public static <T1> ObservableWrapper<T1> concatEager(ObservableSource<? extends ObservableSource<? extends T1>> sources) {
        return new ObservableWrapper<>(Observable.concatEager(sources));
    }

    @Beta
    public static <T1> ObservableWrapper<T1> concatEager(ObservableSource<? extends ObservableSource<? extends T1>> sources, int maxConcurrency, int prefetch) {
        return new ObservableWrapper<>(Observable.concatEager(sources, maxConcurrency, prefetch));
    }

    @Beta
    public static <T1> ObservableWrapper<T1> concatEager(Iterable<? extends ObservableSource<? extends T1>> sources) {
        return new ObservableWrapper<>(Observable.concatEager(sources));
    }

    @Beta
    public static <T1> Observable<T1> concatEager(Iterable<? extends ObservableSource<? extends T1>> sources, int maxConcurrency, int prefetch) {
        return Observable.concatEager(sources, maxConcurrency, prefetch);
    }

    /**
     * Mutates this wrapper, converting the Single back into an Observable. The new chain emits
     * exactly one item at completion: the last source item, or defaultItem if the source was
     * empty.
     */
    public ObservableWrapper<T> last(final T defaultItem) {
        this.observable = observable.last(defaultItem).toObservable();
        return this;
    }

    /**
     * Mutates this wrapper: on completion the handler's Observable decides whether to resubscribe.
     */
    public ObservableWrapper<T> repeatWhen(final Function<? super Observable<Object>, ? extends ObservableSource<?>> handler) {
        this.observable = observable.repeatWhen(handler);
        return this;
    }

    /**
     * Like switchMap, but errors from the source and from inners are held back until everything
     * has finished.
     */
    @Beta
    public <R> ObservableWrapper<R> switchMapDelayError(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return new ObservableWrapper<>(observable.switchMapDelayError(mapper));
    }

    /**
     * Returns a plain Observable; concatenates in order and defers errors to the end.
     */
    @Beta
    public static <T1> Observable<T1> concatDelayError(Observable<? extends Observable<? extends T1>> sources) {
        return Observable.concatDelayError(sources);
    }

    /**
     * tillTheEnd decides whether an inner error waits for all sources or only for the current one
     * to finish.
     */
    @Beta
    public static <T1> Observable<T1> concatDelayError(ObservableSource<? extends ObservableSource<? extends T1>> sources, int prefetch, boolean tillTheEnd) {
        return Observable.concatDelayError(sources, prefetch, tillTheEnd);
    }

    @Beta
    public static <T1> Observable<T1> concatDelayError(Iterable<? extends Observable<? extends T1>> sources) {
        return Observable.concatDelayError(sources);
    }

    /**
     * Mutates this wrapper so signals from several threads are delivered one at a time.
     */
    public ObservableWrapper<T> serialize() {
        this.observable = observable.serialize();
        return this;
    }

    /**
     * The resource and the items share type T1 here. With eager true the disposer runs before the
     * terminal event is passed downstream.
     */
    @Beta
    public static <T1, Resource> ObservableWrapper<T1> using(Callable<? extends T1> resourceSupplier, Function<? super
            T1, ? extends ObservableSource<? extends T1>> sourceSupplier, Consumer<? super T1> disposer,
            boolean eager) {
        return new ObservableWrapper<>(Observable.using(resourceSupplier, sourceSupplier, disposer, eager));
    }

    /**
     * New wrapper; inside the selector items younger than time are replayed.
     */
    public <R> ObservableWrapper<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, long time, TimeUnit unit) {
        return new ObservableWrapper<>(observable.replay(selector, time, unit));
    }

    /**
     * Mutates this wrapper. The value in count is used as a time span in unit: with 5 and SECONDS,
     * only items from the last five seconds before completion are emitted.
     */
    public ObservableWrapper<T> takeLast(long count, TimeUnit unit) {
        this.observable = observable.takeLast(count, unit);
        return this;
    }

    /**
     * Mutates this wrapper; the action runs after onComplete or onError has been passed
     * downstream, not on dispose.
     */
    public ObservableWrapper<T> doAfterTerminate(Action onFinally) {
        this.observable = observable.doAfterTerminate(onFinally);
        return this;
    }

    /**
     * Returns a plain Observable with replay bounded by size and age inside the selector.
     */
    public <R> Observable<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, int bufferSize, long time, TimeUnit unit, Scheduler scheduler) {
        return observable.replay(selector, bufferSize, time, unit, scheduler);
    }

    /**
     * Returns a plain Observable and leaves this wrapper unchanged, unlike the Function overload,
     * which mutates it.
     */
    public Observable<T> onErrorResumeNext(final Observable<? extends T> next) {
        return observable.onErrorResumeNext(next);
    }

    /**
     * Five-item just; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4) {
        return new ObservableWrapper<>(Observable.just(item0, item1, item2, item3, item4));
    }

    /**
     * Splits the stream into consecutive windows of timespan, timed on the given scheduler.
     */
    public Observable<Observable<T>> window(long timespan, TimeUnit unit, Scheduler scheduler) {
        return observable.window(timespan, unit, scheduler);
    }

    public <R> Observable<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector, int bufferSize, long time, TimeUnit unit) {
        return observable.replay(selector, bufferSize, time, unit);
    }

    /**
     * Groups by key and maps each item's value before putting it into its group.
     */
    public <K, R> Observable<GroupedObservable<K, R>> groupBy(Function<? super T, ? extends K> keySelector, Function<? super T, ? extends R> valueSelector) {
        return observable.groupBy(keySelector, valueSelector);
    }

    /**
     * Emits item first, then the source's items.
     */
    public Observable<T> startWith(T item) {
        return observable.startWith(item);
    }

    public Observable<T> startWith(Observable<T> other) {
        return observable.startWith(other);
    }

    public Observable<T> startWith(ObservableSource<? extends T> other) {
        return observable.startWith(other);
    }

    /**
     * Emits the iterable's items in order before the source's items.
     */
    public Observable<T> startWith(Iterable<? extends T> items) {
        return observable.startWith(items);
    }

    /**
     * Inserts a custom operator; the operator's observer wraps the downstream observer.
     */
    public <R> Observable<R> lift(ObservableOperator<? extends R, ? super T> operator) {
        return observable.lift(operator);
    }

    /**
     * Emits the first item in each window and drops the rest until the window ends.
     */
    public Observable<T> throttleFirst(long skipDuration, TimeUnit unit, Scheduler scheduler) {
        return observable.throttleFirst(skipDuration, unit, scheduler);
    }

    /**
     * If the gap between items exceeds timeout, the source is disposed and other takes over
     * instead of an error.
     */
    public Observable<T> timeout(long timeout, TimeUnit timeUnit, Scheduler scheduler, ObservableSource<? extends T> other) {
        return observable.timeout(timeout, timeUnit, scheduler, other);
    }

    public Observable<T> timeout(long timeout, TimeUnit timeUnit, Observable<? extends T> other) {
        return observable.timeout(timeout, timeUnit, other);
    }

    /**
     * Fails with TimeoutException when the first item or the gap between items exceeds timeout.
     */
    public Observable<T> timeout(long timeout, TimeUnit timeUnit) {
        return observable.timeout(timeout, timeUnit);
    }

    /**
     * Each item's indicator Observable sets how long to wait for the next item; on timeout it
     * switches to other.
     */
    public <V> Observable<T> timeout(Function<? super T, ? extends Observable<V>> itemTimeoutIndicator, Observable<? extends T> other) {
        return observable.timeout(itemTimeoutIndicator, other);
    }

    public Observable<T> timeout(long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        return observable.timeout(timeout, timeUnit, scheduler);
    }

    public <V> Observable<T> timeout(Function<? super T, ? extends Observable<V>> itemTimeoutIndicator) {
        return observable.timeout(itemTimeoutIndicator);
    }

    /**
     * Returns a new wrapper; firstTimeoutIndicator bounds the wait for the first item and the
     * per-item function bounds later gaps.
     */
    public <U, V> ObservableWrapper<T> timeout(ObservableSource<? extends Observable<U>> firstTimeoutIndicator,
            Function<? super T, ? extends Observable<V>> itemTimeoutIndicator, Observable<? extends T> other) {
        return new ObservableWrapper<>(observable.timeout(firstTimeoutIndicator, itemTimeoutIndicator, other));
    }

    /**
     * Returns a new wrapper that switches to other when an item's timeout indicator fires first.
     */
    public <U, V> ObservableWrapper<T> timeout(Function<? super T, ? extends ObservableSource<V>> itemTimeoutIndicator, ObservableSource<? extends T> other) {
        return new ObservableWrapper<>(observable.timeout(itemTimeoutIndicator, other));
    }

    /**
     * Like combineLatest over an iterable, but an error is held until all sources have finished.
     */
    public static <T1, R> Observable<R> combineLatestDelayError(Iterable<? extends Observable<? extends T1>> sources, Function<? super Object[], ? extends R> combiner) {
        return Observable.combineLatestDelayError(sources, combiner);
    }

    /**
     * The zipper receives an Object[] holding one item per source, in iteration order.
     */
    @Experimental
    public static <R> Observable<R> zip(Iterable<? extends ObservableSource<? extends R>> sources, Function<? super Object[],
            ? extends R> zipper) {
        return Observable.zip(sources, zipper);
    }

    /**
     * Nine-source zip returned as a plain Observable; the shortest source ends the output.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> Observable<R> zip(ObservableSource<? extends T1> o1,
            ObservableSource<? extends T2> o2,
            ObservableSource<? extends T3> o3,
            ObservableSource<? extends T4> o4, ObservableSource<? extends T5> o5,
            ObservableSource<? extends T6> o6, ObservableSource<? extends T7> o7,
            ObservableSource<? extends T8> o8, ObservableSource<? extends T9> o9,
            Function9<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends R> zipper) {
        return Observable.zip(o1, o2, o3, o4, o5, o6, o7, o8, o9, zipper);
    }

    public static <T1, T2, T3, T4, T5, T6, R> Observable<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4,
            Observable<? extends T5> o5, Observable<? extends T6> o6,
            Function6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> zipper) {
        return Observable.zip(o1, o2, o3, o4, o5, o6, zipper);
    }

    public static <T1, T2, T3, T4, T5, T6, T7, T8, R> Observable<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Observable<? extends T6> o6, Observable<? extends T7> o7,
            Observable<? extends T8> o8,
            Function8<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends R> zipper) {
        return Observable.zip(o1, o2, o3, o4, o5, o6, o7, o8, zipper);
    }

    /**
     * Two-source zip returned as a wrapper; with 1, 2, 3 and a, b the output is (1, a), (2, b).
     */
    public static <T1, T2, R> ObservableWrapper<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return new ObservableWrapper<>(Observable.zip(o1, o2, zipper));
    }

    public static <T1, T2, T3, T4, T5, R> Observable<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> zipper) {
        return Observable.zip(o1, o2, o3, o4, o5, zipper);
    }

    public static <T1, T2, T3, T4, T5, T6, T7, R> ObservableWrapper<R> zip(Observable<? extends T1> o1,
            Observable<? extends T2> o2,
            Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Observable<? extends T6> o6, Observable<? extends T7> o7,
            Function7<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends R> zipper) {
        return new ObservableWrapper<>(Observable.zip(o1, o2, o3, o4, o5, o6, o7, zipper));
    }

    /**
     * Unbounded replay inside the selector, with replay on the given scheduler.
     */
    public <R> Observable<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector,
            Scheduler scheduler) {
        return observable.replay(selector, scheduler);
    }

    /**
     * The consumer receives a Notification for every onNext, onError and onComplete.
     */
    public Observable<T> doOnEach(Consumer<? super Notification<T>> onNotification) {
        return observable.doOnEach(onNotification);
    }

    public Observable<T> doOnEach(Observer<? super T> observer) {
        return observable.doOnEach(observer);
    }

    /**
     * Filters: items that are not instances of clazz are dropped, unlike cast, which fails.
     */
    public <R> Observable<R> ofType(final Class<R> clazz) {
        return observable.ofType(clazz);
    }

    public <K> Observable<GroupedObservable<K, T>> groupBy(Function<? super T, ? extends K> keySelector) {
        return observable.groupBy(keySelector);
    }

    /**
     * Emits the last item seen in each interval, the same as sample.
     */
    public Observable<T> throttleLast(long intervalDuration, TimeUnit unit, Scheduler scheduler) {
        return observable.throttleLast(intervalDuration, unit, scheduler);
    }

    /**
     * Remembers every key seen for the life of the subscription, so memory grows with the number
     * of distinct keys.
     */
    public <U> Observable<T> distinct(Function<? super T, ? extends U> keySelector) {
        return observable.distinct(keySelector);
    }

    /**
     * Emits only when this source emits, combined with other's latest item; source items that
     * arrive before other has emitted once are dropped.
     */
    @Experimental
    public <U, R> Observable<R> withLatestFrom(ObservableSource<? extends U> other,
            BiFunction<? super T, ? super U, ? extends R> combiner) {
        return observable.withLatestFrom(other, combiner);
    }

    @Experimental
    public <T1, T2, T3, T4, R> Observable<R> withLatestFrom(Observable<T1> o1, Observable<T2> o2,
            Observable<T3> o3, Observable<T4> o4,
            Function5<? super T, ? super T1, ? super T2, ? super T3, ? super T4, R> combiner) {
        return observable.withLatestFrom(o1, o2, o3, o4, combiner);
    }

    /**
     * The combiner receives an Object[] with this source's item first, then the latest item from
     * each of others in array order.
     */
    @Experimental
    public <R> Observable<R> withLatestFrom(Observable<?>[] others, Function<? super Object[], R> combiner) {
        return observable.withLatestFrom(others, combiner);
    }

    @Experimental
    public <T1, T2, R> Observable<R> withLatestFrom(
            ObservableSource<T1> source1, ObservableSource<T2> source2,
            Function3<? super T, ? super T1, ? super T2, R> combiner) {
        return observable.withLatestFrom(source1, source2, combiner);
    }

    @Experimental
    public <T1, T2, T3, R> Observable<R> withLatestFrom(
            ObservableSource<T1> source1, ObservableSource<T2> source2, ObservableSource<T3> source3,
            Function4<? super T, ? super T1, ? super T2, ? super T3, R> combiner) {
        return observable.withLatestFrom(source1, source2, source3, combiner);
    }

    @Experimental
    public <T1, T2, R> Observable<R> withLatestFrom(Observable<T1> o1, Observable<T2> o2,
            Function3<? super T, ? super T1, ? super T2, R> combiner) {
        return observable.withLatestFrom(o1, o2, combiner);
    }

    @Experimental
    public <U, R> Observable<R> withLatestFrom(Observable<? extends U> o1, BiFunction<? super T, ? super U, ? extends R> combiner) {
        return observable.withLatestFrom(o1, combiner);
    }

    /**
     * Emits, on completion, at most count items from within the final time span.
     */
    public Observable<T> takeLast(int count, long time, TimeUnit unit, Scheduler scheduler) {
        return observable.takeLast(count, time, unit, scheduler);
    }

    /**
     * Collects every item and emits one List on completion; an empty source yields an empty list.
     */
    public Observable<List<T>> toList() {
        return observable.toList().toObservable();
    }

    /**
     * Returns a new raw wrapper and leaves this one unchanged; the HTTP subscribe methods
     * subscribe through this result.
     */
    public <R> ObservableWrapper<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        return new ObservableWrapper(observable.compose(composer));
    }

    /**
     * Emits a single Boolean after comparing both sequences item by item with equals.
     */
    public static <T> Observable<Boolean> sequenceEqual(
            ObservableSource<? extends T> first,
            ObservableSource<? extends T> second
    ) {
        return Observable.sequenceEqual(first, second).toObservable();
    }

    public static <T> Observable<Boolean> sequenceEqual(
            ObservableSource<? extends T> first, ObservableSource<? extends T> second
            , BiPredicate<? super T, ? super T> comparer) {
        return Observable.sequenceEqual(first, second, comparer).toObservable();
    }

    /**
     * Returns a new wrapper; a new window opens each time boundary emits.
     */
    public <U> ObservableWrapper<Observable<T>> window(Observable<U> boundary) {
        return new ObservableWrapper<>(observable.window(boundary));
    }

    /**
     * Non-overlapping windows of count items; count 2 over 1 to 5 gives windows [1, 2], [3, 4],
     * [5].
     */
    public Observable<Observable<T>> window(int count) {
        return observable.window(count);
    }

    /**
     * A window opens every skip items and holds count; count 2, skip 3 over 1 to 6 gives [1, 2],
     * [4, 5].
     */
    public Observable<Observable<T>> window(int count, int skip) {
        return observable.window(count, skip);
    }

    public Observable<Observable<T>> window(long timespan, TimeUnit unit) {
        return observable.window(timespan, unit);
    }

    /**
     * bufferSize caps how many items each window queues for its subscriber.
     */
    public Observable<Observable<T>> window(long timespan, long timeskip, TimeUnit unit, Scheduler scheduler, int bufferSize) {
        return observable.window(timespan, timeskip, unit, scheduler, bufferSize);
    }

    public Observable<Observable<T>> window(long timespan, long timeskip, TimeUnit unit) {
        return observable.window(timespan, timeskip, unit);
    }

    public Observable<Observable<T>> window(long timespan, TimeUnit unit, int count) {
        return observable.window(timespan, unit, count);
    }

    public Observable<Observable<T>> window(long timespan, long timeskip, TimeUnit unit, Scheduler scheduler) {
        return observable.window(timespan, timeskip, unit, scheduler);
    }

    /**
     * Emits one Long, the number of items, on completion; 0 for an empty source.
     */
    public Observable<Long> count() {
        return observable.count().toObservable();
    }

    /**
     * The first source to signal wins and the others are disposed.
     */
    public static <T1> Observable<T1> amb(Iterable<? extends Observable<? extends T1>> sources) {
        return Observable.amb(sources);
    }

    /**
     * Passes the current chain to the converter and returns its result; this wrapper is unchanged.
     */
    @Experimental
    public <R> R to(Function<? super Observable<T>, R> converter) {
        return observable.to(converter);
    }

    /**
     * Emits the latest source item each time sampler emits, if a new one arrived since the last
     * sample.
     */
    public <U> Observable<T> sample(Observable<U> sampler) {
        return observable.sample(sampler);
    }

    /**
     * Flattens each item's Iterable in order.
     */
    public <R> Observable<R> concatMapIterable(Function<? super T, ? extends Iterable<? extends R>> mapper) {
        return observable.concatMapIterable(mapper);
    }

    /**
     * Merges the inner Observables; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> merge(Observable<? extends Observable<? extends T1>> sources) {
        return new ObservableWrapper<>(Observable.merge(sources));
    }

    public static <T1> Observable<T1> merge(Iterable<? extends ObservableSource<? extends T1>> sources) {
        return Observable.merge(sources);
    }

    public static <T1> Observable<T1> merge(ObservableSource<? extends ObservableSource<? extends T1>> sources) {
        return Observable.merge(sources);
    }

    /**
     * At most maxConcurrency inner sources are subscribed at once.
     */
    public static <T1> Observable<T1> merge(Observable<? extends Observable<? extends T1>> sources, int maxConcurrency) {
        return Observable.merge(sources, maxConcurrency);
    }

    public static <T1> Observable<T1> merge(ObservableSource<? extends ObservableSource<? extends T1>> sources, int maxConcurrency) {
        return Observable.merge(sources, maxConcurrency);
    }

    public static <T1> Observable<T1> merge(Observable<? extends T1> source1, Observable<? extends T1> source2, Observable<? extends T1> source3) {
        return Observable.merge(source1, source2, source3);
    }

    public static <T1> Observable<T1> merge(Observable<? extends T1> source1, Observable<? extends T1> source2,
            Observable<? extends T1> source3, Observable<? extends T1> source4) {
        return Observable.merge(source1, source2, source3, source4);
    }

    public static <T1> Observable<T1> merge(ObservableSource<? extends T1> source1, ObservableSource<? extends T1> source2,
            ObservableSource<? extends T1> source3, ObservableSource<? extends T1> source4) {
        return Observable.merge(source1, source2, source3, source4);
    }

    /**
     * Merges an iterable of sources with a concurrency cap; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> merge(Iterable<? extends Observable<? extends T1>> sources, int maxConcurrency) {
        return new ObservableWrapper<>(Observable.merge(sources, maxConcurrency));
    }

    /**
     * Two-source merge returned as a wrapper; items interleave as they arrive.
     */
    public static <T> ObservableWrapper<T> merge(Observable<? extends T> source1, Observable<? extends T> source2) {
        return new ObservableWrapper<>(Observable.merge(source1, source2));
    }

    public static <T> ObservableWrapper<T> merge(
            ObservableSource<? extends T> source1,
            ObservableSource<? extends T> source2, ObservableSource<? extends T> source3) {
        return new ObservableWrapper<>(Observable.merge(source1, source2, source3));
    }

    /**
     * Emits the first count items, then completes and disposes the source.
     */
    public Observable<T> take(int count) {
        return observable.take(count);
    }

    /**
     * The source is subscribed once, on the first subscriber, and everything is kept and replayed
     * to later subscribers.
     */
    public Observable<T> cache() {
        return observable.cache();
    }

    /**
     * Drops items emitted during the final time span before completion, delaying others by that
     * span.
     */
    public Observable<T> skipLast(long time, TimeUnit unit, Scheduler scheduler) {
        return observable.skipLast(time, unit, scheduler);
    }

    /**
     * Four-item just; returned as a plain Observable, not a wrapper.
     */
    public static <T1> Observable<T1> just(T1 item0, T1 item1, T1 item2, T1 item3) {
        return Observable.just(item0, item1, item2, item3);
    }

    /**
     * Emits 0, 1, 2, ... starting after initialDelay, then every period.
     */
    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return Observable.interval(initialDelay, period, unit, scheduler);
    }

    /**
     * Returns a plain Observable; with delayError true an error waits until queued items are
     * delivered.
     */
    public Observable<T> observeOn(Scheduler scheduler, boolean delayError) {
        return observable.observeOn(scheduler, delayError);
    }

    /**
     * Drops an item when the comparer says it equals the previous one.
     */
    @Beta
    public Observable<T> distinctUntilChanged(BiPredicate<? super T, ? super T> comparer) {
        return observable.distinctUntilChanged(comparer);
    }

    /**
     * Drops only consecutive repeats: 1, 1, 2, 1 becomes 1, 2, 1.
     */
    public Observable<T> distinctUntilChanged() {
        return observable.distinctUntilChanged();
    }

    public <U> Observable<T> distinctUntilChanged(Function<? super T, ? extends U> keySelector) {
        return observable.distinctUntilChanged(keySelector);
    }

    /**
     * Pairs each item with the time read from scheduler when it arrives.
     */
    public Observable<Timed<T>> timestamp(Scheduler scheduler) {
        return observable.timestamp(scheduler);
    }

    /**
     * Emits every element of each item's Iterable.
     */
    public <R> Observable<R> flatMapIterable(Function<? super T, ? extends Iterable<? extends R>> mapper) {
        return observable.flatMapIterable(mapper);
    }

    /**
     * other is subscribed only after this source completes, so an endless source never reaches it.
     */
    public Observable<T> concatWith(Observable<? extends T> other) {
        return observable.concatWith(other);
    }

    /**
     * Nine-source combineLatest; no output until every source has emitted once.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> Observable<R> combineLatest(Observable<? extends T1> o1,
            Observable<? extends T2> o2, Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Observable<? extends T6> o6, Observable<? extends T7> o7,
            Observable<? extends T8> o8, Observable<? extends T9> o9, Function9<? super T1,
            ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends
            R> combiner) {
        return Observable.combineLatest(o1, o2, o3, o4, o5, o6, o7, o8, o9, combiner);
    }

    /**
     * Emits the first item or defaultItem if the source is empty, then completes.
     */
    public Observable<T> first(final T defaultItem) {
        return observable.first(defaultItem).toObservable();
    }

    /**
     * Builds the map from mapSupplier; a key's values collect in arrival order and the map is
     * emitted on completion.
     */
    public <K, V> Observable<Map<K, Collection<V>>> toMultimap(Function<? super T, ? extends K> keySelector, Function<? super T, ? extends V> valueSelector, Callable<Map<K, Collection<V>>> mapSupplier) {
        return observable.toMultimap(keySelector, valueSelector, mapSupplier).toObservable();
    }

    /**
     * collectionFactory creates the Collection per key; returned as a new wrapper.
     */
    public <K, V> ObservableWrapper<Map<K, Collection<V>>> toMultimap(Function<? super T, ? extends K> keySelector,
            Function<? super T, ? extends V> valueSelector, Callable<? extends Map<K, Collection<V>>> mapSupplier, Function<? super K, ? extends Collection<? super V>> collectionFactory) {
        return new ObservableWrapper<>(observable.toMultimap(keySelector, valueSelector, mapSupplier, collectionFactory).toObservable());
    }

    /**
     * Values are the source items themselves, grouped by key; returned as a new wrapper.
     */
    public <K> ObservableWrapper<Map<K, Collection<T>>> toMultimap(final Function<? super T, ? extends K> keySelector) {
        return new ObservableWrapper<>(observable.toMultimap(keySelector).toObservable());
    }

    /**
     * Nine-item just; returned as a plain Observable.
     */
    public static <T1> Observable<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4, T1 item5, T1 item6, T1
            item7, T1 item8) {
        return Observable.just(item0, item1, item2, item3, item4, item5, item6, item7, item8);
    }

    /**
     * Resubscribes on every error without limit.
     */
    public Observable<T> retry() {
        return observable.retry();
    }

    /**
     * The predicate receives the attempt count and the error; returning false passes the error on.
     */
    public Observable<T> retry(
            final BiPredicate<? super Integer, ? super Throwable> predicate) {
        return observable.retry(predicate);
    }

    /**
     * Mutates this wrapper. retry(2) allows at most three subscriptions; the third error reaches
     * the subscriber.
     */
    public ObservableWrapper<T> retry(long times) {
        this.observable = this.observable.retry(times);
        return this;
    }

    /**
     * Pairs items with other's by position and ends with the shorter one.
     */
    public <T2, R> Observable<R> zipWith(Observable<? extends T2> other,
                                         BiFunction<? super T, ? super T2, ? extends R> zipper) {
        return observable.zipWith(other, zipper);
    }

    /**
     * Fails with ClassCastException as onError on the first item that is not a clazz instance.
     */
    public <R> Observable<R> cast(final Class<R> clazz) {
        return observable.cast(clazz);
    }

    public static <T1, T2, T3, T4, T5, T6, T7, T8, R> Observable<R> combineLatest(Observable<? extends T1> o1,
                                                                                  Observable<? extends T2> o2,
                                                                                  Observable<? extends T3> o3,
                                                                                  Observable<? extends T4> o4, Observable<? extends T5> o5,
                                                                                  Observable<? extends T6> o6, Observable<? extends T7> o7,
                                                                                  Observable<? extends T8> o8,
                                                                                  Function8<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7,
                                                                                          ? super T8, ? extends R> combiner) {
        return Observable.combineLatest(o1, o2, o3, o4, o5, o6, o7, o8, combiner);
    }

    /**
     * Emits defaultItem only if the source completes without items.
     */
    public Observable<T> defaultIfEmpty(final T defaultItem) {
        return observable.defaultIfEmpty(defaultItem);
    }

    public static <T1> Observable<T1> empty() {
        return Observable.empty();
    }

    /**
     * Completes after the time span or when the source completes, whichever comes first.
     */
    public Observable<T> take(long time, TimeUnit unit) {
        return observable.take(time, unit);
    }

    public static Observable<Long> interval(long period, TimeUnit unit) {
        return Observable.interval(period, unit);
    }

    /**
     * Switches to each newest inner source, holding errors until all have finished.
     */
    @Beta
    public static <T1> Observable<T1> switchOnNextDelayError(Observable<? extends Observable<? extends T1>>
            sources) {
        return Observable.switchOnNextDelayError(sources);
    }

    /**
     * Subscribes to sources one after another in iteration order.
     */
    public static <T1> Observable<T1> concat(Iterable<? extends ObservableSource<? extends T1>> sources) {
        return Observable.concat(sources);
    }

    public static <T1> Observable<T1> concat(ObservableSource<? extends ObservableSource<? extends T1>> sources) {
        return Observable.concat(sources);
    }

    /**
     * source2 is subscribed only after source1 completes.
     */
    public static <T1> Observable<T1> concat(Observable<? extends T1> source1, Observable<? extends T1> source2) {
        return Observable.concat(source1, source2);
    }

    public static <T1> Observable<T1> concat(Observable<? extends Observable<? extends T1>> sources) {
        return Observable.concat(sources);
    }

    public static <T1> Observable<T1> concat(Observable<? extends T1> source1, Observable<? extends T1> source2,
            Observable<? extends T1> source3, Observable<? extends T1> source4) {
        return Observable.concat(source1, source2, source3, source4);
    }

    public static <T1> Observable<T1> concat(Observable<? extends T1> source1, Observable<? extends T1> source2, Observable<? extends T1> source3) {
        return Observable.concat(source1, source2, source3);
    }

    /**
     * Emits nothing and never terminates.
     */
    public static <T1> Observable<T1> never() {
        return Observable.never();
    }

    /**
     * Emits the seed first, then each running result; seed 0 with addition over 1, 2, 3 gives 0,
     * 1, 3, 6.
     */
    public <R> Observable<R> scan(R initialValue, BiFunction<R, ? super T, R> accumulator) {
        return observable.scan(initialValue, accumulator);
    }

    /**
     * Resumes with next only for an Exception; other Throwables still pass as errors.
     */
    public Observable<T> onExceptionResumeNext(final Observable<? extends T> next) {
        return observable.onExceptionResumeNext(next);
    }

    /**
     * Emits the one item, or defaultItem if empty; more than one item ends in an error.
     */
    public Observable<T> single(T defaultItem) {
        return observable.single(defaultItem).toObservable();
    }

    /**
     * Subscribes for items only; no Disposable is handed back, so the subscription ends only when
     * the source terminates.
     */
    public void forEach(Consumer<? super T> onNext) {
        observable.forEach(onNext);
    }

    /**
     * Builds one map emitted on completion; for a repeated key the later value replaces the
     * earlier one.
     */
    public <K, V> Observable<Map<K, V>> toMap(Function<? super T, ? extends K> keySelector, Function<? super T, ? extends V> valueSelector, Callable<? extends Map<K, V>> mapSupplier) {
        return observable.toMap(keySelector, valueSelector, mapSupplier).toObservable();
    }

    public static <T1, T2, T3, T4, T5, T6, R> Observable<R> combineLatest(Observable<? extends T1> o1,
                                                                          Observable<? extends T2> o2, Observable<? extends T3> o3,
                                                                          Observable<? extends T4> o4, Observable<? extends T5> o5,
                                                                          Observable<? extends T6> o6, Function6<? super T1, ? super T2, ? super T3, ? super T4, ?
                                                                                  super T5, ? super T6, ? extends R> combiner) {
        return Observable.combineLatest(o1, o2, o3, o4, o5, o6, combiner);
    }

    /**
     * Returns the raw ConnectableObservable, not a wrapper; at most bufferSize items are replayed.
     */
    public ConnectableObservable<T> replay(int bufferSize) {
        return observable.replay(bufferSize);
    }

    public Observable<T> skipLast(long time, TimeUnit unit) {
        return observable.skipLast(time, unit);
    }

    /**
     * Concatenates inners in order, holding errors until all have run.
     */
    @Beta
    public <R> Observable<R> concatMapDelayError(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return observable.concatMapDelayError(mapper);
    }

    /**
     * Pairs each item with the time since the previous one, measured on scheduler.
     */
    public Observable<Timed<T>> timeInterval(Scheduler scheduler) {
        return observable.timeInterval(scheduler);
    }

    /**
     * Subscription waits for subscriptionDelay, then each item waits for its own itemDelay source.
     */
    public <U, V> Observable<T> delay(ObservableSource<U> subscriptionDelay, Function<? super T, ? extends
            ObservableSource<V>> itemDelay) {
        return observable.delay(subscriptionDelay, itemDelay);
    }

    /**
     * Subscribes to the source only after the delay on scheduler.
     */
    public Observable<T> delaySubscription(long delay, TimeUnit unit, Scheduler scheduler) {
        return observable.delaySubscription(delay, unit, scheduler);
    }

    /**
     * Drops items emitted during the first time span, timed on scheduler.
     */
    public Observable<T> skip(long time, TimeUnit unit, Scheduler scheduler) {
        return observable.skip(time, unit, scheduler);
    }

    /**
     * Collects all items and emits one list sorted with comparator on completion.
     */
    public Observable<List<T>> toSortedList(Comparator<? super T> comparator) {
        return observable.toSortedList(comparator).toObservable();
    }

    @Beta
    public Observable<List<T>> toSortedList(final Comparator<? super T> comparator, int initialCapacity) {
        return observable.toSortedList(comparator, initialCapacity).toObservable();
    }

    @Beta
    public Observable<List<T>> toSortedList(int initialCapacity) {
        return observable.toSortedList(initialCapacity).toObservable();
    }

    /**
     * Natural-order sorted list, returned as a new wrapper.
     */
    public ObservableWrapper<List<T>> toSortedList() {
        return new ObservableWrapper<>(observable.toSortedList().toObservable());
    }

    /**
     * Emits the last item in each interval.
     */
    public Observable<T> throttleLast(long intervalDuration, TimeUnit unit) {
        return observable.throttleLast(intervalDuration, unit);
    }

    /**
     * Three-item just; returned as a plain Observable.
     */
    public static <T1> Observable<T1> just(T1 item0, T1 item1, T1 item2) {
        return Observable.just(item0, item1, item2);
    }

    /**
     * Turns each signal, including the terminal one, into a Notification item.
     */
    public Observable<Notification<T>> materialize() {
        return observable.materialize();
    }

    /**
     * Returns a plain Observable; the consumer runs when an observer subscribes.
     */
    public Observable<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        return observable.doOnSubscribe(onSubscribe);
    }

    /**
     * The action runs just before onComplete or onError is passed downstream.
     */
    public Observable<T> doOnTerminate(final Action onTerminate) {
        return observable.doOnTerminate(onTerminate);
    }

    /**
     * Combines items whose duration windows overlap, using leftEnd and rightEnd to close them.
     */
    public <TRight, TLeftDuration, TRightDuration, R>
    Observable<R> join(Observable<TRight> other, Function<T, Observable<TLeftDuration>> leftEnd, Function<TRight, Observable<TRightDuration>> rightEnd, BiFunction<T, TRight, R> resultSelector) {
        return observable.join(other, leftEnd, rightEnd, resultSelector);
    }

    public Observable<T> doOnError(Consumer<? super Throwable> onError) {
        return observable.doOnError(onError);
    }

    /**
     * Emits false and stops at the first item failing the predicate; true on completion otherwise,
     * including for an empty source.
     */
    public Observable<Boolean> all(Predicate<? super T> predicate) {
        return observable.all(predicate).toObservable();
    }

    /**
     * Like cache, with initialCapacity sizing the first internal buffer.
     */
    public Observable<T> cacheWithInitialCapacity(int initialCapacity) {
        return observable.cacheWithInitialCapacity(initialCapacity);
    }

    /**
     * Lists of count items; count 2 over 1 to 5 gives [1, 2], [3, 4], [5].
     */
    public Observable<List<T>> buffer(int count) {
        return observable.buffer(count);
    }

    /**
     * Mutates this wrapper; the handler's Observable decides whether to resubscribe after an
     * error.
     */
    public ObservableWrapper<T> retryWhen(
            final Function<? super Observable<? extends Throwable>, ? extends Observable<?>> handler) {
        this.observable = observable.retryWhen(handler);
        return this;
    }

    /**
     * times is the total number of subscriptions: repeat(2) over 1, 2 emits 1, 2, 1, 2.
     */
    public Observable<T> repeat(long times) {
        return observable.repeat(times);
    }

    /**
     * Mutates this wrapper and resubscribes on every completion without limit.
     */
    public ObservableWrapper<T> repeat() {
        this.observable = observable.repeat();
        return this;
    }

    /**
     * Five-source combineLatest; no output until every source has emitted once.
     */
    public static <T1, T2, T3, T4, T5, R> Observable<R> combineLatest(Observable<? extends T1> o1,
            Observable<? extends T2> o2, Observable<? extends T3> o3,
            Observable<? extends T4> o4, Observable<? extends T5> o5,
            Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> combiner) {
        return Observable.combineLatest(o1, o2, o3, o4, o5, combiner);
    }

    /**
     * Drops items while the predicate holds; from the first failing item on, all pass.
     */
    public Observable<T> skipWhile(final Predicate<? super T> predicate) {
        return observable.skipWhile(predicate);
    }

    /**
     * Ten-item just; returned as a plain Observable.
     */
    public static <T1> Observable<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4, T1 item5,
                                           T1 item6, T1 item7, T1 item8, T1 item9) {
        return Observable.just(item0, item1, item2, item3, item4, item5, item6, item7, item8, item9);
    }

    /**
     * Remembers every item seen, so memory grows with the number of distinct items.
     */
    public Observable<T> distinct() {
        return observable.distinct();
    }

    /**
     * The supplier runs per subscription, so each subscriber gets a fresh source.
     */
    public static <T1> Observable<T1> defer(Callable<? extends ObservableSource<? extends T1>> supplier) {
        return Observable.defer(supplier);
    }

    /**
     * Emits the first item, then each running result; addition over 1, 2, 3 gives 1, 3, 6.
     */
    public Observable<T> scan(BiFunction<T, T, T> accumulator) {
        return observable.scan(accumulator);
    }

    /**
     * A buffer starts every timeskip and collects for timespan; overlapping when timeskip is
     * shorter.
     */
    public Observable<List<T>> buffer(long timespan, long timeskip, TimeUnit unit) {
        return observable.buffer(timespan, timeskip, unit);
    }

    /**
     * Emits only the final accumulated value on completion; an empty source emits the seed.
     */
    public <R> Observable<R> reduce(R seed, BiFunction<R, ? super T, R> reducer) {
        return observable.reduce(seed, reducer).toObservable();

    }

    public Observable<T> delay(long delay, TimeUnit unit, Scheduler scheduler) {
        return observable.delay(delay, unit, scheduler);
    }

    /**
     * Each opening item starts a buffer closed by the Observable its selector returns.
     */
    public <TOpening, TClosing> Observable<List<T>> buffer(
            Observable<? extends TOpening> bufferOpenings,
            Function<? super TOpening, ? extends Observable<? extends TClosing>> bufferClosingSelector) {
        return observable.buffer(bufferOpenings, bufferClosingSelector);
    }

    /**
     * Emits a buffer when timespan passes or count items are collected, whichever is first.
     */
    public Observable<List<T>> buffer(long timespan, TimeUnit unit, int count) {
        return observable.buffer(timespan, unit, count);
    }

    /**
     * Emits the collected items each time boundary emits.
     */
    public <B> Observable<List<T>> buffer(Observable<B> boundary) {
        return observable.buffer(boundary);
    }

    public <B> Observable<List<T>> buffer(Observable<B> boundary, int initialCapacity) {
        return observable.buffer(boundary, initialCapacity);
    }

    public Observable<List<T>> buffer(long timespan, TimeUnit unit, Scheduler scheduler) {
        return observable.buffer(timespan, unit, scheduler);
    }

    /**
     * Time-based overlapping buffers on scheduler; returned as a new wrapper.
     */
    public ObservableWrapper<List<T>> buffer(long timespan, long timeskip, TimeUnit unit, Scheduler scheduler) {
        return new ObservableWrapper<>(observable.buffer(timespan, timeskip, unit, scheduler));
    }

    /**
     * A buffer starts every skip items and holds count: count 3, skip 2 over 1 to 5 gives [1, 2,
     * 3], [3, 4, 5], [5].
     */
    public Observable<List<T>> buffer(int count, int skip) {
        return observable.buffer(count, skip);
    }

    /**
     * Consecutive buffers of timespan each; returned as a new wrapper.
     */
    public ObservableWrapper<List<T>> buffer(long timespan, TimeUnit unit) {
        return new ObservableWrapper<>(observable.buffer(timespan, unit));
    }

    /**
     * The resultSelector gets the source item and each element of its Iterable.
     */
    public <U, V> Observable<V> flatMapIterable(Function<? super T, ? extends Iterable<? extends U>> mapper,
            BiFunction<? super T, ? super U, ? extends V> resultSelector) {
        return observable.flatMapIterable(mapper, resultSelector);
    }

    /**
     * Four-source combineLatest; no output until every source has emitted once.
     */
    public static <T1, T2, T3, T4, R> Observable<R> combineLatest(Observable<? extends T1> o1,
                                                                  Observable<? extends T2> o2, Observable<? extends T3> o3,
                                                                  Observable<? extends T4> o4,
                                                                  Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> combiner) {
        return Observable.combineLatest(o1, o2, o3, o4, combiner);
    }

    /**
     * Emits an item only after timeout passes on scheduler with no newer item.
     */
    public Observable<T> debounce(long timeout, TimeUnit unit, Scheduler scheduler) {
        return observable.debounce(timeout, unit, scheduler);
    }

    /**
     * Single-item wrapper; RxJava 2 rejects a null item.
     */
    public static <T1> ObservableWrapper<T1> just(T1 item) {
        return new ObservableWrapper<>(Observable.just(item));
    }

    /**
     * Emits the iterable's elements in order; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> fromIterable(Iterable<? extends T1> values) {
        return new ObservableWrapper<>(Observable.fromIterable(values));
    }

    public Observable<T> delaySubscription(long delay, TimeUnit unit) {
        return observable.delaySubscription(delay, unit);
    }

    public static <T1> Observable<T1> error(Throwable exception) {
        return Observable.error(exception);
    }

    /**
     * Mutates this wrapper. With a 300 ms timeout and items at 0, 100 and 600 ms, the 100 ms item
     * is emitted at 400 ms and the 600 ms item at 900 ms.
     */
    public ObservableWrapper<T> debounce(long timeout, TimeUnit unit) {
        this.observable = this.observable.debounce(timeout, unit);
        return this;
    }

    /**
     * Replaces an error with one item from resumeFunction, then completes.
     */
    public Observable<T> onErrorReturn(Function<? super Throwable, ? extends T> resumeFunction) {
        return observable.onErrorReturn(resumeFunction);
    }

    /**
     * Drops source items until other emits.
     */
    public <U> Observable<T> skipUntil(Observable<U> other) {
        return observable.skipUntil(other);
    }

    /**
     * Emits true as soon as an equal item is seen, otherwise false on completion.
     */
    public Observable<Boolean> contains(Object element) {
        return observable.contains(element).toObservable();
    }

    public <R> Observable<R> replay(final Function<? super Observable<T>, ? extends Observable<R>> selector) {
        return observable.replay(selector);
    }

    /**
     * Mutates this wrapper, unlike the Observable overload; the function picks the fallback from
     * the error.
     */
    public ObservableWrapper<T> onErrorResumeNext(final Function<? super Throwable, ? extends Observable<? extends T>> resumeFunction) {
        this.observable = observable.onErrorResumeNext(resumeFunction);
        return this;
    }

    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return Observable.interval(initialDelay, period, unit);
    }

    /**
     * Source items must be Notification objects; they are turned back into signals.
     */
    public <T2> Observable<T2> dematerialize() {
        return observable.dematerialize();
    }

    /**
     * Pairs each left item with an Observable of right items whose windows overlap it.
     */
    public <T2, D1, D2, R> Observable<R> groupJoin(Observable<T2> other,
                                                   Function<? super T, ? extends Observable<D1>> leftEnd
            , Function<? super T2, ? extends Observable<D2>> rightEnd, BiFunction<? super T, ? super
            Observable<T2>, ? extends R> resultSelector) {
        return observable.groupJoin(other, leftEnd, rightEnd, resultSelector);
    }

    /**
     * Whichever of this and other signals first wins; the loser is disposed.
     */
    public Observable<T> ambWith(
            Observable<? extends T> other) {
        return observable.ambWith(other);
    }

    /**
     * Same as debounce: emits an item only after timeout passes with no newer item.
     */
    public Observable<T> throttleWithTimeout(long timeout, TimeUnit unit, Scheduler scheduler) {
        return observable.throttleWithTimeout(timeout, unit, scheduler);
    }

    /**
     * Each item is held until its own delay source signals.
     */
    public <U> Observable<T> delay(Function<? super T, ? extends Observable<U>> itemDelay) {
        return observable.delay(itemDelay);
    }

    /**
     * Returns the raw ConnectableObservable; replays items younger than time.
     */
    public ConnectableObservable<T> replay(long time, TimeUnit unit) {
        return observable.replay(time, unit);
    }

    /**
     * Emits 0L once after the delay on scheduler, then completes; returned as a wrapper.
     */
    public static ObservableWrapper<Long> timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return new ObservableWrapper<>(Observable.timer(delay, unit, scheduler));
    }

    /**
     * Emits 0L once after the delay on RxJava's default computation scheduler; retryWithDelay
     * relies on it.
     */
    @Deprecated
    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }

    /**
     * Six-item just; returned as a plain Observable.
     */
    public static <T1> Observable<T1> just(T1 item0, T1 item1, T1 item2, T1 item3, T1 item4, T1 item5) {
        return Observable.just(item0, item1, item2, item3, item4, item5);
    }

    /**
     * Keeps the last count items and emits them on completion.
     */
    public Observable<T> takeLast(int count) {
        return observable.takeLast(count);
    }

    /**
     * Emits the item at index; if the source has fewer items it completes without emitting.
     */
    public Observable<T> elementAt(int index) {
        return observable.elementAt(index).toObservable();
    }

    /**
     * Returns the raw ConnectableObservable, bounded by size and age.
     */
    public ConnectableObservable<T> replay(int bufferSize,
                                           long time, TimeUnit unit, Scheduler scheduler) {
        return observable.replay(bufferSize, time, unit, scheduler);
    }

    /**
     * Shares one upstream subscription among current subscribers; it is dropped when the last one
     * disposes.
     */
    public Observable<T> share() {
        return observable.share();
    }

    /**
     * Emits one Boolean: true if the source completed without items.
     */
    public Observable<Boolean> isEmpty() {
        return observable.isEmpty().toObservable();
    }

    public Observable<T> throttleWithTimeout(long timeout, TimeUnit unit) {
        return observable.throttleWithTimeout(timeout, unit);
    }

    /**
     * Drops the last count items; each item is held until count more have arrived.
     */
    public Observable<T> skipLast(int count) {
        return observable.skipLast(count);
    }

    /**
     * The item matching the predicate is emitted and then the stream completes, unlike takeWhile,
     * which drops it.
     */
    public Observable<T> takeUntil(final Predicate<? super T> stopPredicate) {
        return observable.takeUntil(stopPredicate);
    }

    /**
     * Completes as soon as other emits.
     */
    public <E> Observable<T> takeUntil(final Observable<? extends E> other) {
        return observable.takeUntil(other);
    }

    /**
     * Merges sources, holding any error until all have finished; returned as a wrapper.
     */
    public static <T1> ObservableWrapper<T1> mergeDelayError(Iterable<? extends Observable<? extends T1>> sources) {
        return new ObservableWrapper<>(Observable.mergeDelayError(sources));
    }

    public static <T1> Observable<T1> mergeDelayError(Observable<? extends T1> source1, Observable<? extends T1> source2) {
        return Observable.mergeDelayError(source1, source2);
    }

    public static <T1> Observable<T1> mergeDelayError(Iterable<? extends Observable<? extends T1>> sources,
                                                      int maxConcurrency) {
        return Observable.mergeDelayError(sources, maxConcurrency);
    }

    public static <T1> ObservableWrapper<T1> mergeDelayError(Observable<? extends T1> source1, Observable<? extends T1> source2,
            Observable<? extends T1> source3, Observable<? extends T1> source4) {
        return new ObservableWrapper<>(Observable.mergeDelayError(source1, source2, source3, source4));
    }

    /**
     * Delay-error merge with at most maxConcurrency inners subscribed at once; returned as a
     * wrapper.
     */
    @Beta
    public static <T1> ObservableWrapper<T1> mergeDelayError(Observable<? extends Observable<? extends T1>> sources,
            int maxConcurrency) {
        return new ObservableWrapper<>(Observable.mergeDelayError(sources, maxConcurrency));
    }

    public static <T1> Observable<T1> mergeDelayError(Observable<? extends Observable<? extends T1>> sources) {
        return Observable.mergeDelayError(sources);
    }

    public static <T1> Observable<T1> mergeDelayError(Observable<? extends T1> source1, Observable<? extends T1> source2,
            Observable<? extends T1> source3) {
        return Observable.mergeDelayError(source1, source2, source3);
    }

    /**
     * Returns a plain Observable and leaves this wrapper unchanged.
     */
    public Observable<T> filter(Predicate<? super T> predicate) {
        return observable.filter(predicate);
    }


    /**
     * Returns a new raw wrapper holding the filtered chain; this wrapper is unchanged.
     */
    public ObservableWrapper filter_Wrapper(Predicate<? super T> predicate) {
        return new ObservableWrapper<>(observable.filter(predicate));
    }

    /**
     * Switches to each newest inner source, disposing the previous one.
     */
    public static <T1> Observable<T1> switchOnNext(Observable<? extends Observable<? extends T1>>
            sources) {
        return Observable.switchOnNext(sources);
    }

    /**
     * Emits the final value on completion; an empty source completes without emitting.
     */
    public Observable<T> reduce(BiFunction<T, T, T> reducer) {
        return observable.reduce(reducer).toObservable();
    }

    /**
     * Mutates this wrapper; disposal of upstream runs on scheduler.
     */
    public ObservableWrapper<T> unsubscribeOn(Scheduler scheduler) {
        this.observable = this.observable.unsubscribeOn(scheduler);
        return this;
    }

    /**
     * Pairs items with the iterable's elements by position and ends at the shorter one.
     */
    public <T2, R> Observable<R> zipWith(Iterable<? extends T2> other,
                                         BiFunction<? super T, ? super T2, ? extends R> zipper) {
        return observable.zipWith(other, zipper);
    }

    /**
     * Returns a new wrapper and leaves this one unchanged; in RxJava 2 a null mapper result
     * becomes a NullPointerException error.
     */
    public <R> ObservableWrapper<R> map(Function<? super T, ? extends R> mapper) {
        return new ObservableWrapper<>(observable.map(mapper));
    }

    public Observable<Timed<T>> timeInterval() {
        return observable.timeInterval();
    }

    /**
     * With a 1 s window and items at 0, 0.5 and 1.2 s, the 0 and 1.2 s items pass.
     */
    public Observable<T> throttleFirst(long windowDuration, TimeUnit unit) {
        return observable.throttleFirst(windowDuration, unit);
    }

    /**
     * Subscribes to the source once subscriptionIndicator emits or completes.
     */
    public <U> Observable<T> delaySubscription(ObservableSource<U> subscriptionIndicator) {
        return observable.delaySubscription(subscriptionIndicator);
    }

    /**
     * Two-source combineLatest; no output until both have emitted once.
     */
    public static <T1, T2, R> Observable<R> combineLatest(Observable<? extends T1> o1,
                                                          Observable<? extends T2> o2,
                                                          BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return Observable.combineLatest(o1, o2, combiner);
    }

    /**
     * On completion emits at most count items from the final time span.
     */
    public Observable<T> takeLast(int count, long time, TimeUnit unit) {
        return observable.takeLast(count, time, unit);
    }

    /**
     * Returns a plain Observable with full control of error ordering and queue size.
     */
    public Observable<T> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        return observable.observeOn(scheduler, delayError, bufferSize);
    }

    /**
     * Emits the latest item in each period on scheduler; items superseded within a period are
     * dropped.
     */
    public Observable<T> sample(long period, TimeUnit unit, Scheduler scheduler) {
        return observable.sample(period, unit, scheduler);
    }

    /**
     * Pairs each item with the current time.
     */
    public Observable<Timed<T>> timestamp() {
        return observable.timestamp();
    }

    /**
     * Mutates this wrapper; with several subscribeOn calls the one closest to the source decides
     * where subscription runs.
     */
    public ObservableWrapper<T> subscribeOn(Scheduler scheduler) {
        this.observable = observable.subscribeOn(scheduler);
        return this;
    }

    /**
     * The combiner receives an Object[] with the latest item of each source in iteration order.
     */
    public static <T1, R> Observable<R> combineLatest(
            Iterable<? extends ObservableSource<? extends T1>> sources, Function<? super Object[], ? extends R>
            combiner) {
        return Observable.combineLatest(sources, combiner);
    }


    /**
     * Retries are added before RxSchedulers.io_main() is composed, so resubscriptions happen in
     * the retried source beneath that transformer. With times 3 and delayMils 500 there are up to
     * four attempts, each retry 500 ms after a failure. The callback's error consumer receives the
     * final error only when non-null; this wrapper's chain is unchanged.
     */
    public Disposable autoRetryHttpUi(final int times, final int delayMils, final NetRxCallback<? super T>
            httpSubscriber) {
        if (httpSubscriber.getErrorConsumer() != null) {
            return this.retryWithDelay(times, delayMils).compose(RxSchedulers.io_main()).subscribe(httpSubscriber, httpSubscriber.getErrorConsumer());
        }
        return this.retryWithDelay(times, delayMils).compose(RxSchedulers.io_main()).subscribe(httpSubscriber);
    }

    // Resubscribes after an error, waiting delayMils each time, at most times retries.
    public Observable<T> retryWithDelay(final int times, final int delayMils) {

        // RxJava calls this handler per subscription. Each item the returned Observable emits
        // triggers a resubscribe, and an error from it ends the stream with that error.
        return observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {

                // Once the limit is passed, the last error from the source ends the stream, so
                // subscribers see it.
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    // This counter belongs to the function made for each subscription, so every
                    // subscriber of the returned Observable gets its own count.
                    private int currentRetryTime = 0;

                    // Called once per source error, in order; the returned Observable's item or
                    // error drives the decision.
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // Pre-increment counts the first error as 1. With times 2, errors one and
                        // two return a timer and cause a resubscribe, and the third error passes
                        // on; with times 0 the first error passes on.
                        if (++currentRetryTime <= times) {
                            // The static timer of this class emits one item after delayMils
                            // milliseconds, which prompts the resubscribe; a zero or negative
                            // delay resubscribes without waiting.
                            return timer(delayMils, TimeUnit.MILLISECONDS);
                        }
                        // Max retries hit; stop retrying with an error.
                        return error(throwable);

                    }
                });
            }
        });
    }


    /**
     * hide() returns a plain Observable, so callers cannot cast it back to the source type or
     * reach that source's own methods.
     */
    public Observable<T> asObservable() {
        return observable.hide();
    }
}
