/*
 * Runs the last step of the turn-order flow: it lists experts, lets the user pick exactly one, and
 * submits the order to that expert. The TurnOrderInfo built in earlier steps arrives in the "info"
 * extra. Submit fills in the chosen expert's id and the current agent's id before handing it to
 * the presenter. Selection state lives in selectedExpert and in each Expert's observable select
 * flag, which toggleExpertSelection keeps in step. After onSubmitted, a dialog confirms the
 * submission and can open a private chat with the expert.
 */
package com.elvolio.agent.client;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderRecyclerBinding;
import com.elvolio.agent.client.adapter.ExpertAdapter;
import com.elvolio.agent.client.presenter.TurnOrderInfoPresenter;
import com.elvolio.agent.client.request.ExpertContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Expert;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class TurnOrderFourthActivity extends BaseActivity<TurnOrderInfoPresenter> implements View.OnClickListener, ExpertContract.Callback {

    private TurnOrderRecyclerBinding binding;
    private ExpertAdapter expertAdapter;
    /**
     * Null when nothing is picked; submit, the success dialog and onConversationClick all read it.
     */
    private Expert selectedExpert;
    private TurnOrderInfo turnOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order_fourth);
        binding.setClickListener(this);

        turnOrderInfo = getIntent().getParcelableExtra("info");

        binding.recyclerView.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        expertAdapter = new ExpertAdapter(context);
        binding.recyclerView.setAdapterWithProgress(expertAdapter);
        expertAdapter.setOnItemClickListener(TurnOrderFourthItemClickListener.create(this));
        binding.recyclerView.setEmptyView(R.layout.layout_empty_expert_list);

        presenter = new TurnOrderInfoPresenter(this);
        presenter.loadTurnOrderInfos();
    }

    /**
     * Single-choice toggle matched by id. With nothing selected, tapping A selects it and tapping
     * A again clears it. Tapping B while A is selected clears A's flag and moves the selection to
     * B.
     */
    void toggleExpertSelection(int position) {
        final Expert expert = expertAdapter.getItem(position);

        if (selectedExpert == null) {
            selectedExpert = expert;
            selectedExpert.getSelect().set(true);
        } else {
            if (TextUtils.equals(selectedExpert.getId(), expert.getId())) {
                selectedExpert = null;
                expert.getSelect().set(false);
            } else {
                selectedExpert.getSelect().set(false);
                expert.getSelect().set(true);
                selectedExpert = expert;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.submit:
                // Submitting without a selection only shows a toast and sends nothing.
                if (selectedExpert == null) {
                    ToastUtil.showToast(context, "请选择行业专家");
                } else {
                    // The chosen expert becomes the consenting agent and the app's current agent
                    // the requesting one.
                    turnOrderInfo.setConsentTurnAgentId(selectedExpert.getId());
                    turnOrderInfo.setTurnAgentId(App.getInstance().getAgentId());
                    presenter.submitTurnOrderInfo(turnOrderInfo);
                }
                break;
        }
    }

    @Override
    public void onListLoaded(List<Expert> experts) {
        expertAdapter.clear();
        expertAdapter.addAll(experts);
    }

    @Override
    public void onSubmitted(String message) {
        // The presenter's message is not shown; the dialog builds its own text from
        // selectedExpert.
        new SubmitSuccessDialog(context).show();
    }

    /**
     * Confirmation dialog that reads selectedExpert, which the submit branch guarantees is
     * non-null.
     */
    class SubmitSuccessDialog extends Dialog {

        private SubmitSuccessDialog(Context context) {
            super(context, R.style.MyCustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_turn_order_success);
            setCanceledOnTouchOutside(false);

            final TextView desText = (TextView) findViewById(R.id.tv_des);
            final String zone = selectedExpert.getZone();
            // A non-empty zone is wrapped in full-width parentheses after the expert's name; an
            // empty one is left out.
            String agentZone = TextUtils.isEmpty(zone) ? "" : "（" + zone + "）";
            desText.setText(String.format("你的转单申请已经提交至行业专家：%s%s。", selectedExpert.getName(), agentZone));
            findViewById(R.id.ok).setOnClickListener(TurnOrderFourthViewClickListener.create(this));
        }

        final void onConversationClick(View view) {
            // Switches the app session to the current user's username and loads its contacts
            // before the chat is opened.
            UserSession.loadContacts(App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
            // The chat target id is the expert id prefixed with "agent", shown under the expert's
            // name.
            RongIM.getInstance().startConversation(context,
                    Conversation.ConversationType.PRIVATE,
                    "agent" + selectedExpert.getId(),
                    selectedExpert.getName());
            // Passes 4 to App.finishActivities, then closes the dialog.
            App.finishActivities(4);
            dismiss();
        }
    }
}
