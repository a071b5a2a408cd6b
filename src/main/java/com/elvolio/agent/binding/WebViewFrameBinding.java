/*
 * Holds typed references to a frame-rooted web layout, found once at construction: the root frame,
 * progress bar, web container, overlay layout and toolbar. It binds no variables, so its only
 * state is one dirty bit. invalidateAll sets that bit, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class WebViewFrameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Every view except the root frame is found by id in slots 1 to 4. The root fills slot 0
        // from its binding tag, which is cleared in the constructor.
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.ll_web_view, 2);
        sViewsWithIds.put(R.id.mengceng, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final FrameLayout rootFrame;
    public final LinearLayout overlayLayout;
    public final CustomToolBar toolbar;
    public final LinearLayout webContentLayout;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public WebViewFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.webContentLayout = (LinearLayout) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.overlayLayout = (LinearLayout) bindings[3];
        this.toolbar = (CustomToolBar) bindings[4];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the bit before requestRebind keeps hasPendingBindings true until the scheduled
        // pass clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so any id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed here, so no field change is ever treated as needing a rebind.
        return false;
    }

}
