/*
 * Adds a chat-panel action that reuses AgentBrandActivity with a channel flag to pick channel
 * brands, then sends one channel card per picked brand. It differs from the agent brand action
 * only in that flag, the channel-agency detail link and the MessageSender call used. The extension
 * saved by onClick gives onActivityResult its target id.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elvolio.agent.R;
import com.elvolio.agent.message.AgentBrandActivity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.MessageSender;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.ArrayList;

/**
 * Sends the selected channel brands as channel cards.
 */
public class AgentChannelBrandPlugin implements IPluginModule {

    /**
     * Stored in onClick and read by onActivityResult for the target id.
     */
    private RongExtension rongExtension;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_agent_channel_brand);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.agent_channel_brand);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        Intent brandIntent = new Intent(extension.getContext(), AgentBrandActivity.class);
        brandIntent.putExtra("type", "agent_brand");
        // The type extra is the same as for agent brands, so only this true channel flag tells the
        // screen which list to show.
        brandIntent.putExtra("channel", true);
        String targetId = extension.getTargetId();
        // A target such as "agent42" yields receive_agent_id "42", because every "agent" substring
        // is removed. Other targets send no receiving id.
        if (!TextUtils.isEmpty(targetId) && targetId.startsWith("agent")) {
            brandIntent.putExtra("receive_agent_id", extension.getTargetId().replace("agent", ""));
        }
        this.rongExtension = extension;
        // Request code 20 is the value onActivityResult checks.
        extension.startActivityForPluginResult(brandIntent, 20, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 20 && resultCode == -1) {
            ArrayList<Brand> brands = data.getParcelableArrayListExtra("brands");
            // One channel card is sent per returned brand, in list order, and an empty list sends
            // nothing.
            for (int i = 0; i < brands.size(); i++) {
                Brand brand = brands.get(i);
                // Missing text fields become empty strings. The link points at the channel-agency
                // detail page, for example "...detail?id=9" for brand id 9.
                String title = brand.getTitle() == null ? "" : brand.getTitle();
                String summary = brand.getBrand_summary() == null ? "" : brand.getBrand_summary();
                String logo = brand.getLogo() == null ? "" : brand.getLogo();
                String url = "https://api.agentapp.example/webapp/agent/channelagency/detail?id=" + brand.getId();
                MessageSender.sendChannelCard(rongExtension.getTargetId(), title, summary, logo, url);
            }
        }
    }
}
