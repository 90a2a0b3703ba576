/*
 * Process-wide event bus: post pushes an event into one serialized PublishSubject, and subscribers
 * read either every event or only those of one class through ofType. A publish subject does not
 * replay events posted before a subscription to it.
 */
package com.ralmebex.rx;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built bus to other
     * threads.
     */
    private static volatile RxBus instance;

    private final Subject<Object, Object> subject;

    private RxBus() {
        // SerializedSubject lets several threads call post at once without breaking the ordering
        // of onNext calls.
        subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> getObservable() {
        return subject;
    }

    public <T> Observable<T> ofType(@NonNull Class<T> clazz) {
        // Filtering before the cast means the cast cannot fail; for example, ofType(String.class)
        // skips an Integer event and a null event.
        return subject.filter(ClassFilter.of(clazz)).cast(clazz);
    }
}
