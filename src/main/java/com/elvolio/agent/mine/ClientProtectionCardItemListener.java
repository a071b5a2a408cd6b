/*
 * Forwards each row click in the protection card list to the fragment's openCardDetail with the
 * same position; create wraps the fragment, and the private constructor leaves it as the only way
 * to build one.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ClientProtectionCardItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ClientProtectionCardFragment fragment;

    private ClientProtectionCardItemListener(ClientProtectionCardFragment fragment) {
        this.fragment = fragment;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(ClientProtectionCardFragment fragment) {
        return new ClientProtectionCardItemListener(fragment);
    }

    @Override
    public void onItemClick(int position) {
        fragment.openCardDetail(position);
    }
}
