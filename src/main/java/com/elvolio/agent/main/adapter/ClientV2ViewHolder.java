/*
 * Row holder that binds a Client to the swipe-item layout. Tapping the remark field opens a fixed
 * web page through RouteUtils, with the client's uid passed as customer_id.
 */
package com.elvolio.agent.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientSwipeItemBinding;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;

class ClientV2ViewHolder extends BaseViewHolder {

    private ClientSwipeItemBinding binding;

    ClientV2ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_client_v2);
        binding = (ClientSwipeItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Client) data);
    }

    public void bind(Client client) {
        super.setData(client);
        binding.setClient(client);
        // The listener is replaced on every bind, so a reused holder opens the page for the client
        // it now shows and not for an earlier one.
        binding.remarkInput.setOnClickListener(v -> openRemarkDetail(client, v));
    }

    private void openRemarkDetail(Client client, View view) {
        // The map holds one entry; RouteUtils receives it together with the page address and the
        // holder's context.
        Map<String, String> params = new HashMap<>(16);
        params.put("customer_id", client.getUid());
        RouteUtils.openPageWithParams(getContext(), "https://api.agentapp.example/webapp/agent/remark/detail", params);
    }

}
