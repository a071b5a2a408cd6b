/*
 * Draws conversation list rows in a custom layout in place of the IM kit's defaults. newView
 * builds item_conversationlist and stores a ConversationViewHolder in the view's tag, and bindView
 * reads that holder back. bindView then resolves the title from the local contact store, writes a
 * preview line based on the last message's type, and fills the unread badge and the time. The
 * resolved title is written back into the UIConversation and also used in some previews, so title
 * resolution must run before bindContent.
 */
package com.elvolio.agent.message.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ItemMessageBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.DifferentMessage;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.DifferentMessageInfo;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;

import java.util.List;

public class ConversationAdapter extends ConversationListAdapter {

    private Context context;
    private List<Contact> contacts;

    public ConversationAdapter(Context context, List<Contact> contacts) {
        super(context);
        this.context = context;
        this.contacts = contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Holds the bound child views of one inflated row; one instance per view, kept in the view's
     * tag.
     */
    class ConversationViewHolder {
        ImageView avatar;
        TextView title;
        TextView content;
        FrameLayout badge;
        TextView unreadCount;
        TextView time;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View view = View.inflate(this.context, R.layout.item_conversationlist, null);
        ItemMessageBinding binding = DataBindingUtil.bind(view);
        ConversationViewHolder viewHolder = new ConversationViewHolder();
        viewHolder.avatar = binding.ivAvatar;
        viewHolder.title = binding.tvName;
        viewHolder.content = binding.tvContent;
        viewHolder.badge = binding.flUnread;
        viewHolder.unreadCount = binding.tvUnreadMsgCount;
        viewHolder.time = binding.tvTime;
        // bindView casts this tag back, so rows must come from newView.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        // A null conversation leaves the row showing whatever it was last bound to.
        if (data != null) {
            ConversationViewHolder holder = (ConversationViewHolder) view.getTag();
            String title = data.getUIConversationTitle();
            // Title resolution also loads the avatar. It can replace the kit's title with the
            // contact's real name or nickname.
            title = resolveTitle(data, holder, title);
            
            bindContent(data, holder, title);
            
            bindUnread(data, holder);
        }

    }

    private void bindUnread(UIConversation data, ConversationViewHolder holder) {
        int unreadMsgCount = data.getUnReadMessageCount();
        if (unreadMsgCount > 0) {
            holder.badge.setVisibility(View.VISIBLE);
            // Counts above 99 show as 99: 150 unread shows 99, and 0 hides the badge.
            if (unreadMsgCount > 99) {
                holder.unreadCount.setText("99");
            } else {
                holder.unreadCount.setText(String.valueOf(unreadMsgCount));
            }
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // The time text comes from the kit's date helper, applied to the conversation's
        // last-message time.
        holder.time.setText(RongDateUtils.getConversationListFormatDate(data
                .getUIConversationTime(), context));
    }

    private void bindContent(UIConversation data, ConversationViewHolder holder, String title) {
        Spannable spannable = data.getConversationContent();
        String content = String.valueOf(spannable);
        MessageContent msgContent = data.getMessageContent();
        // Image and location messages show a share prefix plus a fixed bracketed tag instead of
        // the kit's summary.
        if (msgContent instanceof ImageMessage) {
            content = context.getString(R.string.share) + "【图片】";
            holder.content.setText(content);
        } else if (msgContent instanceof LocationMessage) {
            content = context.getString(R.string.share) + "【" + context.getString(R.string.location) + "】";
            holder.content.setText(content);
        } else if (msgContent instanceof DifferentMessage) {
            String jsonContent = ((DifferentMessage) msgContent).getContent();
            // This message carries JSON, which fastjson maps to DifferentMessageInfo. Only
            // agentContent is shown, or an empty line when parsing yields null.
            DifferentMessageInfo info = JSONObject.parseObject(jsonContent, DifferentMessageInfo.class);
            String agentContent = info == null ? "" : info.getAgentContent();
            holder.content.setText(agentContent);
        } else if (msgContent instanceof RedPacketMessage) {
            holder.content.setText("【红包】");
        } else if (msgContent instanceof CustomRichContentMessage) {
            String type = ((CustomRichContentMessage) msgContent).getType();

            // The type string picks the wording. Types 0 to 4 prefix a share label; 5 to 7 build
            // an invitation or contract sentence around the conversation title; 8 only brackets
            // the summary; 9 and 10 use a fixed tag; any other value shows the summary unchanged.
            // The type must be non-null, as a string switch requires.
            switch (type) {
                case "0":
                    content = context.getString(R.string.share_brand) + "【" + content + "】";
                    break;
                case "1":
                    content = context.getString(R.string.share_activity) + "【" + content + "】";
                    break;
                case "2":
                    content = context.getString(R.string.share_live) + "【" + content + "】";
                    break;
                case "3":
                    content = context.getString(R.string.share_video) + "【" + content + "】";
                    break;
                case "4":
                    content = context.getString(R.string.share_news) + "【" + content + "】";
                    break;
                case "5":
                    // For title T and summary S this yields the invite word, then T, then the
                    // join-activity label, then S in brackets.
                    content = "邀请" + title + context.getString(R.string.join_activity) + "【" + content + "】";
                    break;
                case "6":
                    content = "邀请" + title + "对品牌【" + content + "】" + context.getString(R.string.inspect);
                    break;
                case "7":
                    content = "发送至" + title + "的【" + content + "】" + context.getString(R.string.join_electronic_contract);
                    break;
                case "8":
                    content = "【" + content + "】";
                    break;
                case "10":
                case "9":
                    content = "【福卡】";
                    break;
            }
            holder.content.setText(content);
        } else {
            holder.content.setText(spannable);
        }
    }

    /**
     * Looks up the target id in the current user's contact session. The contact and its avatar
     * string are used without null checks, so both must exist.
     */
    private String resolveTitle(UIConversation data, ConversationViewHolder holder, String title) {
        String targetId = data.getConversationTargetId();
        Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(targetId);
        String nickname = contact.getNickname();

        // The avatar string goes through Uri.parse and a UserInfo, and the portrait Uri's text is
        // what Glide loads.
        UserInfo userInfo = new UserInfo(contact.getId(), contact.getNickname(), Uri.parse(contact.getAvatar()));
        Uri portraitUri = userInfo.getPortraitUri();
        String imUri = portraitUri.toString();

        int corner = context.getResources().getDimensionPixelSize(R.dimen.x10);
        Glide.with(context)
                .load(imUri)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, corner, 0)})
                .placeholder(R.drawable.default_avatar_square)
                .into(holder.avatar);
        String realname = contact.getRealname();
        // Real name wins over nickname. If both are empty, the kit's original title stays.
        if (!TextUtils.isEmpty(realname)) {
            title = realname;
        } else if (!TextUtils.isEmpty(nickname)) {
            title = nickname;
        }
        holder.title.setText(title);
        // Stores the resolved title on the UIConversation itself, so later reads of its title get
        // this name.
        data.setUIConversationTitle(title);
        return title;
    }
}
