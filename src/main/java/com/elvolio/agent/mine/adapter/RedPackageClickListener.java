/*
 * Click listener that carries one RedPackage and its RedPackageViewHolder and forwards each click
 * to onRedPackageClick. The holder's role decides whether the click does anything.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;

import com.elvolio.agent.pojo.RedPackage;

final class RedPackageClickListener implements View.OnClickListener {
    private final RedPackageViewHolder owner;
    private final RedPackage redPackage;

    private RedPackageClickListener(final RedPackageViewHolder owner, final RedPackage redPackage) {
        this.owner = owner;
        this.redPackage = redPackage;
    }

    /**
     * Each bind creates a new listener, so it always refers to that bind's red package.
     */
    public static View.OnClickListener of(final RedPackageViewHolder owner, final RedPackage redPackage) {
        return new RedPackageClickListener(owner, redPackage);
    }

    @Override
    public void onClick(final View view) {
        owner.onRedPackageClick(redPackage, view);
    }
}
