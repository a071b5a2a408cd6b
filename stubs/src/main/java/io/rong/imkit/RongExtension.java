package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RongCloud SDK's RongExtension: the input bar under a conversation: a text
 * field with a send button, and a "+" button that opens the board of plugins given by the
 * registered extension modules. A plugin's activity result is routed back to that plugin: the
 * plugin's place in the board travels in the high byte of the request code.
 */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private final GridLayout pluginBoard;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    /**
     * Only a text field, a "+" button and a send button are built; the SDK's bar also has voice
     * and emoji input.
     */
    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pluginBoard = new GridLayout(context);
        pluginBoard.setColumnCount(4);
        pluginBoard.setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        addView(bar);
        addView(pluginBoard);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Attaches the extension modules to this conversation and shows their plugins. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            plugins.addAll(module.getPluginModules(conversationType));
        }
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (IPluginModule plugin : plugins) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(plugin.obtainDrawable(getContext()));
            item.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            item.addView(title);
            item.setOnClickListener(v -> plugin.onClick(fragment, this));
            pluginBoard.addView(item);
        }
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int position = plugins.indexOf(plugin);
        // A request code above 255 keeps only its low byte here, so the plugin gets a different
        // code back; the SDK throws for such codes instead. For a code that fits: plugin at
        // position 1 with code 23 is sent as (2 << 8) + 23 = 535, and onActivityPluginResult
        // decodes position 535 >> 8 - 1 = 1 and code 535 & 0xff = 23.
        fragment.startActivityForResult(intent, ((position + 1) << 8) + (requestCode & 0xff));
    }

    /** Hands an activity result started by startActivityForPluginResult to its plugin. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int position = (requestCode >> 8) - 1;
        if (position >= 0 && position < plugins.size()) {
            plugins.get(position).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** Closes the plugin board; false if it was not open. */
    public boolean collapseExtension() {
        if (pluginBoard.getVisibility() != VISIBLE) return false;
        pluginBoard.setVisibility(GONE);
        return true;
    }

    public void onDestroy() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }
}
