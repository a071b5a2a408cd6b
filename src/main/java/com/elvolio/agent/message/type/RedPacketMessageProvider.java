/*
 * Renders red packet chat messages in the Rong IM conversation list as a single text row, and
 * opens a web detail page when a row is tapped. The framework calls newView to inflate the row and
 * store a ViewHolder as its tag, then calls bindView for each message, which reads that tag back.
 * bindMessage therefore depends on newView having run for the same view. A tap passes the packet
 * id and the conversation's target id to RouteUtils as page parameters.
 */
package com.elvolio.agent.message.type;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers this provider for RedPacketMessage content; list summaries leave out the sender name,
 * no progress indicator is shown, and read state is shown.
 */
@ProviderTag(messageContent = RedPacketMessage.class, showSummaryWithName = false,
        showProgress = false,
        showReadState = true)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {

    /**
     * Holds the description TextView so each bind reuses the view found once in newView instead of
     * searching the layout again.
     */
    private static class ViewHolder {
        TextView descriptionView;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = View.inflate(context, R.layout.item_red_packet_message, null);
        ViewHolder holder = new ViewHolder();

        holder.descriptionView = (TextView)view.findViewById(R.id.tv_description);

        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, RedPacketMessage content, UIMessage message) {
        openRedPacketDetail(view, position, content, message);
    }

    @Override
    public void bindView(View view, int position, RedPacketMessage content, UIMessage message) {
        bindMessage(view, position, content, message);
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemLongClick(View view, int position, RedPacketMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    /**
     * Builds a two-entry map where id is the packet's id and uid is the chat's target id, and
     * hands both to the detail page.
     */
    public void openRedPacketDetail(View view, int position, RedPacketMessage content, UIMessage message) {
        Map<String, String> params = new HashMap<>();
        params.put("id", content.getRedPacketID());
        params.put("uid", message.getTargetId());
        RouteUtils.openPageWithParams(view.getContext(), "https://api.agentapp.example/webapp/agent/fudai/detail", params);
    }

    public void bindMessage(View view, int position, RedPacketMessage content, UIMessage message) {
        // With null content the method returns early, so the row keeps whatever text was set on it
        // before.
        if (content == null) return;
        message.getExtra();
        ViewHolder holder = ((ViewHolder) view.getTag());
        // The agent name is joined into a fixed phrase by string concatenation, so a null name
        // appears as the word null in the text.
        String description =  "来自经纪人" + content. getAgentName()+"的红包大礼。";
        holder.descriptionView.setText(description);
    }

    public Spannable buildSummary(RedPacketMessage content) {
        return null;
    }

    public void handleLongClick(View view, int position, RedPacketMessage content, UIMessage message) {
    }
}
