/*
 * Runnable that, when run, calls runGetUuid on the owner it was created with; create is the only
 * way to build one.
 */
package com.elvolio.agent.web;

final class UuidRunnable implements Runnable {
    private final MyObject owner;

    private UuidRunnable(MyObject owner) {
        this.owner = owner;
    }

    public static Runnable create(MyObject owner) {
        return new UuidRunnable(owner);
    }

    @Override
    public void run() {
        this.owner.runGetUuid();
    }
}
