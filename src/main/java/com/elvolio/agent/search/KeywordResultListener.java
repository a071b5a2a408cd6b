/*
 * Raw Action1 that hands each emitted object, unchanged and uncast, to KeywordSearch.updateArrow
 * on the search given to create.
 */
package com.elvolio.agent.search;

import rx.functions.Action1;

final class KeywordResultListener implements Action1 {

    private final KeywordSearch search;

    private KeywordResultListener(KeywordSearch search) {
        this.search = search;
    }

    public static Action1 create(KeywordSearch search) {
        return new KeywordResultListener(search);
    }

    @Override
    public void call(Object o) {
        search.updateArrow(o);
    }
}
