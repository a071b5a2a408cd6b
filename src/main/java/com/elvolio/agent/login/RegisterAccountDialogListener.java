/*
 * Turns a dialog button press into a call to dialServicePhone on the held
 * RegisterAccountActivity$1, passing the dialog and the pressed button's index unchanged;
 * instances come only from create.
 */
package com.elvolio.agent.login;

import android.content.DialogInterface;

final class RegisterAccountDialogListener implements DialogInterface.OnClickListener {
  private final RegisterAccountActivity$1 activity;

  private RegisterAccountDialogListener(RegisterAccountActivity$1 activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.dialServicePhone(dialog, which);
  }

  public static DialogInterface.OnClickListener create(RegisterAccountActivity$1 activity) {
    return new RegisterAccountDialogListener(activity);
  }
}
