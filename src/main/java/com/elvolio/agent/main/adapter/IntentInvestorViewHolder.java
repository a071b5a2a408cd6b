/*
 * Row holder that binds a Client. When the accept button is tapped, it opens a private chat with
 * that client using the client's uid and real name.
 */
package com.elvolio.agent.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.IntentInvestorItemBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.UserSession;

class IntentInvestorViewHolder extends BaseViewHolder {

    private IntentInvestorItemBinding binding;

    IntentInvestorViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_intent_investor);
        binding = (IntentInvestorItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Client) data);
    }

    public void bind(Client client) {
        super.setData(client);
        binding.setClient(client);
        // Set on every bind, so a reused holder chats with the client it currently shows.
        binding.mAcceptButton.setOnClickListener(v -> openProfile(client, v));
    }

    private void openProfile(Client data, View v) {
        // Runs before the chat starts: the session is switched to the current user's username,
        // then contacts are loaded for the session that call returns.
        UserSession.loadContacts(App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
        MessageSender.startPrivateChat(getContext(), data.getUid(), data.getRealname());
    }
}
