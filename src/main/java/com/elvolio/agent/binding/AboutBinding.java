/*
 * Looks up five views of a layout by resource id and exposes them as final fields, keeping the
 * FrameLayout root private. No variables are bound, so the dirty-flag cycle only records that a
 * rebind is pending until the first executeBindings clears it.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class AboutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so the ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backdrop,1);
        sViewsWithIds.put(R.id.toolbar,2);
        sViewsWithIds.put(R.id.tv_about_me,3);
        sViewsWithIds.put(R.id.ll_user_teach,4);
        sViewsWithIds.put(R.id.tv_version,5);
    }

    public final ImageView backdrop;
    public final TextView aboutMe;
    public final LinearLayout userTeachLayout;
    public final TextView version;
    public final CustomToolBar toolbar;
    // views
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0, after which hasPendingBindings reports false.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root in slot 0 plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backdrop = (ImageView) bindings[1];
        this.aboutMe = (TextView) bindings[3];
        this.userTeachLayout = (LinearLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar)bindings[2];
        this.version = (TextView)bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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
            // Reading and zeroing under the same lock means a flag set by a concurrent
            // invalidateAll survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable slots (the 0 passed to super), so no local
        // field id can arrive here.
        switch (localFieldId) {
        }
        return false;
    }

}
