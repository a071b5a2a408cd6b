package com.elvolio.agent.common;

/**
 * What a presenter and the rx helpers may ask of the screen they serve. hideLoadingDialog only hides
 * the loading indicator; screens whose contracts add a hideLoading of their own give it other
 * work.
 */
public interface BaseView {
    void showLoading();

    void hideLoadingDialog();

    void finish();
}
