/*
 * Holds a tab strip of five text tabs (all, my team, invited, following and my recommendations)
 * plus an overlay view, inside a LinearLayout root. No variables or observables are bound, so
 * callers style the public views and attach their clicks themselves. invalidateAll() just marks a
 * pass pending, and executeBindings() clears it.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

public class InvestorTabBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * viewIdMap is created here and filled in the static block below. Static initializers run in
     * textual order, so the puts always see a ready map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View overrideView;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvAll;
    public final TextView tvFollowingInvestor;
    public final TextView tvInvitedInvestor;
    public final TextView tvMyRecommend;
    public final TextView tvMyTeam;

    static {
        includedLayouts = null;
        viewIdMap.put(R.id.tv_all, 1);
        viewIdMap.put(R.id.tv_my_team, 2);
        viewIdMap.put(R.id.tv_invited_investor, 3);
        viewIdMap.put(R.id.tv_following_investor, 4);
        viewIdMap.put(R.id.tv_my_recommend, 5);
        viewIdMap.put(R.id.override, 6);
    }

    public InvestorTabBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // Seven slots: root 0 and the six ids mapped above. Only the root has its tag cleared.
        Object[] bindings = mapBindings(component, view, 7, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overrideView = (View) bindings[6];
        this.tvAll = (TextView) bindings[1];
        this.tvFollowingInvestor = (TextView) bindings[4];
        this.tvInvitedInvestor = (TextView) bindings[3];
        this.tvMyRecommend = (TextView) bindings[5];
        this.tvMyTeam = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to bit 1, which is the only bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
