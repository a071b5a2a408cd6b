/*
 * Adds a chat-panel action that opens the brand-choice web page through RouteUtils, passing the
 * conversation target as the uid parameter. When a result with request code 23 and RESULT_OK
 * reaches onActivityResult, it sends two messages. The first is a contract reminder text naming
 * the brand, and the second is a join-contract message carrying the contract id and brand title.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elvolio.agent.R;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.HashMap;
import java.util.Map;

public class JoinContractPlugin implements IPluginModule {

    /**
     * Set in onClick, then read by onActivityResult for the target id and context.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_join_contract);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.create_join_contract);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        this.rongExtension = rongExtension;

        Map<String, String> params = new HashMap<>();
        // The target id is sent to the page as the uid query parameter.
        params.put("uid", rongExtension.getTargetId());
        RouteUtils.openPageWithParams(rongExtension.getContext(), "https://api.agentapp.example/webapp/agent/choosebrand/detail", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 23 && resultCode == -1) {
            // brand_name supplies both the reminder text and the contract message title.
            String brandTitle = data.getStringExtra("brand_name");
            String contractId = data.getStringExtra("contract_id");

            MessageSender.sendContractReminderText(rongExtension.getTargetId(), brandTitle);
            MessageSender.sendJoinContract(rongExtension.getContext(), rongExtension.getTargetId(),
                    contractId, brandTitle);
        }
    }
}
