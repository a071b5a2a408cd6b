package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class MyTicketItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Holds no state, so one shared instance serves every caller, and create always
     * returns it.
     */
    private static final MyTicketItemListener instance = new MyTicketItemListener();

    private MyTicketItemListener() {
    }

    public static RecyclerArrayAdapter.OnItemClickListener create() {
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        MyTicketActivity.skipPage(i);
    }
}
