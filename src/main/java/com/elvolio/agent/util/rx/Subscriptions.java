package com.elvolio.agent.util.rx;

import java.util.HashMap;
import java.util.Map;

public class Subscriptions {

    public RxBus bus = RxBus.getInstance();

    private Map<String, c.c_2<?>> subscriptions = new HashMap<>();

    private c.i.b_2 composite = new c.i.b_2();

    public void subscribe(String event, c.c.b_2<Object> action) {

        c.c_2 observable = bus.observe(event);
        // Keyed by event name, so a second subscribe to the same event replaces the stored
        // observable, and unsubscribeAll unregisters only the last one.
        subscriptions.put(event, observable);

        // Errors go to the shared ErrorLoggingAction.
        c.j subscription = observable.a(c.a.b.a_2.a())
                .a(action, ErrorLoggingAction.getInstance());

        composite.a(subscription);
    }

    static void logError(Throwable error) {
        error.printStackTrace();
    }

    public void add(c.j subscription) {
        composite.a(subscription);
    }

    /**
     * The composite is disposed before the bus entries are unregistered.
     */
    public void unsubscribeAll() {
        composite.unsubscribe();

        for (Map.Entry<String, c.c_2<?>> entry : subscriptions.entrySet()) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
    }

}
