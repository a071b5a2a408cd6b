/*
 * Hosts TaskFragment in the container and replaces the base immersion bar setup with its own
 * settings.
 */
package com.elvolio.agent.client;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.main.TaskFragment;

public class TaskActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task);
    // After recreation the fragment manager restores the existing fragment, so adding another here
    // would duplicate it.
    if (savedInstanceState != null) return;
    TaskFragment fragment = TaskFragment.newInstance(true);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.container, fragment);
    // This commit does not throw if the state has already been saved.
    transaction.commitAllowingStateLoss();
  }


  @Override
  protected void initImmersionBar() {
    // super is not called, so this fully replaces the base setup: a primary-colored status bar
    // with dark font and keyboard handling enabled.
    immersionBar = ImmersionBar.with(this);
    immersionBar
        .fitsSystemWindows(false)
        .statusBarColor(R.color.colorPrimary)
        .statusBarDarkFont(true, 0.2f)
        .keyboardEnable(true)
        .navigationBarWithKitkatEnable(false)
        .init();
  }
}
