/*
 * Binds an `InspectionOrder` to a row and wires its three tap targets. Yes opens a reminder dialog
 * and only then confirms, sending status 1. No sends status -1 at once. The call area decrypts the
 * agent phone when it is missing, caches it on the order, and asks before dialing. Both status
 * changes go to `inspectAudit`, toast the server message and post `refresh_inspection_order` on
 * `RxBus` so subscribers can reload the list.
 */
package com.elvolio.agent.business.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.binding.InspectionOrderBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.InspectionOrder;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;

import rx.functions.Action1;

class InspectionOrderViewHolder extends BaseViewHolder {

    private InspectionOrderBinding binding;


    InspectionOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_inspection_order);
        binding = (InspectionOrderBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bindOrder((InspectionOrder) data);
    }

    /**
     * Listeners are replaced on every bind because recycled holders are rebound to other orders.
     * The anonymous listeners capture `o`, so a stale listener would act on the previous row's
     * order.
     */
    public void bindOrder(final InspectionOrder o) {
        super.setData(o);
        binding.setInspectionOrder(o);

        binding.mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindDialog(o, v);
            }
        });

        // Cancelling has no confirmation step, unlike Yes.
        binding.mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelInspection(o,v);
            }
        });

        binding.mCallAgentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClick(o,v);
            }
        });

    }


    /**
     * 确认前提醒
     */
    private void showRemindDialog(final InspectionOrder inspectionOrder, View v) {
        // The first listener only dismisses the dialog. The second dismisses it and then calls
        // `confirmInspection`, so the status changes from that button alone.
        new CustomDialog.Builder(getContext()).showWithButtons("提醒", "考察时间已过，请确认投资人是否来店铺进行有效考察。\n" +
                        "如没有，请点击：没有到票。\n" +
                        "此项涉及到佣金结算，请确认后进行选择", "再确认看看", "确定到店考察", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmInspection(inspectionOrder, dialog, which);
                    }
                });
    }


    /**
     * Status -1 marks the invitation as not inspected.
     */
    final void cancelInspection(InspectionOrder o, View v) {
        updateInspectionStatus(o.getInvitationId(), -1);
    }

    /**
     * Status 1 marks the invitation as inspected; `dialog` and `which` are not used.
     */
    private void confirmInspection(InspectionOrder o, DialogInterface dialog, int which) {
        updateInspectionStatus(o.getInvitationId(), 1);
    }

    private void onCallClick(final InspectionOrder InspectionOrder, View v) {

        // `isEmpty` treats both null and "" as missing. In that case the server decrypts the
        // order's non-reversible value for role "agent" and the current agent id; otherwise the
        // cached number is offered directly.
        if (TextUtils.isEmpty(InspectionOrder.getAgentTel())) {

            ApiClient.getInstance()
                    .commonApi
                    .decryptPhone(InspectionOrder.getNonReversible(),
                            "agent", App.getInstance().getAgentId())
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(new Action1<BaseBean<String>>() {
                        @Override
                        public void call(BaseBean<String> tBaseBean) {
                            saveAgentTel(InspectionOrder, tBaseBean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showPhoneError(throwable);
                        }
                    });

        } else {
            showCallDialog(InspectionOrder.getAgentTel());
        }
    }

    /**
     * The response message is the phone number. Storing it on the order object means later taps on
     * the same list item skip the network call.
     */
    private void saveAgentTel(InspectionOrder inspectionOrder, BaseBean<String> tBaseBean) {
        inspectionOrder.setAgentTel(tBaseBean.getMessage());
        showCallDialog(tBaseBean.getMessage());
    }

    /**
     * An `ApiException` shows the server's own message, while any other failure shows a fixed
     * text.
     */
    private void showPhoneError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(getContext(), throwable.getMessage());
        } else {
            ToastUtil.showToast(getContext(), "手机号获取失败");
        }
    }

    /**
     * 更新考察状态
     */
    private void updateInspectionStatus(String namespace, int status) {
        ApiClient.getInstance().userApi.inspectAudit(
                App.getInstance().getAgentId(),
                namespace, status

        ).compose(RxTransformers.schedulersTransformer())
                .subscribe(new Action1<BaseBean<String>>() {
                    @Override
                    public void call(BaseBean<String> stringBaseBean) {
                        onStatusUpdated(stringBaseBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    /**
     * The refresh event carries an empty payload; only the key matters to listeners.
     */
    private void onStatusUpdated(BaseBean<String> stringBaseBean) {
        ToastUtil.showToast(getContext(), stringBaseBean.getMessage());
        RxBus.getInstance().post("refresh_inspection_order", "");
    }

    /**
     * Unlike `showPhoneError`, failures that are not an `ApiException` are dropped without a
     * toast.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(getContext(), throwable.getMessage());
        }
    }

    private void showCallDialog(final String phone) {
        // The "ensure" label sits in the negative-button slot and "cancel" in the positive one.
        // The listeners follow the labels, so dialing is wired to the negative slot.
        new CustomDialog.Builder(getContext()).setMessage("是否拨打" + phone + "？").setTitle("提示").setCentered(true)
                .setNegativeButton(getContext().getResources().getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialPhone(phone, dialog, which);
                    }
                }).setPositiveButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDialog(dialog, which);
                    }
                }).showAlertDialog();
    }

    private void dialPhone(String phone, DialogInterface dialog, int which) {
        // ACTION_CALL dials with no confirmation screen and needs the CALL_PHONE permission at run
        // time; without it the dialer opens with the number.
        Intent intent = new Intent(CommonUtils.callAction(getContext()));
        // For example, phone "5551234" becomes "tel:5551234".
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        getContext().startActivity(intent);
    }

    /**
     * `cancel()` also fires any cancel listener before dismissing, which `dismiss()` alone would
     * not.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
