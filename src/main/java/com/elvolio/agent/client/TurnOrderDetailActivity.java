/*
 * Shows one incoming turn-order request and lets the receiving agent accept or reject it. The
 * three ids read from the launching intent identify the order. They are used to fetch it and are
 * sent again with every status update. Accepting sends status 1 with an empty reason. Rejecting
 * opens a dialog that stores the chosen reason in rejectReason and sends status 2. When the
 * presenter reports status 2, a success dialog reads that field and the bound order, and its OK
 * button posts a list refresh event and closes the screen.
 */
package com.elvolio.agent.client;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderDetailBinding;
import com.elvolio.agent.client.presenter.TurnOrderPresenter;
import com.elvolio.agent.client.request.TurnOrderContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

public class TurnOrderDetailActivity extends BaseActivity<TurnOrderPresenter> implements View.OnClickListener, TurnOrderContract.Callback {

    private TurnOrderDetailBinding binding;
    private String turnAgentId;
    private String userId;
    private String brandId;
    /**
     * Written by RejectReasonDialog.submitReject and read later by RejectSuccessDialog, so it must
     * be set before the status-2 callback arrives.
     */
    private String rejectReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order_detail);
        binding.setClickListener(this);

        turnAgentId = getIntent().getStringExtra("turn_agent_id");
        userId = getIntent().getStringExtra("user_id");
        brandId = getIntent().getStringExtra("brand_id");

        presenter = new TurnOrderPresenter(this);
        // The result comes back through onSuccess, which puts it on the binding;
        // RejectSuccessDialog later reads it back from there.
        presenter.fetchTurnOrder(turnAgentId, userId, brandId);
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
            case R.id.accept_turn_order:
                // Status 1 is the accept case and carries no reason text.
                presenter.updateOrderStatus(1, turnAgentId, userId, brandId, "");
                break;
            case R.id.reject_turn_order:
                new RejectReasonDialog(context).show();
                break;
        }
    }

    @Override
    public void onSuccess(TurnOrder order) {
        binding.setTurnOrder(order);
    }

    @Override
    public void onStatusChanged(String message, int status) {
        // Only status 2 (a rejection) gets the dialog; any other status, including the accept case
        // 1, just shows the presenter's message as a toast.
        if (status == 2) {
            new RejectSuccessDialog(context).show();
        } else {
            ToastUtil.showToast(context, message);
        }
    }

    /**
     * Reject dialog offering three preset reasons as mutually exclusive check boxes, plus a
     * free-text field.
     */
    class RejectReasonDialog extends Dialog {

        private CheckBox[] checkBoxes;
        private String[] rejectReasons;
        private CompoundButton.OnCheckedChangeListener checkListener;

        private RejectReasonDialog(Context context) {
            super(context, R.style.MyCustomDialog);
            checkBoxes = new CheckBox[3];
            // One listener instance is shared by all three boxes and routes their changes to
            // updateCheckedBoxes.
            checkListener = TurnOrderDetailCheckedChangeListener.create(this);

            // Indexes match checkBoxes: box 0 maps to reason 0, box 1 to reason 1, box 2 to reason
            // 2.
            rejectReasons = new String[]{
                    "经纪人提交客户材料不完整，拒绝接受转单申请",
                    "对投资人兴趣不大，所以拒绝转单申请。",
                    "暂时不接受转单申请。"
            };
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_reject_turn_order);
            setCanceledOnTouchOutside(false);

            final EditText reasonEdit = (EditText) findViewById(R.id.et_reason);
            findViewById(R.id.cancel).setOnClickListener(TurnOrderDetailInnerClickListener.create(this));
            findViewById(R.id.commit).setOnClickListener(TurnOrderDetailEditClickListener.create(this, reasonEdit));

            checkBoxes[0] = (CheckBox) findViewById(R.id.cb_one);
            checkBoxes[1] = (CheckBox) findViewById(R.id.cb_two);
            checkBoxes[2] = (CheckBox) findViewById(R.id.cb_three);

            checkBoxes[0].setOnCheckedChangeListener(checkListener);
            checkBoxes[1].setOnCheckedChangeListener(checkListener);
            checkBoxes[2].setOnCheckedChangeListener(checkListener);
        }

        final void onCancelClick(View view) {
            dismiss();
        }

        void submitReject(EditText reasonEdit, View view) {
            rejectReason = reasonEdit.getText().toString().trim();

            // A checked preset reason replaces the typed one
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()) {
                    rejectReason = rejectReasons[i];
                }
            }
            // Status 2 marks a rejection; the dialog closes at once without waiting for the
            // presenter's answer.
            presenter.updateOrderStatus(2, turnAgentId, userId, brandId, rejectReason);
            dismiss();
        }

        /**
         * Keeps at most one box checked: checking box 1 unchecks boxes 0 and 2. Those
         * setChecked(false) calls re-enter this method with isChecked false, which does nothing,
         * so there is no loop.
         */
        void updateCheckedBoxes(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox != buttonView) {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }

    class RejectSuccessDialog extends Dialog {

        private RejectSuccessDialog(Context context) {
            super(context, R.style.MyCustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_reject_turn_order_success);
            setCanceledOnTouchOutside(false);

            final TextView desText = (TextView) findViewById(R.id.tv_des);
            final TextView reasonText = (TextView) findViewById(R.id.tv_reason);
            // The order comes from the binding set in onSuccess; if it never arrived, both texts
            // keep their layout defaults.
            final TurnOrder order = binding.getTurnOrder();
            if (order != null) {
                final String zone = order.getAgentZone();
                // A non-empty zone is wrapped in full-width parentheses and appended to the agent
                // name; an empty one is left out.
                String agentZone = TextUtils.isEmpty(zone) ? "" : "（" + zone + "）";
                desText.setText(String.format("你已成功拒绝了经纪人：%s%s的转单申请", order.getAgentName(), agentZone));
                reasonText.setText(String.format("拒绝理由为：%s", rejectReason));
            }
            findViewById(R.id.ok).setOnClickListener(TurnOrderDetailOuterClickListener.create(this));
        }

        final void onOkClick(View view) {
            // Posts a refresh_turn_order_list event on RxBus, then closes both the dialog and this
            // activity.
            RxBus.getInstance().post("refresh_turn_order_list", "");
            dismiss();
            finish();
        }
    }
}
