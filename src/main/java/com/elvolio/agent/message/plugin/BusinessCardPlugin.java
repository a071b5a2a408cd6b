/*
 * Adds a chat-panel action that lets the user pick an investor contact in InvestorActivity and
 * sends that contact as a business card. The returned id is looked up in the contact list of the
 * current user's session. The card links to an investor detail page carrying the sender agent id,
 * the receiving agent id taken from the target id, and is_card=1. The extension saved by onClick
 * supplies the target when the result arrives.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.util.MessageSender;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class BusinessCardPlugin implements IPluginModule {

    /**
     * Saved in onClick, because onActivityResult needs it for the target id.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_business_card);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.business_card);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        Intent businessCardIntent = new Intent(extension.getContext(), InvestorActivity.class);
        businessCardIntent.putExtra("type", 0);
        this.rongExtension = extension;
        // Request code 20 is the value onActivityResult checks.
        extension.startActivityForPluginResult(businessCardIntent, 20, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 20 && resultCode == -1) {
            String id = data.getStringExtra("id");
            // Contacts come from the session switched to the current user's username.
            List<Contact> contacts = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).listContacts();
            for(int i = 0; i < contacts.size(); i++){
                Contact contact = contacts.get(i);
                // Every contact whose id equals the returned id produces a card, and with no match
                // nothing is sent.
                if (contact.getId().equals(id)) {
                    String nickname = contact.getNickname();
                    String zone = contact.getZone();
                    // An empty zone becomes a single space, so describe reads as nickname,
                    // newline, then a space rather than ending at the newline.
                    if (TextUtils.isEmpty(zone)) {
                        zone = " ";
                    }
                    String describe = nickname + "\n" + zone;

                    String imageUrl = contact.getAvatar();

                    String agentId = App.getInstance().getAgentId();
                    // A target of "agent15" splits into "" and "15", so index 1 is the receiving
                    // agent id.
                    String receiveAgentId = rongExtension.getTargetId().split("agent")[1];
                    String linkUrl = "https://api.agentapp.example/webapp/agent/investor/detail?customer_id=" + id + "&sender_agent_id=" + agentId + "&receiver_agent_id=" + receiveAgentId + "&is_card=1";
                    // The card title is a fixed string, and describe holds the nickname and zone
                    // on two lines.
                    MessageSender.sendBusinessCard(rongExtension.getTargetId(), "投资人名片", describe, imageUrl, linkUrl);
                }
            }
        }
    }
}
