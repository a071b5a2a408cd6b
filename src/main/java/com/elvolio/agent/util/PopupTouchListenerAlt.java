/*
 * Second shared touch listener with the same behavior as PopupTouchListener: it forwards each
 * touch to ShareDialog.onTouch and returns its consumed flag.
 */
package com.elvolio.agent.util;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListenerAlt implements View.OnTouchListener {
  private static final PopupTouchListenerAlt INSTANCE = new PopupTouchListenerAlt();

  private PopupTouchListenerAlt() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return ShareDialog.onTouch(v, event);
  }
}
