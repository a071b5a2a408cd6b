package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the RongCloud SDK's ConversationFragment: shows the stored messages of the
 * conversation its URI names (rong://<package>/conversation/<type>?targetId=..), oldest first,
 * each through the provider registered for its type (sender name above, own messages to the
 * right), with the RongExtension input bar below. While shown it keeps the conversation read and
 * follows new messages. Clicks go to the conversation behaviour listener first, then the provider.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresher = this::refresh;

    public ConversationFragment() {
    }

    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setDivider(null);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(getActivity());
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addStoreObserver(refresher);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeStoreObserver(refresher);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        extension.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    /** True when back only closed the plugin board. */
    public boolean onBackPressed() {
        return extension != null && extension.collapseExtension();
    }

    /** There is no real-time location sharing in this stand-in. */
    public boolean isLocationSharing() {
        return false;
    }

    /**
     * The body is empty in this stub, so nothing is shown. The RongCloud SDK's fragment shows a
     * dialog here that asks whether to leave real-time location sharing.
     */
    public void showQuitLocationSharingDialog(Activity activity) {
    }

    private void refresh() {
        if (listView == null) return;
        adapter.messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    private static class Row {
        TextView name;
        View content;
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public int getViewTypeCount() {
            return RongIM.getInstance().getMessageTemplates().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            IContainerItemProvider.MessageProvider provider = providerOf(messages.get(position).getContent());
            return provider == null ? 0 : RongIM.getInstance().getMessageTemplates().indexOf(provider) + 1;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = messages.get(position);
            MessageContent content = message.getContent();
            IContainerItemProvider.MessageProvider provider = providerOf(content);
            UIMessage uiMessage = UIMessage.obtain(message);
            LinearLayout item = (LinearLayout) convertView;
            Row row;
            if (item == null) {
                item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                row = new Row();
                row.name = new TextView(context);
                item.addView(row.name);
                row.content = provider != null ? provider.newView(context, item) : new TextView(context);
                item.addView(row.content);
                item.setTag(row);
            } else {
                row = (Row) item.getTag();
            }
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            if (tag != null && tag.centerInHorizontal()) {
                item.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                item.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            }
            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            row.name.setVisibility(tag == null || tag.showPortrait() ? View.VISIBLE : View.GONE);
            row.name.setText(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId());
            row.name.setOnClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                if (listener != null) listener.onUserPortraitClick(context, conversationType, sender);
            });
            row.name.setOnLongClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                return listener != null && listener.onUserPortraitLongClick(context, conversationType, sender);
            });
            if (provider == null) {
                ((TextView) row.content).setText("[" + content.getClass().getAnnotation(MessageTag.class).value() + "]");
                return item;
            }
            provider.bindView(row.content, position, content, uiMessage);
            row.content.setOnClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                if (listener == null || !listener.onMessageClick(context, v, message)) {
                    provider.onItemClick(v, position, content, uiMessage);
                }
            });
            row.content.setOnLongClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                if (listener == null || !listener.onMessageLongClick(context, v, message)) {
                    provider.onItemLongClick(v, position, content, uiMessage);
                }
                return true;
            });
            return item;
        }

        private IContainerItemProvider.MessageProvider providerOf(MessageContent content) {
            return RongIM.getInstance().getMessageTemplate(content.getClass());
        }
    }
}
