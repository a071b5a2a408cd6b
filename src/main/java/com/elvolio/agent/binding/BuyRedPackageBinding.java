/*
 * Holds a root layout, a toolbar and a RecyclerView for a list screen, with one bound variable, a
 * click listener. setClickListener stores the listener, sets bit 0 of mDirtyFlags and asks for a
 * rebind. executeBindings() copies and clears the flags, and when bit 0 or the full-rebind bit 1
 * is set it passes the listener to the toolbar through ViewBindings. Callers fill the RecyclerView
 * themselves.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class BuyRedPackageBinding extends android.databinding.ViewDataBinding {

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
        // Only the list is found by id, at slot 2; slots 0 and 1 come through mapBindings without
        // an entry here.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public BuyRedPackageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Overwritten by invalidateAll(), which sets 2, the full-rebind bit.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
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
        // Id 32 is the only variable here; any other id returns false and nothing is stored.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the flag so the next executeBindings() pass reads this value.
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
        // Mask 3 covers bit 0 (new listener) and bit 1 (full rebind), so a fresh binding applies
        // the listener once even when it is null.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // The constructor reserves zero observable slots, so no field change is ever reported.
        return false;
    }


}
