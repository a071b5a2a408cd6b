/*
 * Shows a non-cancelable help dialog whose text walks the user through the settings path for
 * turning on the app's network access, with menu names in dark blue and connecting words in dark
 * gray. The know button only closes it. The call button closes it and opens a CustomDialog asking
 * whether to dial, whose ensure button runs callHotline.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.SpanBuilder;

public class CallHelpDialog extends Dialog {
    private Context context;

    public CallHelpDialog(Context context) {
        super(context, R.style.MyCustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps can't close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        setContentView(R.layout.dialog_call);

        TextView tv = (TextView) findViewById(R.id.tv);
        // tc colors the menu names to tap and dc the words around them, alternating in the builder
        // chain below.
        int tc = context.getResources().getColor(R.color.dark_blue);
        int dc = context.getResources().getColor(R.color.dark_gray);

        // 每段文字后紧跟其颜色
        CharSequence content = SpanBuilder.from("或者，进入“")
                .setForegroundColor(dc)
                .append("设置").setForegroundColor(tc)
                .append("”-“").setForegroundColor(dc)
                .append("连接").setForegroundColor(tc)
                .append("”-“").setForegroundColor(dc)
                .append("流量监控").setForegroundColor(tc)
                .append("”-“").setForegroundColor(dc)
                .append("管理应用程序流量").setForegroundColor(tc)
                .append("”，选中“").setForegroundColor(dc)
                .append("示例应用").setForegroundColor(tc)
                .append("”，对其进行“").setForegroundColor(dc)
                .append("WLAN和蜂窝移动网").setForegroundColor(tc)
                .append("”开启设置。").setForegroundColor(dc)
                .build();
        tv.setText(content);

        findViewById(R.id.tv_know).setOnClickListener(this::onKnowClick);
        findViewById(R.id.tv_call).setOnClickListener(this::onCallClick);
    }

    final void onKnowClick(View v) {
        dismiss();
    }

    final void onCallClick(View v) {
        // This dialog is dismissed before the prompt is built. The prompt uses the same context,
        // so it still shows, and its ensure callback still reaches callHotline on this instance.
        dismiss();
        // The ensure button runs callHotline and the cancel button runs onCancelClick, each
        // getting the prompt dialog as its argument.
        new CustomDialog.Builder(context)
                .setMessage("是否拨打400-555-0100？")
                .setTitle("提示")
                .setCentered(true)
                .setNegativeButton(context.getResources().getString(R.string.ensure), this::callHotline)
                .setPositiveButton(context.getResources().getString(R.string.cancel), CallHelpDialog::onCancelClick)
                .showAlertDialog();
    }

    /**
     * ACTION_CALL dials at once, without the dialer's confirm step, and needs the CALL_PHONE
     * permission; without it the dialer opens with the number. The number must match the prompt
     * text.
     */
    final void callHotline(DialogInterface dialog, int which) {
        // The action string is chosen by CommonUtils.callAction from the context rather than fixed
        // here.
        Intent i = new Intent(CommonUtils.callAction(context));
        i.setData(Uri.parse("tel:400-555-0100"));
        context.startActivity(i);
    }

    /**
     * Static because it needs only the dialog handed in: it cancels the confirm prompt, since this
     * dialog is already dismissed.
     */
    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
