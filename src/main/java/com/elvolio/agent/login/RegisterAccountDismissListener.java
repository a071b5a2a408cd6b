/*
 * A stateless dialog button listener that passes each press to the static
 * RegisterAccountActivity$1.cancelDialog; since it holds no state, one shared instance serves
 * every caller.
 */
package com.elvolio.agent.login;

import android.content.DialogInterface;

final class RegisterAccountDismissListener implements DialogInterface.OnClickListener {
  private static final RegisterAccountDismissListener instance = new RegisterAccountDismissListener();

  private RegisterAccountDismissListener() {
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    RegisterAccountActivity$1.cancelDialog(dialog, which);
  }

  /**
   * Returns the same shared instance on every call instead of allocating a new listener.
   */
  public static DialogInterface.OnClickListener create() {
    return instance;
  }
}
