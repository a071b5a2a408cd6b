/*
 * Opens a private RongIM conversation with the user named by the id and nickname intent extras. It
 * then finishes at once, so this screen does not stay in the back stack.
 */
package com.elvolio.agent.message;

import android.os.Bundle;

import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class StartChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_chat);

        String targetId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("nickname");
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);

        finish();
    }
}
