/*
 * Row holder for a RedPackage. It binds the package and passes the holder's role to the binding as
 * the display mode. Tapping the action button goes through RedPackageClickListener to
 * onRedPackageClick, which opens a private RongIM chat with the package's customer only when the
 * role is 1.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RedPackageBinding;
import com.elvolio.agent.pojo.RedPackage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class RedPackageViewHolder extends BaseViewHolder<RedPackage> {
    private RedPackageBinding binding = (RedPackageBinding) android.databinding.DataBindingUtil.bind(itemView);
    /**
     * Fixed when the holder is created; it drives both the bound mode and the click behavior.
     */
    private int role;

    @Override
    public void setData(final RedPackage rp) {
        bindRedPackage(rp);
    }

    RedPackageViewHolder(final ViewGroup parent, final int role) {
        super(parent, R.layout.item_red_package);
        this.role = role;
    }

    public void bindRedPackage(final RedPackage rp) {
        super.setData(rp);
        binding.setRedPackage(rp);
        binding.setMode(role);
        binding.actionButton.setOnClickListener(RedPackageClickListener.of(this, rp));
    }

    void onRedPackageClick(RedPackage rp, View v) {
        // For any role other than 1, the click has no effect.
        if (role == 1) {
            RongIM.getInstance().startConversation(
                    getContext(),
                    Conversation.ConversationType.PRIVATE,
                    rp.getUid(),
                    rp.getCustomerName());
        }
    }
}
