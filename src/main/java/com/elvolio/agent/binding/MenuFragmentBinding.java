/*
 * Exposes the fragment container and the custom menu layout of a frame-rooted screen so calling
 * code can reach them directly. It has no variables and no observables: setVariable refuses every
 * id, and executeBindings only clears the single pending bit. Both exposed views are found through
 * the id map; only the root frame is found by tag and has its tag cleared.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvolio.agent.widget.MenuLinearLayout;

public class MenuFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout fragmentContainer;
    public final MenuLinearLayout menuLayout;
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    public MenuFragmentBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        dirtyFlags = -1;
        // Three slots: the root frame at 0, then fragment at 1 and menu at 2 from the static
        // block.
        Object[] objects = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        fragmentContainer = (LinearLayout) objects[1];
        rootFrame = (FrameLayout) objects[0];
        rootFrame.setTag(null);
        menuLayout = (MenuLinearLayout) objects[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; hasPendingBindings reports true until the next pass zeroes it.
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
        // No variables are declared for this layout, so nothing is ever set.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.fragment, 1);
        sViewsWithIds.put(com.elvolio.agent.R.id.menu, 2);
    }
}
