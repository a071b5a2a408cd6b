package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud SDK's IContainerItemProvider: MessageProvider shows one message type
 * (named by its ProviderTag) in the conversation view and gives its summary for the list.
 */
public interface IContainerItemProvider {

    abstract class MessageProvider<T extends MessageContent> {

        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** No options menu in this stand-in: a long click does nothing unless a provider acts. */
        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}
