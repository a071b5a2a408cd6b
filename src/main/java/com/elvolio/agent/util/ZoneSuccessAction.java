package com.elvolio.agent.util;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

/**
 * Stateless shared callback that passes a BaseBean result to ShareDialog.notifyScoreChange.
 */
final class ZoneSuccessAction implements b_2 {
  private static final ZoneSuccessAction INSTANCE = new ZoneSuccessAction();

  private ZoneSuccessAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ShareDialog.notifyScoreChange((BaseBean) o);
  }
}
