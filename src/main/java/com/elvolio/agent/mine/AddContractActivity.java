/*
 * Lets the user pick a contract for a client and then either return it to the caller or send it
 * into a private chat. Choosing a contract or a client happens in web pages opened through
 * RouteUtils. SelectContractPresenter reports back through ContractCallbacks.Listener, and
 * contractId, contract and targetId are the state shared between those callbacks and the click
 * handler. hasContract and showClose are bound into the layout, so setting them updates the view.
 */
package com.elvolio.agent.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ContractDetailBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.ContractCallbacks;
import com.elvolio.agent.mine.presenter.SelectContractPresenter;
import com.elvolio.agent.pojo.Contract;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class AddContractActivity extends BaseActivity<SelectContractPresenter>
        implements View.OnClickListener, ContractCallbacks.Listener {

    private ContractDetailBinding binding;

    /**
     * Bound as the layout's flag and secondary flag; onContractSelected and the close click change
     * them.
     */
    private ObservableBoolean hasContract = new ObservableBoolean(false);
    private ObservableBoolean showClose = new ObservableBoolean(true);
    private String targetId;
    private Contract contract;
    private boolean fromClientDetail;
    /**
     * "0" means no contract has been chosen yet; the send action refuses to run while it has this
     * value.
     */
    private String contractId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_contract);

        binding.setClickListener(this);
        binding.setFlag(hasContract);
        binding.setSecondaryFlag(showClose);
        // targetId is null when the screen is opened without a client, and the send action
        // branches on that.
        targetId = getIntent().getStringExtra("targetId");
        fromClientDetail = getIntent().getBooleanExtra("fromClientDetail", false);
        presenter = new SelectContractPresenter(this);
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
            case R.id.checkbox:
            case R.id.add_item:
                // Both the checkbox and the add item open the contract-choice page with uid set to
                // targetId, which may be null.
                Map<String, String> params = new HashMap<>();
                params.put("uid", targetId);
                RouteUtils.openPageWithParams(context,
                                              "https://api.agentapp.example/webapp/agent/choosebrand/detail",
                                              params);
                break;
            case R.id.collapseActionView:
                showClose.set(false);
                break;

            case R.id.vertical:
                RouteUtils.openUrl(context,
                                   "https://api.agentapp.example/webapp/agent/way/detail",
                                   "");
                break;
            case R.id.spacer:
                // Guards against sending before onContractSelected has supplied a real id.
                if (TextUtils.isEmpty(contractId) || "0".equals(contractId)) {
                    ToastUtil.showToast(context, "请先添加合同");
                    return;
                }

                if (targetId != null) {
                    // With a known client, the presenter is asked directly using both the client
                    // id and the contract id.
                    presenter.loadContracts(targetId, contractId);
                } else {
                    // 未指定客户时，先选择要发送的客户
                    Map<String, String> paramsChoose = new HashMap<>();
                    paramsChoose.put("id", contractId);
                    RouteUtils.openRoute(context,
                                         "https://api.agentapp.example/webapp/agent/client/chooseclient",
                                         paramsChoose,
                                         "选择发送客户");
                }
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onContractSelected(Contract contract) {
        this.contract = contract;
        // A null contract resets both the flag and contractId to the "no contract" state.
        if (contract == null) {
            hasContract.set(false);
            contractId = "0";
        } else {
            hasContract.set(true);
            contractId = contract.getId();
            binding.setContract(contract);
        }
    }

    @Override
    public void onContractNoClick(String contractNo) {
        if (fromClientDetail) {
            startChat(contractNo);
        } else {
            // Reuses the launching intent as the result and adds contract_id and brand_name to it;
            // this relies on contract having been set by onContractSelected.
            Intent intent = getIntent();
            intent.putExtra("contract_id", contractNo);
            intent.putExtra("brand_name", contract.getBrand_name());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    // [contractNo, targetId, exist]
    @Override
    public void onContractCopy(String contractNo) {
        // Needs at least three parts. For example, "C1&u9&1" sets targetId to u9 and opens a chat
        // for C1, while any third part other than "1" only sends the reminder and join messages.
        // With fewer than three parts, indexing throws ArrayIndexOutOfBoundsException.
        String[] temp = contractNo.split("&");
        String contractNo2 = temp[0];
        targetId = temp[1];
        String exist = temp[2];
        if ("1".equals(exist)) {
            startChat(contractNo2);
        } else {
            MessageSender.sendContractReminderText(targetId, contract.getBrand_name());
            MessageSender.sendJoinContract(context, targetId, contractNo2,
                                           contract.getBrand_name());
        }
        finish();
    }

    private void startChat(String contractNo) {
        // Opens a private conversation whose title is the nickname of the targetId contact in the
        // current user's session, then sends the reminder text and the join message. This needs
        // both that contact and contract to be present.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId,
                App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
                        .queryContactById(targetId)
                        .getNickname());
        MessageSender.sendContractReminderText(targetId, contract.getBrand_name());
        MessageSender.sendJoinContract(context, targetId, contractNo,
                                       contract.getBrand_name());
    }
}
