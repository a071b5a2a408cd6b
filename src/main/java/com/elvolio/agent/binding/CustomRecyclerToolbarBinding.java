/*
 * Wraps a root layout, a toolbar and a CustomRecyclerView, and binds only a click listener to the
 * toolbar. setClickListener stores the listener and sets bit 0, and invalidateAll() sets bit 1.
 * executeBindings() copies and clears the flags under the lock and, if either bit is set, hands
 * the listener to ViewBindings for the toolbar. The list is exposed for callers and is not bound
 * here.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class CustomRecyclerToolbarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomRecyclerView recycler;
    private final LinearLayout rootLayout;
    private final CustomToolBar toolbar;

    private View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the only view looked up by id, in slot 2.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public CustomRecyclerToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Placeholder that invalidateAll() replaces with 2 before construction ends.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        // Unlike slots 0 and 1, this slot keeps its tag.
        this.recycler = (CustomRecyclerView) bindings[2];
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
        // Returning false for other ids lets a caller detect that the variable is not declared in
        // this layout.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the flag so the next executeBindings() pass sees this listener.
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
        // Example: right after construction the flags are 2, so 2 & 3 is nonzero and the toolbar
        // gets the current listener, which is null if none was set.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        return false;
    }


}
