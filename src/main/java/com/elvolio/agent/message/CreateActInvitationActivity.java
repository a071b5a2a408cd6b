/*
 * Builds an activity invitation for one investor and submits it through InvitationPresenter. On
 * success it either opens a private RongIM chat and sends the invitation messages, or hands the
 * activity and invitation id back to the caller. The recipient is the targetId extra when the
 * caller supplies one; otherwise the user picks an investor through InvestorActivity. The chosen
 * activity comes back from SelectOvoActivity through onActivityResult and is held in
 * selectedActivity, which both the send button and sendInvitation read. onInvitation and
 * onInvitationError are the presenter's callbacks after submitInvitation.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.SendActivityBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.callback.InvitationActionCallbacks;
import com.elvolio.agent.message.presenter.InvitationPresenter;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class CreateActInvitationActivity extends BaseActivity<InvitationPresenter>
        implements View.OnClickListener, InvitationActionCallbacks.InvitationActionDataCallback {

    private SendActivityBinding binding;

    /**
     * Set only by an OK result from SelectOvoActivity; while it is null, the send button refuses
     * to submit.
     */
    private Activity selectedActivity;

    /**
     * Investor id returned by InvestorActivity; it is used as the recipient only when targetId is
     * null.
     */
    private String selectedUid;

    /**
     * Recipient passed in by the caller. When it is non-null it fixes the recipient, leaves the
     * investor row without a listener and makes fromClientDetail decide what happens on success.
     */
    private String targetId;

    /**
     * Read only when targetId is set: true makes a successful submit send the chat messages here
     * instead of returning a result.
     */
    private boolean fromClientDetail;

    /**
     * Request codes let onActivityResult tell the first activity pick, a re-pick and the investor
     * pick apart; the first two both launch SelectOvoActivity and differ only in whether the
     * layout is switched.
     */
    private final int reqSelectActivity = 11;
    private final int reqReselectActivity = 22;
    private final int reqSelectInvestor = 33;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_act_invitation);
        // The presenter must exist before any click can reach submitInvitation.
        presenter = new InvitationPresenter(this);

        initAttributes();
        setupViews();
    }

    private void initAttributes() {
        // A missing extra gives null, which means the user chooses the investor on this screen.
        targetId = getIntent().getStringExtra("targetId");
        fromClientDetail = getIntent().getBooleanExtra("fromClientDetail", false);
    }

    private void setupViews() {
        loadContact(targetId);
        bindClickListeners();
    }

    private void loadContact(String targetId) {
        // Looks up the contact in the current user's session so the header shows who will receive
        // the invitation.
        Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
                .queryContactById(targetId);
        binding.setContact(contact);
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        binding.toolbar.setOnClickListener(this);
        binding.selectLayout.setOnClickListener(this);
        binding.reselectLayout.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        // The investor row only responds to taps when no recipient was passed in, so a
        // caller-chosen recipient cannot be replaced.
        if (targetId == null) {
            binding.investorLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.ll_select:
                startActivityForResult(new Intent(context, SelectOvoActivity.class), reqSelectActivity);
                break;

            case R.id.ll_reselect:
                startActivityForResult(new Intent(context, SelectOvoActivity.class), reqReselectActivity);
                break;

            case R.id.ll_investor:
                startActivityForResult(new Intent(context, InvestorActivity.class), reqSelectInvestor);
                break;

            case R.id.btn_send:
                // Both an activity and a recipient are required. The recipient is targetId when given,
                // else the investor returned for reqSelectInvestor.
                if (selectedActivity != null && (targetId != null || selectedUid != null)) {
                    Invitation invitation = new Invitation();
                    invitation.setAgent_id(App.getInstance().getAgentId());
                    // Type "1" is the same type InvestorActivity sets when it submits an activity
                    // invitation; status starts at "0".
                    invitation.setUid(targetId == null ? selectedUid : targetId);
                    invitation.setType("1");
                    invitation.setPost_id(selectedActivity.getId());
                    invitation.setStatus("0");
                    presenter.submitInvitation(invitation);
                } else if (selectedActivity != null) {
                    ToastUtil.showToast(context, "请选择投资人");
                } else {
                    ToastUtil.showToast(context, getString(R.string.please_select_a_act_to_send));
                }
                break;

            case R.id.tv_right:
                // With a recipient, the right toolbar text opens a web detail page; without one it
                // just closes the screen.
                if (targetId != null) {//打开web页面
                    RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/actask/detail");
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first successful pick hides the prompt and select row and shows the re-select row
        // and the activity card; later re-picks only rebind the data because the layout is already
        // switched.
        if (requestCode == reqSelectActivity && resultCode == RESULT_OK) {
            binding.selectTitle.setVisibility(View.GONE);
            binding.selectLayout.setVisibility(View.GONE);
            binding.reselectLayout.setVisibility(View.VISIBLE);
            binding.activityLayout.setVisibility(View.VISIBLE);
            Activity activity = data.getParcelableExtra("activity");
            binding.setActivity(activity);
            this.selectedActivity = activity;
        } else if (requestCode ==reqReselectActivity && resultCode == RESULT_OK) {
            Activity activity = data.getParcelableExtra("activity");
            binding.setActivity(activity);
            this.selectedActivity = activity;
        } else if (requestCode == reqSelectInvestor && resultCode == RESULT_OK) {
            // Replaces the header contact with the picked investor's contact.
            selectedUid = data.getStringExtra("id");
            Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser()
                    .getUsername()).queryContactById(selectedUid);
            binding.setContact(contact);
        }
    }

    @Override
    public void onInvitation(Invitation invitation) {
        // With no recipient passed in, this screen sends the chat messages to the picked investor
        // itself.
        if (targetId == null) {
            sendInvitation(invitation, selectedUid);
            finish();
        } else {
            //不是从客户详情进入时，将活动对象与邀请id返回给调用方
            if (fromClientDetail) {
                sendInvitation(invitation, targetId);
            } else {
                // Reuses the launching intent, so the caller gets its own extras back alongside
                // the activity and the invitation id.
                Intent intent = getIntent().putExtra("activity", selectedActivity);
                intent.putExtra("invitationId", invitation.getInvite_id());
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void sendInvitation(Invitation invitation, String targetId) {
        // Looks up the recipient in the current user's contacts to get the nickname that titles
        // the conversation.
        String targetName = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
                .queryContactById(targetId).getNickname();
        // The chat is opened before the two messages are sent: first a text notice, then the
        // invitation card carrying the invite id, activity title and share image.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, targetName);

        MessageSender.sendActivityInviteText(targetId);
        MessageSender.sendActivityInvitation(context, targetId, invitation.getInvite_id()
                , selectedActivity.getTitle(), selectedActivity.getShareImg());
    }

    @Override
    public void onInvitationError() {
        ToastUtil.showToast(context, "创建活动邀请函失败");
    }
}
