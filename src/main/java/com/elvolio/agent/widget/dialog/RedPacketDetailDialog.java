/*
 * Dialog with the default theme that inflates its layout, caches six text views, and closes
 * through a CloseClickListener on the close view.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;

public class RedPacketDetailDialog extends Dialog {

    private TextView clientNameView;
    private TextView brandNameView;
    private TextView amountView;
    private TextView agentNameView;
    private TextView inviteAgentView;
    private TextView timeView;

    /**
     * Protected, so only this package and subclasses can construct it.
     */
    protected RedPacketDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_red_package_detail);

        clientNameView = (TextView) findViewById(R.id.tv_client_name);
        brandNameView = (TextView) findViewById(R.id.tv_brand_name);
        amountView = (TextView) findViewById(R.id.tv_amount);
        agentNameView = (TextView) findViewById(R.id.tv_agent_name);
        inviteAgentView = (TextView) findViewById(R.id.tv_invite_agent);
        timeView = (TextView) findViewById(R.id.tv_time);

        findViewById(R.id.close).setOnClickListener(CloseClickListener.create(this));
    }

    /**
     * Uses hide() rather than dismiss(), so the window is only hidden and a later show()
     * redisplays it without running onCreate again.
     */
    final void onCloseClick(View v) {
        hide();
    }
}
