/*
 * Binds a pair of start and stop controls under a root FrameLayout, each a LinearLayout holding a
 * CheckBox, and exposes the four children as fields. No variables are declared, so setVariable
 * refuses every id and executeBindings only clears the dirty flags. The constructor maps the
 * children by id, clears the root's tag and calls invalidateAll to schedule the first rebind.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

public class StartStopBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 alternate between container and check box, so llStart is slot 1 and cbStart is
     * slot 2, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final CheckBox cbStart;
    public final CheckBox cbStop;
    public final LinearLayout llStart;

    public final LinearLayout llStop;
    private final FrameLayout mboundView0;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_start, 1);
        sViewsWithIds.put(R.id.cb_start, 2);
        sViewsWithIds.put(R.id.ll_stop, 3);
        sViewsWithIds.put(R.id.cb_stop, 4);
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
        // No variable exists to accept a value, so every id gives false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0x1 replaces any earlier bits, and hasPendingBindings() reports true until the next executeBindings() runs.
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

    public StartStopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbStart = (CheckBox) bindings[2];
        this.cbStop = (CheckBox) bindings[4];
        this.llStart = (LinearLayout) bindings[1];
        this.llStop = (LinearLayout) bindings[3];
        mboundView0 = (FrameLayout) bindings[0];
        // The root is found by binding tag, so its tag is cleared; the children found by id keep
        // theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
