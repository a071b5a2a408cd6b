/*
 * Exposes a layout's toolbar, a ListView and a LinearLayout through id lookups under a
 * LinearLayout root. No variables are bound, so each rebind only clears the dirty flag.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class ContactsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar,1);
        sViewsWithIds.put(R.id.lv_contacts,2);
        sViewsWithIds.put(R.id.ll_no_contacts,3);
    }

    public final ListView contactList;
    public final LinearLayout emptyLayout;
    public final CustomToolBar toolbar;
    // views
    private final LinearLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1; executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.contactList = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit ever set here, and it is enough for hasPendingBindings to report
            // true until the next pass.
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
        synchronized(this) {
            // Taking and zeroing the flags is all a pass does, since no view depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered, so the switch has no cases.
        switch (localFieldId) {
        }
        return false;
    }

}
