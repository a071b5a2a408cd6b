/*
 * Shared stateless touch listener that returns whatever ShareDialog.onTouch returns, which tells
 * the view whether the touch event was consumed.
 */
package com.elvolio.agent.util;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
  private static final PopupTouchListener INSTANCE = new PopupTouchListener();

  private PopupTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return ShareDialog.onTouch(v, event);
  }
}
