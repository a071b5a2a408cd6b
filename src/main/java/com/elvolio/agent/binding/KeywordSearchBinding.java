/*
 * Wraps a layout whose only named view is a KeywordSearch widget. Callers get a typed field for
 * that widget, while the binding machinery has no data to apply.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.search.KeywordSearch;

/**
 * No variables: this holds the KeywordSearch view found by id. executeBindings() has nothing to apply and just
 * clears the pending bits.
 */
public class KeywordSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the KeywordSearch found by id. Slot 0 is the root, hence the size 2 given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.keyword_search, 1);
    }
    // views
    public final KeywordSearch keywordSearch;
    private long dirtyFlags = -1;
    private final LinearLayout root;

    public KeywordSearchBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so onFieldChange never receives a registration from
        // this class.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.keywordSearch = (KeywordSearch) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x1, so hasPendingBindings reports true until the
            // next pass clears it.
            dirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
