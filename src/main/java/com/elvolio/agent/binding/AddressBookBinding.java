/*
 * Wraps the contacts layout's view lookup. The constructor resolves the root and five id-mapped
 * views through mapBindings, stores them in final fields and schedules one binding pass. The dirty
 * flags only drive the pending-state check: invalidateAll sets them, executeBindings clears them,
 * and hasPendingBindings reports whether they are nonzero.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.QuickLetterListView;

/**
 * Holds view references for the contacts screen. No variable is bound.
 */
public class AddressBookBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout emptyLayout;
    public final ListView contactsList;
    private final LinearLayout rootLayout;
    public final QuickLetterListView quickLetterList;
    public final SmartRefreshLayout refreshLayout;
    public final CustomToolBar toolBar;

    static {
        // Ids map to slots 1–5 read by the constructor, e.g. ll_no_contacts → 4 becomes
        // emptyLayout.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.refresh, 2);
        viewIdMap.put(R.id.lv_contacts, 3);
        viewIdMap.put(R.id.ll_no_contacts, 4);
        viewIdMap.put(R.id.quick_letter, 5);
    }

    public AddressBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots, 0–5. Only the root at slot 0 has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        // Each cast assumes the layout view at that slot has this type; a mismatch throws
        // ClassCastException during construction.
        this.emptyLayout = (LinearLayout) bindings[4];
        this.contactsList = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quickLetterList = (QuickLetterListView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.toolBar = (CustomToolBar) bindings[1];
        // attach this binding to the root view
        setRootTag(root);
        // Runs last, after every final field is assigned, because it can lead to executeBindings.
        invalidateAll();
    }

    /**
     * 0x1 keeps hasPendingBindings() true until executeBindings() has run once, and executeBindings() only clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a value written
        // by another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the class has no variable setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a default branch, because no observable field is registered.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. No view is written, so the pass only resets the
        // pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
