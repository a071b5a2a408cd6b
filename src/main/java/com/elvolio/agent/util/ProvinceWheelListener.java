/*
 * Shared wheel change listener that forwards each change to WheelPicker.onWheelChanged, which
 * stores the new position only for the wheel whose id is id_province.
 */
package com.elvolio.agent.util;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

final class ProvinceWheelListener implements OnWheelChangedListener {
  private static final ProvinceWheelListener INSTANCE = new ProvinceWheelListener();

  private ProvinceWheelListener() {
  }

  public static OnWheelChangedListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    WheelPicker.onWheelChanged(wheel, oldValue, newValue);
  }
}
