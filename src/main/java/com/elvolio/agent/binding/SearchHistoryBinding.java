/*
 * Binds a search-history panel whose root LinearLayout, historyLayout, holds a clear-history
 * TextView and an ExpandGridView, all exposed as fields for calling code. The root is found by
 * binding tag and its tag is cleared; the other two are found by id. The constructor ends with
 * invalidateAll, so hasPendingBindings reports true until the base class runs the first rebind.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.ExpandGridView;

/**
 * Holds views only and has no variables, so executeBindings() has nothing to apply.
 */
public class SearchHistoryBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.tv_clear_history fills slot 1 and R.id.grid_history fills slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ExpandGridView gridHistory;
    public final LinearLayout historyLayout;
    public final TextView tvClearHistory;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_clear_history, 1);
        sViewsWithIds.put(R.id.grid_history, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is discarded; this only resets the dirty state that hasPendingBindings() reports.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwrites the flags with 0x1 so hasPendingBindings turns true, then asks the base class to
     * schedule executeBindings, which clears them.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SearchHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridHistory = (ExpandGridView) bindings[2];
        this.historyLayout = (LinearLayout) bindings[0];
        this.historyLayout.setTag(null);
        this.tvClearHistory = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
}
