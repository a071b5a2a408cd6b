/*
 * Click listener bound to one BackToTopView that forwards every click, with the clicked view, to
 * its dispatchClick; instances come only from create.
 */
package com.elvolio.agent.widget;

import android.view.View;

final class BackToTopViewTapListener implements View.OnClickListener {
    private final BackToTopView view;

    private BackToTopViewTapListener(BackToTopView view){this.view = view;}

    public static View.OnClickListener create(BackToTopView view){
        return new BackToTopViewTapListener(view);
    }

    @Override
    public void onClick(View v) {
        view.dispatchClick(v);
    }
}
