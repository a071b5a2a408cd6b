/*
 * Holds direct references to the contact-list screen's toolbar, list, empty container and no-data
 * text so calling code can reach them without lookups. It declares no variables and observes
 * nothing: setVariable rejects every id, and executeBindings only clears the pending bit set by
 * invalidateAll. The four exposed views are located through the id map in the static block, and
 * only the root is found by tag.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvolio.agent.widget.CustomToolBar;

public class ContactListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout emptyContainer;
    public final CustomToolBar toolbar;
    public final ListView contactList;
    public final TextView noDataText;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ContactListBinding(android.databinding.DataBindingComponent component, View view) {
        // Zero observable slots, as nothing in this layout is bound to data.
        super(component, view, 0);
        dirtyFlags = -1;
        // Five slots: the root at 0 and the four ids registered in the static block at 1 to 4.
        Object[] objects = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        emptyContainer = (LinearLayout) objects[3];
        contactList = (ListView) objects[2];
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        toolbar = (CustomToolBar) objects[1];
        noDataText = (TextView) objects[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it makes hasPendingBindings true until the next
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting to zero is the whole pass; no view values are written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.toolbar, 1);
        sViewsWithIds.put(com.elvolio.agent.R.id.lv_contacts, 2);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_no_contacts, 3);
        sViewsWithIds.put(com.elvolio.agent.R.id.tv_no_data, 4);
    }
}
