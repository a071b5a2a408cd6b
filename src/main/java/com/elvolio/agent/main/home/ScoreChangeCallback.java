package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards the "score_change" payload to UserDetailPresenter and holds the presenter strongly.
 */
final class ScoreChangeCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private ScoreChangeCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new ScoreChangeCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast and ignored by the presenter.
        presenter.onScoreChanged(p1);
    }
}
