/*
 * Binds a click listener to the client-log screen's toolbar and exposes the RecyclerView and the
 * description TextView to callers. setClickListener, or setVariable with id 32, stores the
 * listener and sets bit 0x1, while invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings passes the listener to ViewBindings.setToolbarClickListener. The toolbar field
 * is private, so callers do not reach it through this class.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ClientLogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.rv_log, 3);
    }

    // views
    private final android.widget.LinearLayout llRoot;

    private final com.elvolio.agent.widget.CustomToolBar toolBar;

    public final android.support.v7.widget.RecyclerView rvLog;

    public final android.widget.TextView tvDesc;

    // variables
    private android.view.View.OnClickListener clickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ClientLogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 4 covers the root at slot 0, the toolbar at slot 1 and the id-mapped
        // description and list at slots 2 and 3. The root and the toolbar are found by layout tag,
        // and their tags are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.rvLog = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, so the next executeBindings reapplies the current
                // listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 32 is the only variable this binding accepts; any other id returns false.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener may be null, and it is passed on unchanged at the next executeBindings.
     * Removing the listener therefore goes through the same path as setting one.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 combines the listener bit and the invalidate bit, so a full invalidate reapplies the
        // listener even if it never changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
