/*
 * Wraps a layout whose root view is itself a custom RecyclerView, with no other views, variables
 * or observables. The constructor resolves the root, clears its tag, sets the root tag and
 * requests one pass, and that pass only resets the dirty flags.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.widget.CustomRecyclerView;

public class RecyclerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * A null id map is enough because the only slot is the root, which mapBindings() resolves as
     * slot 0 without an id.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    public final CustomRecyclerView recyclerView;

    public RecyclerBinding(android.databinding.DataBindingComponent component, View bindings) {
        super(component, bindings, 0);
        // mapBindings() is asked for one slot, and slot 0 of the returned array is the root view.
        this.recyclerView = (CustomRecyclerView) mapBindings(component, bindings, 1, includedLayouts, viewIdMap)[0];
        this.recyclerView.setTag(null);
        setRootTag(bindings);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the binding pending. executeBindings() has nothing to bind and just clears it.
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
