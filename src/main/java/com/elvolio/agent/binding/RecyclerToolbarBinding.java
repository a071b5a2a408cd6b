/*
 * Binds one click listener onto the toolbar of a layout whose recycler view is exposed by id.
 * setClickListener stores the listener, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings passes the listener to ViewBindings.setToolbarClickListener whenever
 * either bit is pending.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class RecyclerToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the recycler has an id entry (slot 2). The toolbar in slot 1 is located by its binding
     * tag, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler,2);
    }

    public final CustomRecyclerView recyclerView;
    private final CustomToolBar toolbar;
    // views
    private final LinearLayout rootLayout;
    // variables
    private OnClickListener clickListener;

    /**
     * Stays -1 until the constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, the tagged toolbar and the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.recyclerView = (CustomRecyclerView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 makes the first pass apply the current listener, which is null before
            // any is set.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        // Only id 32 is accepted. A value that is not an OnClickListener throws ClassCastException
        // at the cast.
        switch (variableId) {
            case 32 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            default:
        }
        return false;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken; a null listener is passed on unchanged.
        OnClickListener clickListener = this.clickListener;

        // 0x3 covers a new listener (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);

        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
