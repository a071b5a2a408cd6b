package com.elvolio.agent.common;

/**
 * A presenter as its screen sees it: the screen detaches it when it is destroyed.
 */
public interface BasePresenter2 {
    void detachView();
}
