/*
 * Pairs a toolbar with a support RecyclerView under a root layout and binds only a click listener,
 * which reaches the toolbar through ViewBindings. Setting the listener marks bit 0, and a full
 * invalidation marks bit 1. executeBindings() swaps the flags to zero under the lock and applies
 * the listener whenever either bit was set. Callers configure the RecyclerView through its public
 * field.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class SupportRecyclerToolbarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recycler;
    private final LinearLayout rootLayout;
    private final CustomToolBar toolbar;

    private View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2, the list, is reached by id; the root and the toolbar use slots 0 and 1.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public SupportRecyclerToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        // This slot keeps its tag; only slots 0 and 1 are cleared.
        this.recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
        boolean variableSet = true;
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before bit 0 is set, so a pass triggered by that bit reads this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // After construction only bit 1 is set, so the first pass applies the listener, which is
        // null if none was given.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // The constructor reserved zero observable slots, so no change is ever reported.
        return false;
    }


}
