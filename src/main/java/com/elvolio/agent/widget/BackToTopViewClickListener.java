/*
 * Click listener bound to one BackToTopView that forwards every click, with the clicked view, to
 * that instance's scrollToTop; create is the only way to build it.
 */
package com.elvolio.agent.widget;

import android.view.View;

final class BackToTopViewClickListener implements View.OnClickListener {
    private final BackToTopView view;

    private BackToTopViewClickListener(BackToTopView view){this.view=view;}

    public static View.OnClickListener create(BackToTopView view){
        return new BackToTopViewClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.scrollToTop(v);
    }
}
