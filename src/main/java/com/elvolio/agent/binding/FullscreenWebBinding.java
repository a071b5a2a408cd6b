/*
 * Holds typed references to the full-screen web layout, found once at construction: the root
 * frame, two toolbars, the progress bar and several containers. The layout has no bound variables,
 * so setVariable rejects every id and executeBindings only clears the dirty flags. The flag word
 * exists so that hasPendingBindings can report the one pass that invalidateAll schedules.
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

public class FullscreenWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Every view except the root is found by id, in slots 1 to 8; slot 0 is the root, which is
        // filled from its binding tag and has that tag cleared in the constructor.
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.fl_fullscreen, 2);
        sViewsWithIds.put(R.id.fullscreen_custom_content, 3);
        sViewsWithIds.put(R.id.full_toolbar, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ll_web_view, 7);
        sViewsWithIds.put(R.id.mengceng, 8);
    }

    public final FrameLayout fullscreenFrame;
    public final CustomToolBar fullToolbar;
    public final LinearLayout fullscreenContent;
    public final LinearLayout mainContent;
    public final LinearLayout overlayLayout;
    public final LinearLayout webContentLayout;
    private final FrameLayout rootFrame;
    public final CustomToolBar toolbar;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public FullscreenWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: the root plus the eight id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fullscreenFrame = (FrameLayout) bindings[2];
        this.fullToolbar = (CustomToolBar) bindings[4];
        this.fullscreenContent = (LinearLayout) bindings[3];
        this.webContentLayout = (LinearLayout) bindings[7];
        this.mainContent = (LinearLayout) bindings[5];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.overlayLayout = (LinearLayout) bindings[8];
        this.toolbar = (CustomToolBar) bindings[6];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class uses. It stays set until executeBindings runs, so
            // hasPendingBindings returns true between construction and the first pass.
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
        // No variables exist in this layout, so every id is reported as not set.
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
