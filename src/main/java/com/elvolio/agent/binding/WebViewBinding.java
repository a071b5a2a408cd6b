/*
 * Holds typed references to the web-view screen's root, toolbar, progress bar, web container and
 * overlay layout, found once at construction. No variables are bound: setVariable refuses every
 * id, and executeBindings only resets the flag that invalidateAll sets, so callers work with these
 * views directly.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class WebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 1 to 4 are looked up by id. Slot 0, the root, is the only view filled from a
        // binding tag, and that tag is cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_progress, 2);
        sViewsWithIds.put(R.id.ll_web_view, 3);
        sViewsWithIds.put(R.id.mengceng, 4);
    }

    private final LinearLayout rootLayout;
    public final CustomToolBar toolbar;
    public final LinearLayout overlayLayout;
    public final LinearLayout webContentLayout;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots, matching the root plus the four id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.webContentLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (LinearLayout) bindings[4];
        this.toolbar = (CustomToolBar) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and hasPendingBindings reports true from here until
            // executeBindings clears it.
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
        // Returns false for every id because this layout declares no variables.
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
        return false;
    }

}
