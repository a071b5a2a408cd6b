/*
 * Adds a chat-panel action that opens SelectLuckyBagActivity for the current target. When that
 * screen returns RESULT_OK, it sends one red packet message carrying the returned relativeId and a
 * sender name from the current user's agent2InvestorName().
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.SelectLuckyBagActivity;
import com.elvolio.agent.util.MessageSender;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class LuckyBagPlugin implements IPluginModule {

    /**
     * Holds the extension from the last click, which onActivityResult uses for the target id.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_lucky_bag);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.lucky_bag_red_packet);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Saved before starting the screen, since onActivityResult reads the target id from it.
        this.rongExtension = extension;
        Intent luckyBagIntent = new Intent(extension.getContext(), SelectLuckyBagActivity.class);
        luckyBagIntent.putExtra("targetId", extension.getTargetId());
        // Request code 23 is what onActivityResult accepts.
        extension.startActivityForPluginResult(luckyBagIntent, 23, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == 23 && resultCode == -1) {
            String relativeId = data.getStringExtra("relativeId");
            // The sender name is read from the current user when the result arrives, not when the
            // screen was opened.
            MessageSender.sendRedPacket(rongExtension.getTargetId(), relativeId, App.getInstance().getCurrentUser().agent2InvestorName());
        }
    }
}
