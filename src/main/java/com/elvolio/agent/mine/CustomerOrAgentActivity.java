/*
 * Shows a sorted contact list whose ids, title and type come from the launching intent. The
 * presenter loads the contacts and hands them to onContactsLoaded. A tap opens a web detail page,
 * and type decides which page and which parameters are sent.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ContactsBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.ContactAdapter;
import com.elvolio.agent.mine.callback.ContactListCallbacks;
import com.elvolio.agent.mine.presenter.ContactsPresenter;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.web.RouteUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerOrAgentActivity extends BaseActivity<ContactsPresenter> implements ContactListCallbacks.Listener {
    private ContactsBinding binding;
    /**
     * Type 1 opens the customer detail page. Any other value opens the investor page with the
     * sender agent id.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
        presenter = new ContactsPresenter(this);
        Intent intent = getIntent();
        String ids = intent.getStringExtra("ids");
        // The type falls back to 1 when the intent carries no "type" extra.
        type = intent.getIntExtra("type", 1);
        String title = intent.getStringExtra("title");
        binding.toolbar.setCenterText(title);
        // A click anywhere on the toolbar finishes the screen, not only a click on a back button.
        binding.toolbar.setOnClickListener(this::onBackClick);
        presenter.loadContacts(ids, type);
    }

    void onBackClick(View v) {
        finish();
    }

    @Override
    public void onContactsLoaded(List<Contact> contactList) {
        setupList(contactList);
    }

    private void setupList(final List<Contact> contactList) {
        // Sorts in place by Contact's natural ordering. The same list object is passed to the
        // adapter and captured by the click lambda, so the clicked position indexes the same
        // ordering the adapter was given.
        Collections.sort(contactList);
        ContactAdapter adapter = new ContactAdapter(context, contactList);
        binding.contactList.setAdapter(adapter);
        binding.contactList.setOnItemClickListener(
                (parent, view, position, id) -> onContactClick(contactList, parent, view, position, id));
    }

    /**
     * position is used directly as an index into the captured list. For example, position 0 gives
     * the first contact after sorting, and its id becomes "customer_id".
     */
    final void onContactClick(List contactList, AdapterView parent, View view, int position, long id) {
        String contactId = ((Contact) contactList.get(position)).getId();
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", contactId);
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/details/detail", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", contactId);
            // Only the investor page also receives the logged-in agent's id.
            map.put("sender_agent_id", App.getInstance().getAgentId());
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/investor/detail", map);
        }
    }
}
