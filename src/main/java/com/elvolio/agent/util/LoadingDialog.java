package com.elvolio.agent.util;

import android.app.Dialog;
import android.content.Context;

import com.elvolio.agent.R;

/**
 * A spinner with a short text, in the MyCustomDialog style. Callers show and dismiss it.
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.MyCustomDialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
