/*
 * Click listener bound to one ticket: create pairs a TicketViewHolder with a Ticket, and each
 * click calls the holder's onTicketClick with that ticket and the clicked view.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;

import com.elvolio.agent.pojo.Ticket;

final class TicketClickListener implements View.OnClickListener {
    private final TicketViewHolder adapter;
    private final Ticket ticket;

    private TicketClickListener(TicketViewHolder adapter, Ticket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketViewHolder adapter, Ticket ticket) {
        return new TicketClickListener(adapter, ticket);
    }

    @Override
    public void onClick(View v) {
        adapter.onTicketClick(ticket, v);
    }
}
