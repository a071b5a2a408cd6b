/*
 * Collects one owner's bus subscriptions so they can be released together. subscribe registers an
 * action for a named event, with values received on the main thread and errors printed.
 * unsubscribeAll cancels every held subscription and unregisters every subject taken from the bus,
 * including replaced ones.
 */
package com.elvolio.agent.util.rx;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subscriptions {

    public RxBus bus = RxBus.getInstance();

    private Map<String, rx.Observable<?>> subscriptions = new HashMap<>();

    private List<Map.Entry<String, rx.Observable<?>>> replaced = new ArrayList<>();

    private rx.subscriptions.CompositeSubscription composite = new rx.subscriptions.CompositeSubscription();

    public void subscribe(String event, rx.functions.Action1<Object> action) {

        rx.Observable observable = bus.observe(event);
        // Keyed by event name; an observable replaced by a second subscribe to the same event
        // is kept aside so that unsubscribeAll unregisters it too.
        rx.Observable<?> previous = subscriptions.put(event, observable);
        if (previous != null) {
            replaced.add(new AbstractMap.SimpleEntry<String, rx.Observable<?>>(event, previous));
        }

        // Delivery moves to the main thread whatever thread calls post. The error handler keeps an
        // onError from going unhandled.
        rx.Subscription subscription = observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(action, ErrorLoggingAction.getInstance());

        composite.add(subscription);
    }

    static void logError(Throwable error) {
        error.printStackTrace();
    }

    public void add(rx.Subscription subscription) {
        composite.add(subscription);
    }

    public void unsubscribeAll() {
        // A CompositeSubscription stays unsubscribed after this, so anything later passed to add
        // or subscribe is unsubscribed as soon as it is added.
        composite.unsubscribe();

        for (Map.Entry<String, rx.Observable<?>> entry : subscriptions.entrySet()) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, rx.Observable<?>> entry : replaced) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
    }

}
