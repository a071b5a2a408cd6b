/*
 * Wraps an inflated card list layout: a ConstraintLayout root holding one custom RecyclerView,
 * with no variables or observables to bind. The constructor resolves both views. Then
 * invalidateAll() marks the binding pending and requests a rebind. The executeBindings() pass only
 * clears the flag, so hasPendingBindings() turns false after the first pass.
 */
package com.elvolio.agent.binding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;

public class CardListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    public final CustomRecyclerView cardRecyclerView;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_card, 1);
    }

    public CardListBinding(android.databinding.DataBindingComponent component, View view) {
        // The third argument is the count of observable local fields. It is zero here, which
        // matches onFieldChange() always returning false.
        super(component, view, 0);
        // Two slots: slot 0 is the root, and slot 1 is the view whose id is mapped in viewIdMap.
        Object[] bindings = mapBindings(component, view, 2, includedLayouts, viewIdMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardRecyclerView = (CustomRecyclerView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a full refresh. executeBindings() has nothing to bind and just clears it.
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
