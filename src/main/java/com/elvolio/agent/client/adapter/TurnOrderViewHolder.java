/*
 * Shows one TurnOrder row through data binding, and a tap on its status button sends a consent
 * request for that order to the agent API. The request carries the order's agent, user and brand
 * ids, plus the current agent id taken from App. On success the server's message is shown as a
 * toast. On failure an ApiException shows its own message, and any other error shows a fixed
 * fallback text.
 */
package com.elvolio.agent.client.adapter;

import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.binding.TurnOrderListItemBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxTransformers;

class TurnOrderViewHolder extends BaseViewHolder {
    private TurnOrderListItemBinding binding;

    TurnOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_turn_order);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((TurnOrder) data);
    }

    public void bind(final TurnOrder turnOrder) {
        super.setData(turnOrder);
        binding.setTurnOrder(turnOrder);
        // The listener captures the order bound right now, so a recycled row submits the order it
        // currently displays.
        binding.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder(turnOrder, view);
            }
        });
    }

    private void submitOrder(final TurnOrder order, final View view) {
        // The call's first and last arguments are constants. The response is handled through raw
        // Action1 callbacks and then cast, so the success value must be a BaseBean.
        ApiClient.getInstance().agentMainApi
                .consentTurnOrder(1, order.getAgentId(), App.getInstance().getAgentId(), order.getUserId(),
                        order.getBrandId(), "")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object resp) {
                        showMessage((BaseBean) resp);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        showError((Throwable) throwable);
                    }
                });
    }

    private void showMessage(BaseBean baseBean) {
        // The message is cast to String, so the toast needs the response message to be a String or
        // null.
        ToastUtil.showToast(getContext(), (String) baseBean.getMessage());
    }

    private static void showError(Throwable throwable) {
        // Only ApiException messages reach the user; any other Throwable gets the fixed text
        // instead of its own message.
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(App.getInstance(), throwable.getMessage());
        } else {
            ToastUtil.showToast(App.getInstance(), "操作失败");
        }
    }

}
