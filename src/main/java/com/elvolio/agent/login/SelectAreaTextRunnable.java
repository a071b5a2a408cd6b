/*
 * Captures a city text together with a SelectAreaActivity.LocationListener, so that
 * showLocatedCity can be called later with that text, on whatever thread runs this Runnable.
 */
package com.elvolio.agent.login;

final class SelectAreaTextRunnable implements Runnable {
  private final SelectAreaActivity.LocationListener callback;
  private final String text;

  private SelectAreaTextRunnable(SelectAreaActivity.LocationListener callback, String text) {
    this.callback = callback;
    this.text = text;
  }

  @Override public void run() {
    callback.showLocatedCity(text);
  }

  /**
   * The text is fixed when the Runnable is built, so later changes elsewhere do not alter what run
   * shows.
   */
  public static Runnable create(SelectAreaActivity.LocationListener callback, String text) {
    return new SelectAreaTextRunnable(callback, text);
  }
}
