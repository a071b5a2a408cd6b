/*
 * The row index 0 to 3 ties the parts together: it selects the prefs key in UNREAD_KEYS, the web
 * page in PAGES, the badge views in showCount and the click case in onClick. onActivityCreated
 * wires the toolbar and rows and embeds the IM kit's conversation list with a ConversationAdapter.
 * It then paints the stored counts, creates the presenter and asks for contacts, which come back
 * through showContacts into the adapter. Unread counts live in PrefsStore, keyed per agent.
 */
package com.elvolio.agent.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.MessageCenterBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.main.contract.ContactContract;
import com.elvolio.agent.main.home.ContactsPresenter;
import com.elvolio.agent.message.ContactsActivity;
import com.elvolio.agent.message.adapter.ConversationAdapter;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息 tab: four notice rows with their unread badges (system notices, follow reminders,
 * recommended investors, comment replies) above the IM conversation list, whose rows take names and
 * avatars from the contacts.
 */
public class MsgFragment extends BaseFragment<ContactsPresenter> implements ContactContract.View2, View.OnClickListener {

    /**
     * Prefs keys of the unread counts (each followed by the agent id), indexed like the
     * "update_msg_fragment_ui" payload: 0 system notices, 1 follow reminders, 2 recommended
     * investors, 3 comment replies.
     */
    static final String[] UNREAD_KEYS = {"notification_message_unread_count", "follow_status_message_unread_count",
            "recommend_investor_message_unread_count", "reply_comment_message_unread_count"};
    /**
     * These pages are in the same order as UNREAD_KEYS, and openNotices uses one index for both,
     * so the two arrays must be reordered together.
     */
    private static final String[] PAGES = {"https://api.agentapp.example/webapp/agent/news/notice",
            "https://api.agentapp.example/webapp/agent/news/mer-remind",
            "https://api.agentapp.example/webapp/agent/investor/recommend",
            "https://api.agentapp.example/webapp/agent/news/comment"};

    private MessageCenterBinding binding;
    private ConversationAdapter conversationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.toolbar.hideLeftIcon();
        binding.toolbar.setCenterText(R.string.label_tab_msg);
        binding.toolbar.setRightType(1);
        binding.toolbar.setRightText("通讯录");
        // Clicks from the toolbar land in onClick, whose R.id.tv_right case opens
        // ContactsActivity.
        binding.toolbar.setOnClickListener(this);
        binding.llNotification.setOnClickListener(this);
        binding.llRemind.setOnClickListener(this);
        binding.llInvestor.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after a fixed 500 delay, and the contacts reload for the
            // current agent id.
            refreshLayout.finishRefresh(500);
            presenter.loadContacts(App.getInstance().getAgentId());
        });

        // The adapter starts with no contacts, and showContacts fills them in once the presenter
        // answers.
        conversationAdapter = new ConversationAdapter(hostActivity, new ArrayList<>());
        ConversationListFragment conversationList = new ConversationListFragment();
        conversationList.setAdapter(conversationAdapter);
        conversationList.setUri(Uri.parse("rong://" + hostActivity.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build());
        // commitAllowingStateLoss does not throw if the host's state has already been saved, but
        // the added fragment may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, conversationList).commitAllowingStateLoss();

        // Badges show the stored counts at once, before any update arrives.
        for (int i = 0; i < UNREAD_KEYS.length; i++) {
            showCount(i);
        }
        // The presenter is created only after the views and adapter it feeds exist.
        presenter = new ContactsPresenter(this);
        presenter.loadContacts(App.getInstance().getAgentId());
    }

    @Override
    public void onClick(View v) {
        // Ids other than these five fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_notification:
                openNotices(0);
                break;
            case R.id.ll_remind:
                openNotices(1);
                break;
            case R.id.ll_investor:
                openNotices(2);
                break;
            case R.id.ll_comment:
                openNotices(3);
                break;
            case R.id.tv_right:
                startActivity(new Intent(hostActivity, ContactsActivity.class));
                break;
        }
    }

    /**
     * Opening a row's page marks its notices read: its count goes to 0 and the tab badge is
     * recounted.
     */
    private void openNotices(int which) {
        // The key is the row's key with the agent id appended, so each agent has its own counts.
        // For agent id 7, the system-notice key is notification_message_unread_count7.
        PrefsStore.getInstance(hostActivity).putInt(UNREAD_KEYS[which] + App.getInstance().getAgentId(), 0);
        showCount(which);
        // The empty string payload carries nothing; only the event name matters.
        RxBus.getInstance().post("update_all_unread_msg_count", "");
        RouteUtils.openPage(hostActivity, PAGES[which]);
    }

    /**
     * Shows the stored unread count of one row (index as in UNREAD_KEYS); 0 hides its badge, more
     * than 99 shows 99.
     */
    @Override
    public void showCount(int which) {
        // A missing key reads as 0. An index outside 0 to 3 throws here, before any view is
        // touched.
        int count = PrefsStore.getInstance(hostActivity).getInt(UNREAD_KEYS[which] + App.getInstance().getAgentId(), 0);
        FrameLayout[] badges = {binding.flNotificationUnread, binding.flRemindUnread, binding.flInvestorUnread, binding.flCommentUnread};
        TextView[] counts = {binding.tvNotificationUnreadCount, binding.tvRemindUnreadCount, binding.tvInvestorUnreadCount, binding.tvCommentUnreadCount};
        // For a count of 150 the badge shows and reads 99. For 0 the badge is hidden, although its
        // text is still set to 0.
        badges[which].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        counts[which].setText(String.valueOf(Math.min(count, 99)));
    }

    @Override
    public void showContacts(List<Contact> list) {
        // The list is handed to the adapter, and notifyDataSetChanged then redraws the rows with
        // the new names and avatars.
        conversationAdapter.setContacts(list);
        conversationAdapter.notifyDataSetChanged();
    }
}
