/*
 * Builds chat messages from the current agent to another user and sends each one into a private
 * RongIM conversation. Every send method creates content (a rich card via
 * CustomRichContentMessage, a red packet or plain text), wraps it with Message.obtain for the
 * receiver id and passes it on. Most hand it to sendMessage, which only logs the outcome; the two
 * invitation methods use sendMessageWithSuccessToast instead. getDisplayName supplies the sender's
 * name for several texts, and the contract helpers look up the receiver in the current user's
 * contact session. The two start methods open the chat screen instead of sending anything.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.util.Log;

import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.User;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class MessageSender
{

    /**
     * Sends an activity invitation card. Its title is the localized invitation label plus actName,
     * its digest is the sender's display name followed by a localized phrase, and its link carries
     * inviteId as invite_id; a toast appears on success.
     */
    public static void sendActivityInvitation(Context ctx, String receiverId, String inviteId, String actName, String actCoverUrl)
    {
        final String title = ctx.getResources().getString(R.string.act_invitation) + " - " + actName;
        String url = "https://api.agentapp.example/webapp/agent/newsactask/detail?invite_id=" + inviteId;
        final CustomRichContentMessage msg = CustomRichContentMessage.obtain(title, getDisplayName() + ctx.getResources().getString(R.string.act_invitation_digest), actCoverUrl,
                url, CustomRichContentMessage.MessageCategory.ACTIVITY_INVITATION.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessageWithSuccessToast(msgObj, ctx);
    }

    /**
     * Sends an inspection invitation card whose description names the sender, the visit date,
     * marketName and afterDateWord; inspectTimestamp may be either epoch seconds or text
     * containing 年.
     */
    public static void sendInspectInvitation(Context ctx, String receiverId, String inspectId, String marketName, String briefInfo, String inspectTimestamp, String afterDateWord)
    {
        final String url = "https://api.agentapp.example/webapp/agent/newsinvestask/detail?inspect_id=" + inspectId;
        final String title = ctx.getResources().getString(R.string.inspect_invitation) + " - " + marketName;
        final String desc = getDisplayName();

        String dateStr;
        // Epoch seconds are tried first and scaled to milliseconds (90 becomes 90000) before
        // formatting as month and day. On NumberFormatException the catch keeps only the text
        // after the first 年, so "X年Y" yields "Y"; a string without 年 has no element 1, so that
        // lookup throws.
        try
        {
            long tsInSeconds = (long) Long.valueOf(inspectTimestamp);
            dateStr = DateUtil.formatMillis(tsInSeconds * 1000, "MM月dd日");
        } catch (NumberFormatException e)
        {
            // not a timestamp: take the part after the year
            dateStr = inspectTimestamp.split("年")[1];
        }
        final String invitationDesc = desc + "邀请你于" + dateStr + "考察" + marketName + afterDateWord + "门店，请确认该考察邀请";
        final CustomRichContentMessage msg = CustomRichContentMessage.obtain(title, invitationDesc, briefInfo,
                url, CustomRichContentMessage.MessageCategory.INSPECT_INVITATION.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessageWithSuccessToast(msgObj, ctx);
    }


    /**
     * Older contract invitation. The card title wraps marketName in the localized join-contract
     * label, and the description names the sender and puts the receiver's nickname as party B, or
     * an empty name when the receiver is not among the current user's contacts.
     */
    @Deprecated
    public static void sendJoinContract(Context ctx, String receiverId, String contractId, String marketName)
    {
        final String title = getDisplayName();
        final String url = "https://api.agentapp.example/webapp/agent/contract/detail?contract_id=" + contractId;
        final String joinContract = ctx.getResources().getString(R.string.join_contract);
        final String desc = joinContract + " - " + marketName + joinContract;
        // Contacts are read from the session of the currently logged-in username; a null result is
        // handled in the next line rather than here.
        final Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(receiverId);
        final String imageUrl = "https://api.agent.example/images/020700/bargain2.png";
        final String contractDesc = "经纪人" + title + "邀请你 (乙方：" + (contact != null ? contact.getNickname() : "") + ") 签署" + marketName + "付款协议";
        final CustomRichContentMessage msg = CustomRichContentMessage.obtain(desc, contractDesc, imageUrl,
                url, CustomRichContentMessage.MessageCategory.JOIN_CONTRACT.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessage(msgObj);
    }

    /**
     * Sends a contract card that uses contractTitle as both title and description. It uses the
     * longer obtain overload, which adds companyId, companyName and the receiver's nickname, or an
     * empty string when the contact lookup finds nothing.
     */
    public static void sendJoinContractCard(Context ctx, String receiverId, String contractId, String contractTitle, String companyId, String companyName)
    {
        getDisplayName();
        final String url = "https://api.agentapp.example/webapp/agent/contract/detail?contract_id=" + contractId;
        ctx.getResources().getString(R.string.join_contract);
        final Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(receiverId);
        String username = "";
        if(contact != null){
            username = contact.getNickname();
        }
        final CustomRichContentMessage msg = CustomRichContentMessage.obtain(contractTitle, contractTitle, "https://api.agent.example/images/020700/bargain2.png",
                url, CustomRichContentMessage.MessageCategory.JOIN_CONTRACT.getValue(),companyId,companyName,username);
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessage(msgObj);
    }

    /**
     * Builds the same card as sendJoinContractCard, except that the last obtain argument is the
     * caller-supplied inmarketUsername rather than the looked-up contact nickname.
     */
    public static void sendJoinContractWithName(Context ctx, String receiverId, String contractId, String contractTitle, String companyId, String companyName, String inmarketUsername)
    {
        getDisplayName();
        final String url =  "https://api.agentapp.example/webapp/agent/contract/detail?contract_id=" + contractId;
        ctx.getResources().getString(R.string.join_contract);
        String username = "";
        final Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(receiverId);
        if(contact != null){
            username = contact.getNickname();
        }
        final CustomRichContentMessage msg = CustomRichContentMessage.obtain(contractTitle, contractTitle, "https://api.agent.example/images/020700/bargain2.png",
                url, CustomRichContentMessage.MessageCategory.JOIN_CONTRACT.getValue(),companyId,companyName,inmarketUsername);
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessage(msgObj);
    }

    /**
     * Sends a red packet keyed by redPacketId; receiverUsername goes into the message content
     * while receiverId addresses the conversation.
     */
    public static void sendRedPacket(String receiverId, String receiverUsername, String redPacketId)
    {
        RedPacketMessage msg = RedPacketMessage.obtain(receiverUsername, redPacketId);
        Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, msg);
        sendMessage(msgObj);
    }

    /**
     * Plain-text companion to an activity invitation, with fixed wording that asks the receiver to
     * accept the invitation card.
     */
    public static void sendActivityInviteText(String receiverId)
    {
        final TextMessage textMessage = TextMessage.obtain("邀请你参加即将举办的云桥平台OVO发布会。\n请尽快接受我发起的【 活动邀请函 】。" );
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        sendMessage(msgObj);
    }

    /**
     * Plain-text nudge that names the brand marketName and asks the receiver to accept the
     * inspection invitation.
     */
    public static void sendInspectInviteText(String receiverId, String marketName)
    {
        final TextMessage textMessage = TextMessage.obtain("为了让你更好了解品牌的实体店情况，我真诚的邀请你对品牌 [ " + marketName + " ] 进行线下门店考察。\n请尽快接受我发起的 【 考察邀请函 】。");
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        sendMessage(msgObj);
    }

    /**
     * Plain-text reminder that names the sender via getDisplayName and the brand companyName,
     * asking the receiver to confirm and sign the payment agreement.
     */
    public static void sendContractReminderText(String receiverId, String companyName)
    {
        final TextMessage textMessage = TextMessage.obtain("你的品牌顾问：" + MessageSender.getDisplayName() + " 发送了品牌 [ " + companyName + "] 的付款协议。\n请及时进行合同确认，并按提示签约合同、缴纳加盟费用。");
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        sendMessage(msgObj);
    }

    /**
     * Brand and channel cards are built from the same five values and differ only in the category
     * value, BRAND here and CHANNEL below.
     */
    public static void sendBrandCard(String receiverId, String brendName, String brendIco, String brandId, String detailUrl)
    {
        final CustomRichContentMessage barMessage = CustomRichContentMessage.obtain(brendName,brendIco,brandId,detailUrl,CustomRichContentMessage.MessageCategory.BRAND.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, barMessage);
        sendMessage(msgObj);
    }
    public static void sendChannelCard(String receiverId, String brendName, String brendIco, String brandId, String detailUrl){
        final CustomRichContentMessage barMessage = CustomRichContentMessage.obtain(brendName,brendIco,brandId,detailUrl,CustomRichContentMessage.MessageCategory.CHANNEL.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, barMessage);
        sendMessage(msgObj);
    }

    /**
     * Sends a business card for businessName tagged BUSINESS_CARD; like the other card senders it
     * shows no toast.
     */
    public static void sendBusinessCard(String receiverId, String brndName, String brendIco, String businessName, String detailUrl)
    {
        final CustomRichContentMessage barMessage = CustomRichContentMessage.obtain(brndName,brendIco,businessName,detailUrl
            ,CustomRichContentMessage.MessageCategory.BUSINESS_CARD.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, barMessage);
        MessageSender.sendMessage(msgObj);

    }

    /**
     * Asks the receiver for a card. The message has a fixed title and image, text quoting
     * cardName, and a link that carries card_id and get_agent_id as query parameters.
     */
    public static void sendGetFuCard(String receiverId, String cardName, String card_id, String get_agent_id){
        final CustomRichContentMessage barMessage = CustomRichContentMessage.obtain("吉星高照福运到","大人请赐我一张“"+cardName+"”福卡吧", "https://api.agent.example/images/fucard.png"
            ,"https://api.agentapp.example/webapp/agent/acquirefu/detail?card_id="+card_id+"&get_agent_id="+get_agent_id
            ,CustomRichContentMessage.MessageCategory.GET_FU_CARD.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, barMessage);
        MessageSender.sendMessage(msgObj);
    }

    /**
     * Offers a card to the receiver with category SEND_FU_CARD; the link reuses the get_agent_id
     * query key, here filled with send_agent_id.
     */
    public static void sendSendFuCard(String receiverId, String cardName, String card_id, String send_agent_id){
        final CustomRichContentMessage barMessage = CustomRichContentMessage.obtain("点击查看","送你一张“"+cardName+"”卡", "https://api.agent.example/images/fucard.png"
            ,"https://api.agentapp.example/webapp/agent/sendfuka/detail?card_id="+card_id+"&get_agent_id="+send_agent_id
            ,CustomRichContentMessage.MessageCategory.SEND_FU_CARD.getValue());
        final Message msgObj = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, barMessage);
        MessageSender.sendMessage(msgObj);
    }

    /**
     * Opens a private chat titled with the contact's nickname. The contact must exist in the
     * current user's session, since getNickname is called on the lookup result directly.
     */
    public static void startChatWithNickname(Context ctx, String agentId)
    {
        String title=App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(agentId).getNickname();
        RongIM.getInstance().startConversation(ctx, Conversation.ConversationType.PRIVATE, agentId, title);
    }

    /**
     * Opens a private chat with a caller-chosen title and skips the contact lookup.
     */
    public static void startPrivateChat(Context ctx, String agentId, String title){
        RongIM.getInstance().startConversation(ctx, Conversation.ConversationType.PRIVATE, agentId, title);
    }

    /**
     * Fire-and-forget send: both nulls leave the optional arguments unset, and the callback only
     * logs each stage, so the caller never learns whether the send failed.
     */
    public static void sendMessage(Message msgObj)
    {
        RongIM.getInstance().sendMessage(msgObj, null, null, new IRongCallback.ISendMessageCallback()
        {
            @Override
            public void onAttached(Message message)
            {
                Log.d("lw-send_msg_onAttached", message.toString());
            }

            @Override
            public void onSuccess(Message message)
            {
                Log.d("lw-send_msg_onSuccess", message.toString());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode)
            {
                // Only the message is logged here; errorCode is not.
                Log.d("lw-send_msg_onError", message.toString());

            }
        });
    }

    /**
     * Works like sendMessage but shows a toast on ctx once the send succeeds; errors are only
     * logged. Both invitation senders use it.
     */
    public static void sendMessageWithSuccessToast(Message msgObj,final Context ctx)
    {
        RongIM.getInstance().sendMessage(msgObj, null, null, new IRongCallback.ISendMessageCallback()
        {
            @Override
            public void onAttached(Message message)
            {
                Log.d("lw-send_msg_onAttached", message.toString());
            }

            @Override
            public void onSuccess(Message message)
            {
                // The toast text is fixed to an invitation-sent message whatever the message
                // content is.
                ToastUtil.showToast(ctx, "邀请函发送成功");
                Log.d("lw-send_msg_onSuccess", message.toString());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode)
            {
                Log.d("lw-send_msg_onError", message.toString());
            }
        });
    }

    /**
     * Chooses the name shown to receivers: the real name when the current user's
     * is_public_realname is exactly "1", otherwise the nickname, so a null or "0" flag both give
     * the nickname. A current user must be set, since its fields are read directly.
     */
    public static String getDisplayName()
    {
        final User user = App.getInstance().getCurrentUser();
        final String nickname = user.getNickname();
        final String realname = user.getRealname();
        final String isPublicRealname = user.getIs_public_realname();

        if ("1".equals(isPublicRealname))
            return realname;
        else
            return nickname;
    }
}
