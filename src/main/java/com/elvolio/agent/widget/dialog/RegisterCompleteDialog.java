/*
 * After registration, shows the current user's nickname and three choices: edit the profile,
 * browse brands, or decide later. onClick routes by view id, starting EditUserActivity or
 * BrandListActivity before dismissing, while the later option just dismisses.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.mine.EditUserActivity;

public class RegisterCompleteDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public RegisterCompleteDialog(Context context) {
        super(context, R.style.MyCustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the other dialogs this one stays cancelable, so a back press or an outside tap
        // also closes it.
        setContentView(R.layout.dialog_complete);

        TextView tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        // Assumes a logged-in user; getCurrentUser() returning null would crash here.
        tv_nickname.setText(App.getInstance().getCurrentUser().getNickname());

        findViewById(R.id.tv_modify).setOnClickListener(this);
        findViewById(R.id.tv_brand).setOnClickListener(this);
        findViewById(R.id.tv_talk_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three listeners are this dialog, so the view id is the only way to tell which button
        // was tapped. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.tv_modify:
                Intent i1 = new Intent(context, EditUserActivity.class);
                // The activity is started before dismiss, so the dialog's context is used while
                // the dialog is still showing.
                context.startActivity(i1);
                dismiss();
                break;
            case R.id.tv_brand:
                Intent i2 = new Intent(context, BrandListActivity.class);
                context.startActivity(i2);
                dismiss();
                break;
            case R.id.tv_talk_later:
                dismiss();
                break;
        }
    }
}
