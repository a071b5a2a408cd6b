/*
 * Wraps the commit log layout, a toolbar above a custom recycler view, and exposes both as fields
 * for the caller to drive. The constructor resolves the views through mapBindings() by ID and
 * marks the binding dirty. The only later work is the single pass that clears that mark.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Holds view references only. No variable is bound, so executeBindings() only clears the flags.
 */
public class CommitLogBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * The toolbar and list are found by ID. Only the root at slot 0 is tagged, and it alone has
     * its tag cleared.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final CustomRecyclerView commitLogList;
    public final CustomToolBar toolBar;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.rv_commit_log, 2);
    }

    public CommitLogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, the toolbar and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commitLogList = (CustomRecyclerView) bindings[2];
        this.toolBar = (CustomToolBar) bindings[1];
        // attach this binding to the root view
        setRootTag(root);
        // Runs after the fields are set, so the binding is complete before its first pass is
        // scheduled.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag. It keeps hasPendingBindings() true until executeBindings() has run once.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected, so setting any variable on this binding stores nothing
        // and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observed fields, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
