/*
 * Row holder for a Ticket whose layout has three clickable views. Each bind gives the layout a
 * click handler made by TicketClickListener.create, and clicks end in onTicketClick. onTicketClick
 * picks an action by view id: open the video detail page, open the activity detail page, or open
 * the QR-code scanner for sign-in.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.TicketItemBinding;
import com.elvolio.agent.pojo.Ticket;
import com.elvolio.agent.qrcode.ScanQrcodeActivity;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;

class TicketViewHolder extends BaseViewHolder<Ticket> {
    private TicketItemBinding binding;

    TicketViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_ticket);
        binding = (TicketItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Ticket ticket) {
        bindTicket(ticket);
    }

    public void bindTicket(Ticket ticket) {
        super.setData(ticket);
        binding.setTicket(ticket);
        // Rebuilt on every bind so the handler refers to this bind's ticket.
        binding.setClickHandler(TicketClickListener.create(this, ticket));
    }

    void onTicketClick(Ticket ticket, View v) {
        // The action is chosen by the clicked view's id; an id outside these three does nothing.
        switch (v.getId()) {
            case R.id.video_detail: {
                String videoId = ticket.getVideoId();
                // An empty, null or "0" video id counts as having no video, so a toast is shown
                // instead of opening the page.
                if (!TextUtils.isEmpty(videoId) && !"0".equals(videoId)) {
                    Map<String, String> param = new HashMap<>(5);
                    param.put("id", videoId);
                    RouteUtils.openPageWithParams(getContext(), "https://api.agentapp.example/webapp/agent/vod/detail", param);
                } else {
                    ToastUtil.showToast(getContext(), "视频制作中");
                }
                break;
            }
            case R.id.activity_detail: {
                Map<String, String> param = new HashMap<>(5);
                // Unlike the video branch, the activity id is passed without any check for empty.
                param.put("id", ticket.getActivityId());
                RouteUtils.openPageWithParams(getContext(), "https://api.agentapp.example/webapp/agent/activity/detail", param);
                break;
            }
            case R.id.sign: {
                // Starts the scanner activity without passing any ticket data.
                Intent intent = new Intent(getContext(), ScanQrcodeActivity.class);
                getContext().startActivity(intent);
                break;
            }
        }
    }
}
