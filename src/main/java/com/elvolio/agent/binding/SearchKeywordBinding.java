/*
 * Holds a search keyword row's root layout and keyword text view as public fields and binds no
 * data to them.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

/**
 * This binding has no variables. Its only dirty bit is 0x1 from invalidateAll, and a pass just
 * clears it.
 */
public class SearchKeywordBinding extends android.databinding.ViewDataBinding {
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the tv_keyword view id to index 1, so mapBindings finds keywordText by its id rather
     * than by a binding tag.
     */
    private static final  SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.tv_keyword  , 1);
    }
    public final LinearLayout rootLayout;
    public final TextView keywordText;
    private long dirtyFlags = -1;
    public SearchKeywordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keywordText = (TextView) bindings[1];
        // keywordText was found by id, so unlike rootLayout it has no binding tag to clear.
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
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

    /**
     * There are no variables, so every ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the bits, so no view is changed.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
