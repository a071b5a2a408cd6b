package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards an event payload to HomeDetailPresenter and keeps a strong presenter reference.
 */
final class ScoreErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private ScoreErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new ScoreErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast, so any type or null is accepted.
        presenter.onScoreChanged(p1);
    }
}
