/*
 * Base fragment that mirrors BaseActivity: it applies the same status-bar styling, creates a
 * loading dialog and implements BaseView, and on destroy detaches the presenter and releases the
 * dialog and immersion bar. The host activity and dialog are set only in onActivityCreated, so
 * showLoading before then does nothing.
 */
package com.elvolio.agent.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.util.LoadingDialog;

/**
 * 基类Fragment
 */
public class BaseFragment<P extends BasePresenter2> extends Fragment implements BaseView {
    protected final String tag = this.getClass().getSimpleName();
    protected Context hostActivity;
    protected ImmersionBar immersionBar;
    protected P presenter;
    private Dialog loadingDialog;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide share the activity's window, so the bar is
        // reapplied each time this one becomes visible again.
        if (!hidden) {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(tag, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i(tag, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(tag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // ImmersionBar.with takes the fragment itself, so styling can run before hostActivity is
        // assigned.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        // Kept as a Context; finish casts it back to Activity.
        hostActivity = getActivity();
        loadingDialog = LoadingDialog.createLoadingDialog(hostActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(tag, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(tag, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(tag, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
        if (presenter != null) {
            presenter.detachView();
        }

        // Dismissed so the dialog's window is not left attached after the fragment is gone.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // hide keeps the dialog for reuse; onDestroy dismisses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * Closes the whole host activity, not just this fragment; hostActivity is assigned only in
     * onActivityCreated.
     */
    @Override
    public void finish() {
        ((Activity) hostActivity).finish();
    }
}
