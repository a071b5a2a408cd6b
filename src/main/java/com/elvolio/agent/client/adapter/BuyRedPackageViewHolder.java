/*
 * Renders one BuyRedPackage row through data binding and turns a tap on its buy button into an
 * event-bus post carrying that package. The adapter calls setData, which casts the item and hands
 * it to bind, where both the binding and the click listener are set.
 */
package com.elvolio.agent.client.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BuyRedPackageItemBinding;
import com.elvolio.agent.pojo.BuyRedPackage;
import com.elvolio.agent.util.rx.RxBus;

class BuyRedPackageViewHolder extends BaseViewHolder {
    private BuyRedPackageItemBinding binding;

    BuyRedPackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_buy_red_package);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((BuyRedPackage) data);
    }

    public void bind(final BuyRedPackage brp) {
        super.setData(brp);
        binding.setBuyRedPackage(brp);
        // Each bind sets a fresh listener that replaces the previous one, so a recycled row posts
        // the package it currently shows and not an earlier one.
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyRedPackageViewHolder.onClick(brp, view);
            }
        });
    }

    // Posts the chosen package on the event bus for the screen to handle the purchase
    static void onClick(BuyRedPackage brp, View view) {
        RxBus.getInstance().post("buy_red_package", brp);
    }
}
