/*
 * Adds a chat-panel action that opens CreateActInvitationActivity for the current conversation.
 * When that screen returns RESULT_OK, it posts two messages to the same target: a plain invite
 * text, then an activity invitation card. The RongExtension passed to onClick is kept in a field
 * because onActivityResult receives no extension. A result can therefore only be handled after a
 * click has stored it.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elvolio.agent.R;
import com.elvolio.agent.message.CreateActInvitationActivity;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.util.MessageSender;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class ActInvitationPlugin implements IPluginModule {

    /**
     * Set on each click, then read when the result arrives to get the target id and the context.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_act_invitation);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.create_act_invitation);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        this.rongExtension = rongExtension;
        Intent actInvitationIntent = new Intent(rongExtension.getContext(), CreateActInvitationActivity.class);
        actInvitationIntent.putExtra("targetId", rongExtension.getTargetId());
        // Request code 23 is the value onActivityResult checks, so changing one without the other
        // means the result is ignored.
        rongExtension.startActivityForPluginResult(actInvitationIntent, 23, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 23 && resultCode == -1) {
            Activity activity = data.getParcelableExtra("activity");
            String invitationId = data.getStringExtra("invitationId");

            // The invite text is sent before the card that carries the invitation id, title and
            // list image.
            MessageSender.sendActivityInviteText(rongExtension.getTargetId());
            MessageSender.sendActivityInvitation(rongExtension.getContext(), rongExtension.getTargetId(),
                    invitationId, activity.getTitle(), activity.getList_img());
        }
    }
}
