/*
 * Implements a subject that replays its latest stored notification to each new subscriber and then
 * forwards later ones. One SubjectSubscriptionManager serves as both the subscribe handler and the
 * shared state, holding the latest notification and the observer list. onNext, onError and
 * onCompleted wrap values with NotificationLite, hand them to the manager, and push them to the
 * observers it returns. The onAdded and onTerminated hooks hand each observer passed to them
 * whatever getLatest returns at that moment.
 */
package rx.subjects;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.internal.operators.NotificationLite;

/**
 * Subject that emits the most recent item it has observed and all subsequent items to each subscriber.
 *
 * @param <T>
 *          the type of item expected to be observed by the Subject
 */
public final class BehaviorSubject<T> extends Subject<T, T> {

    /**
     * Creates an empty {@code BehaviorSubject} without a default item.
     * 
     * @param <T>
     *          the type of item the Subject will emit
     * @return the constructed {@link BehaviorSubject}
     */
    public static <T> BehaviorSubject<T> create() {
        // Passes hasDefault false, so the manager starts with no latest value set.
        return create(null, false);
    }

    private static <T> BehaviorSubject<T> create(T defaultValue, boolean hasDefault) {
        final SubjectSubscriptionManager<T> state = new SubjectSubscriptionManager<T>();
        // The flag, not the value, decides whether a default is stored, which lets a null default
        // be stored as a next notification.
        if (hasDefault) {
            state.setLatest(NotificationLite.next(defaultValue));
        }
        state.onAdded = new Action1<SubjectSubscriptionManager.SubjectObserver<T>>() {

            @Override
            public void call(SubjectSubscriptionManager.SubjectObserver<T> o) {
                o.emitFirst(state.getLatest());
            }

        };
        // Shares the same action object, so both hooks emit getLatest() to the observer passed in.
        state.onTerminated = state.onAdded;
        // state is passed twice, as the OnSubscribe given to Observable and as the field the on*
        // methods use, so subscribers and emitters share one manager.
        return new BehaviorSubject<T>(state, state);
    }

    private final SubjectSubscriptionManager<T> state;

    protected BehaviorSubject(Observable.OnSubscribe<T> onSubscribe, SubjectSubscriptionManager<T> state) {
        super(onSubscribe);
        this.state = state;
    }

    @Override
    public void onCompleted() {
        Object last = state.getLatest();
        // Emits only when nothing has been stored yet or the manager reports active; each observer
        // returned by terminate(n) receives the completed notification.
        if (last == null || state.active) {
            Object n = NotificationLite.completed();
            for (SubjectSubscriptionManager.SubjectObserver<T> bo : state.terminate(n)) {
                bo.emitNext(n);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Object last = state.getLatest();
        if (last == null || state.active) {
            Object n = NotificationLite.error(e);
            // Errors thrown by observers are collected instead of propagated at once, so every
            // returned observer gets the error before throwIfAny rethrows; the list is created
            // lazily and stays null when none throw.
            List<Throwable> errors = null;
            for (SubjectSubscriptionManager.SubjectObserver<T> bo : state.terminate(n)) {
                try {
                    bo.emitNext(n);
                } catch (Throwable e2) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e2);
                }
            }
            Exceptions.throwIfAny(errors);
        }
    }

    @Override
    public boolean hasObservers() {
        return state.observers().length > 0;
    }

    @Override
    public void onNext(T v) {
        Object last = state.getLatest();
        if (last == null || state.active) {
            Object n = NotificationLite.next(v);
            // state.next(n) supplies the observers to notify; unlike onError, an exception from
            // one emitNext stops delivery to the rest.
            for (SubjectSubscriptionManager.SubjectObserver<T> bo : state.next(n)) {
                bo.emitNext(n);
            }
        }
    }
}
