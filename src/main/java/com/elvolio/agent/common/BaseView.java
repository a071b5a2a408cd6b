package com.elvolio.agent.common;

/**
 * What a presenter and the rx helpers may ask of the screen they serve. hideLoading3 only hides
 * the loading indicator; screens whose contracts add a hideLoading of their own give it other
 * work.
 */
public interface BaseView {
    void showLoading();

    void hideLoading3();

    void finish();
}
