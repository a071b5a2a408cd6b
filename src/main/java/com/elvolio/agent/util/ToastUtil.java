/*
 * Shows short toasts through one static Toast that later calls reuse by swapping its text; null or
 * empty text shows nothing.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast = null;

    public static void showToast(Context context, String s) {
        if (TextUtils.isEmpty(s))
            return;
        if(toast == null){
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        }else{
            toast.setText(s);
        }
        toast.show();
    }

}
