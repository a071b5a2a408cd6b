/*
 * Lists the current user's investor contacts and acts on the tapped one according to the type
 * extra. Depending on type it returns the contact id, shares a rich-content message, submits an
 * activity invitation, or passes lucky-bag ids to the presenter. MessagePresenter.loadContacts
 * starts the flow; onContacts keeps contacts of type 2 or 3, shows the list or the empty view,
 * adds a count footer and wires the click handler. Invitation types finish in onInvitation once
 * the presenter confirms; the pick and share types finish right after the tap. selectedContactId
 * carries the tapped recipient into those callbacks.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ContactListBinding;
import com.elvolio.agent.binding.ContactsCountBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.ContactAdapter;
import com.elvolio.agent.message.callback.InvitationListCallbacks;
import com.elvolio.agent.message.presenter.MessagePresenter;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvestorActivity extends BaseActivity<MessagePresenter> implements View.OnClickListener
        , InvitationListCallbacks.InvitationListDataCallback {

    private ContactListBinding binding;

    /**
     * Bound to the footer inflated in addContactsFooter; showContacts writes the investor count
     * into it, so the footer must be added first.
     */
    private ContactsCountBinding footerBinding;

    /**
     * Investors only, filtered in onContacts; the click handler indexes into this list.
     */
    private List<Contact> contacts;

    //0-选择投资人 1-分享内容 2-发送活动邀请函(分享信息) 3-发送活动邀请函(标题与图片) 4-转赠给投资人 默认0
    private int type;

    /**
     * Post id of the activity invitation submitted for types 2 and 3.
     */
    private String activityId;

    /**
     * Share payload for type 1, and the title and image source for the type 2 invitation card.
     */
    private ShareInfo.ShareItem shareItem;

    /**
     * Set on every tap before the type branch, so onInvitation knows whom to chat with.
     */
    private String selectedContactId;

    /**
     * Title and image for the type 3 invitation card.
     */
    private String title;

    private String imgUrl;

    /**
     * Ids passed to presenter.sendMessage for type 4.
     */
    private String relativeId;
    private String redPacketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_investor);

        // A missing type gives 0, the plain pick mode; the two invitation screens launch this one
        // without a type.
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getStringExtra("activityId");
        shareItem = getIntent().getParcelableExtra("shareInfo");
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        relativeId = getIntent().getStringExtra("relativeId");
        redPacketId = getIntent().getStringExtra("redPacketId");

        presenter = new MessagePresenter(this);
        // The list is built only when the presenter delivers the contacts to onContacts.
        presenter.loadContacts();

        setupViews();
    }

    private void setupViews() {
        bindClickListeners();
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        binding.toolbar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    private void addContactsFooter() {
        // Inflated without a parent so the ListView can host it as a footer.
        View footerView = View.inflate(this, R.layout.layout_contacts_footer, null);
        footerBinding = DataBindingUtil.bind(footerView);
        binding.contactList.addFooterView(footerView);
    }

    /**
     * 通讯录展示
     */
    private void showContacts(final List<Contact> item_contacts) {
        // Sorts in place using Contact's natural order. onContacts passes its own contacts list
        // here, so the click handler's index into contacts matches the sorted rows.
        Collections.sort(item_contacts);

        ContactAdapter adapter = new ContactAdapter(context, item_contacts);
        binding.contactList.setAdapter(adapter);

        String contactsNum = item_contacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(contactsNum);

        binding.contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击最后部分文字时
                if (position == item_contacts.size()) {
                    // With n investors, rows 0 to n-1 are contacts and position n is the footer;
                    // for example, with 5 investors the footer is position 5.
                    return;
                }

                Contact contact = contacts.get(position);
                selectedContactId = contact.getId();

                if (type == 0) {
                    // Reuses the launching intent as the result; the caller reads the "id" extra
                    // in its onActivityResult.
                    Intent intent = getIntent();
                    intent.putExtra("id", contact.getId());
                    setResult(RESULT_OK, intent);
                } else if (type == 1) {//分享
                    MessageSender.startChatWithNickname(context, contact.getId());
                    String title = shareItem.getTitle();
                    String shareUrl = shareItem.getUrl();
                    // The share category is derived from the share URL's path by
                    // mapUrlToShareType.
                    CustomRichContentMessage richContentMessage = CustomRichContentMessage.obtain(
                            title,
                            shareItem.getContent(),
                            shareItem.getImage(),
                            shareUrl,
                            mapUrlToShareType(shareUrl));
                    Message myMessage = Message.obtain(contact.getId(),
                            Conversation.ConversationType.PRIVATE, richContentMessage);
                    MessageSender.sendMessage(myMessage);
                } else if (type == 2 || type == 3) {
                    // Uses the same fields as the activity invitation built in
                    // CreateActInvitationActivity. The return keeps the screen open until
                    // onInvitation or onInvitationError arrives.
                    Invitation invitation = new Invitation();
                    invitation.setAgent_id(App.getInstance().getAgentId());
                    invitation.setUid(contact.getId());
                    invitation.setType("1");
                    invitation.setPost_id(activityId);
                    invitation.setStatus("0");
                    presenter.submitInvitation(invitation);
                    return;
                } else if (type == 4) {
                    // The return keeps the screen open; onResult handles the follow-up.
                    presenter.sendMessage(relativeId, redPacketId, selectedContactId);
                    return;
                }
                // Types 0 and 1, and any other value not handled above, close right after the tap.
                finish();
            }
        });
    }

    private String mapUrlToShareType(String shareUrl) {
        if (shareUrl == null) {
            // A null URL maps to no category.
            return "";
        }
        //url缺少agent/路径时补上
        if (!shareUrl.contains("webapp/agent/")) {
            // For example, a URL containing webapp/brand/detail becomes webapp/agent/brand/detail
            // before matching.
            shareUrl = shareUrl.replace("webapp/", "webapp/agent/");
        }
        // Checked in order, so the first matching detail path decides the category; a URL that
        // matches none yields the empty string.
        if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/brand/detail")) {
            return CustomRichContentMessage.MessageCategory.BRAND.getValue();
        } else if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/activity/detail")) {
            return CustomRichContentMessage.MessageCategory.ACTIVITY.getValue();
        } else if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/live/detail")) {
            return CustomRichContentMessage.MessageCategory.LIVE.getValue();
        } else if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/vod/detail")) {
            return CustomRichContentMessage.MessageCategory.VIDEO.getValue();
        } else if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/headline/detail")) {
            return CustomRichContentMessage.MessageCategory.NEWS.getValue();
        } else if (CommonUtils.containsAnyUrlPath(shareUrl, "https://api.agentapp.example/webapp/agent/channelagency/detail")) {
            return CustomRichContentMessage.MessageCategory.CHANNEL.getValue();
        }
        return "";
    }

    @Override
    public void onContacts(List<Contact> contacts) {
        if (contacts == null) {
            return;
        }
        this.contacts = new ArrayList<>();
        // Keeps only contacts whose type is 2 or 3; the local type hides the screen's type field
        // inside this loop.
        for (int i = 0; i < contacts.size(); i++) {
            //筛选出投资人
            int type = contacts.get(i).getType();
            if (type == 2 || type == 3) {
                this.contacts.add(contacts.get(i));
            }
        }
        if (this.contacts.size() == 0) {//显示空布局
            binding.contactList.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.contactList.setVisibility(View.VISIBLE);
            binding.emptyContainer.setVisibility(View.GONE);
        }

        // The footer is added before showContacts sets the adapter, because showContacts writes
        // the count into footerBinding.
        addContactsFooter();
        showContacts(this.contacts);
    }

    @Override
    public void onInvitation(Invitation invitation) {
        MessageSender.startChatWithNickname(context, selectedContactId);

        MessageSender.sendActivityInviteText(selectedContactId);

        // The text notice is sent for both invitation types. Type 2 takes the card title and image
        // from shareItem, while type 3 takes them from the title and imgUrl extras.
        if (type == 2) {
            MessageSender.sendActivityInvitation(context, selectedContactId, invitation.getInvite_id()
                    , shareItem.getTitle(), shareItem.getImage());
        } else if (type == 3) {
            MessageSender.sendActivityInvitation(context, selectedContactId, invitation.getInvite_id()
                    , title, imgUrl);
        }
        finish();
    }

    @Override
    public void onInvitationError() {
        ToastUtil.showToast(context, "创建活动邀请函失败");
    }

    /**
     * Called for the type 4 flow started by presenter.sendMessage; toUserName is the recipient of
     * both the chat and the lucky bag message.
     */
    @Override
    public void onResult(String luckyBagId, String toUserName) {
        //更新红包列表
        RxBus.getInstance().post("refresh_lucky_bag", "");
        //关闭相关界面
        App.finishActivities(2);
        //跳转至聊天界面
        MessageSender.startChatWithNickname(context, toUserName);
        //发送红包消息
        MessageSender.sendRedPacket(toUserName, luckyBagId, App.getInstance().getCurrentUser().agent2InvestorName());
    }
}
