/*
 * Gives typed access to a layout's toolbar, an EditText and a TextView found by id under a
 * LinearLayout root. With no variables to bind, setVariable declines every id and each rebind only
 * resets the dirty flag.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class ModifiedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar,1);
        sViewsWithIds.put(R.id.et_modified,2);
        sViewsWithIds.put(R.id.tv_surplus_num,3);
    }

    public final EditText modifiedText;
    public final CustomToolBar toolbar;
    public final TextView surplusNumText;
    // views
    private final LinearLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1; the first pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ModifiedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root and three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.modifiedText = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.surplusNumText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Declines every id and ignores the value, since this layout binds no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // invalidateAll uses the same lock, so a reset never interleaves with this read-and-clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable slots, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

}
