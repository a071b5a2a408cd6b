/*
 * A process-wide event bus keyed by arbitrary event objects, with one instance created lazily by
 * getInstance. observe hands each caller a fresh PublishSubject and files it under the event. post
 * pushes a value into every subject filed under that event. unregister removes one subject and
 * drops the key once its list is empty.
 */
package com.elvolio.agent.util.rx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    private static RxBus instance;

    /**
     * Each list holds one event's subjects in registration order, and post delivers to them in
     * that order.
     */
    private ConcurrentHashMap<Object, List<rx.subjects.Subject>> subjects = new ConcurrentHashMap<Object, List<rx.subjects.Subject>>();

    public static synchronized RxBus getInstance() {
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * Each call adds a new object from PublishSubject.create(), so two observers of one event get separate
     * objects and both receive every post.
     */
    public <T> rx.Observable<T> observe(Object event) {
        List<rx.subjects.Subject> subs = subjects.get(event);
        if (null == subs) {
            subs = new ArrayList<>();
            subjects.put(event, subs);
        }
        rx.subjects.PublishSubject<T> subject = rx.subjects.PublishSubject.create();
        subs.add(subject);
        return subject;
    }

    public RxBus unregister(Object event, rx.Observable<?> observable) {

        if (observable == null) {
            return RxBus.getInstance();
        }

        List<rx.subjects.Subject> subs = subjects.get(event);

        if (subs != null) {
            // observable must be a subject returned by observe, because the cast rejects any other
            // Observable. A subject filed under a different key is left in place.
            subs.remove((rx.subjects.Subject) observable);
            if (isNullOrEmpty(subs)) {
                subjects.remove(event);
            }
        }

        return RxBus.getInstance();

    }

    public void post(Object event, Object o) {
        List<rx.subjects.Subject> subs = subjects.get(event);
        // An event with no subjects is dropped, and PublishSubject does not replay it to later
        // observers.
        if (!isNullOrEmpty(subs)) {
            for (rx.subjects.Subject subject : subs)  {
                subject.onNext(o);
            }
        }
    }

    public static boolean isNullOrEmpty(Collection<rx.subjects.Subject> collection) {
        return collection == null || collection.isEmpty();
    }

}
