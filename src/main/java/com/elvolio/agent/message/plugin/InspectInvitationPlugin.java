/*
 * Adds a chat-panel action that opens CreateInspectInvitationActivity for the current target. On
 * RESULT_OK it sends an inspection invite text naming the brand, followed by an inspection
 * invitation card. The card combines the returned invitation id, brand title and logo, date string
 * and store name. The extension stored by onClick supplies the target id and context when the
 * result arrives.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elvolio.agent.R;
import com.elvolio.agent.message.CreateInspectInvitationActivity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.Store;
import com.elvolio.agent.util.MessageSender;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class InspectInvitationPlugin implements IPluginModule {

    /**
     * Set in onClick and read in onActivityResult, which gets no extension of its own.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_inspect_invitation);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.create_inspect_invitation);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        this.rongExtension = rongExtension;
        Intent inspectInvitationIntent = new Intent(rongExtension.getContext(), CreateInspectInvitationActivity.class);
        inspectInvitationIntent.putExtra("targetId", rongExtension.getTargetId());
        // Request code 23 is the value onActivityResult accepts.
        rongExtension.startActivityForPluginResult(inspectInvitationIntent, 23, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 23 && resultCode == -1) {
            Context context = rongExtension.getContext();
            // brand and store arrive as Parcelables, while date and invitationId arrive as
            // strings.
            Brand brand = data.getParcelableExtra("brand");
            String date = data.getStringExtra("date");
            Store store = data.getParcelableExtra("store");
            String invitationId = data.getStringExtra("invitationId");

            // The text naming the brand is sent before the invitation card.
            MessageSender.sendInspectInviteText(rongExtension.getTargetId(), brand.getTitle());
            MessageSender.sendInspectInvitation(context, rongExtension.getTargetId(), invitationId,
                    brand.getTitle(), brand.getLogo(), date, store.getName());
        }
    }
}
