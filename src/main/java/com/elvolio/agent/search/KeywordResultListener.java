package com.elvolio.agent.search;

import c.c.b_2;

/**
 * Passes each value to updateArrow as a plain Object, with no type check here.
 */
final class KeywordResultListener implements b_2 {

    private final KeywordSearch search;

    private KeywordResultListener(KeywordSearch search) {
        this.search = search;
    }

    public static b_2 create(KeywordSearch search) {
        return new KeywordResultListener(search);
    }

    @Override
    public void call(Object o) {
        search.updateArrow(o);
    }
}
