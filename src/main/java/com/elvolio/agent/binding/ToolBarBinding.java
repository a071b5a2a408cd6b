/*
 * Binds a toolbar layout: a CustomToolBar and a RoundLinearLayout under a root LinearLayout, all
 * found by binding tag. One click listener is the only variable. setClickListener stores it, ORs
 * 0x1 into the dirty flags and requests a rebind, and executeBindings sets the listener on both
 * the toolbar and the send button when bit 0x1 or 0x2 is set. invalidateAll, called at the end of
 * the constructor, sets 0x2 so that the first pass runs.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.widget.CustomToolBar;

public class ToolBarBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found by id; all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout layoutToolbar;
    public final RoundLinearLayout sendBtn;
    public final CustomToolBar toolbarCommon;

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
        // Other ids return false and leave the listener unchanged; a value that is not a listener
        // throws ClassCastException at the cast.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so one pass serves both.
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
        View.OnClickListener clickListener = mClickListener;
        // Both views share one listener; if it is null, their listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendBtn.setOnClickListener(clickListener);
            this.toolbarCommon.setOnClickListener(clickListener);
        }
    }
    /**
     * 0x2 lies in mask 0x3, so the next executeBindings() sets the listener on both views again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ToolBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the toolbar at 1 and the send button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.sendBtn = (RoundLinearLayout) bindings[2];
        this.sendBtn.setTag(null);
        this.layoutToolbar = (LinearLayout) bindings[0];
        this.layoutToolbar.setTag(null);
        this.toolbarCommon = (CustomToolBar) bindings[1];
        this.toolbarCommon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
