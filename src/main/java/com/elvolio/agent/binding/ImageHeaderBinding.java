/*
 * Binds a header screen with a toolbar, two text views and a background image. Its only input is a
 * click listener shared by the title, the action text and the toolbar. setClickListener marks bit
 * 1 and requests a rebind, invalidateAll marks bit 2, and executeBindings reattaches the listener
 * when either bit is set. The background image is reached through the id map and has no bound
 * value.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.widget.CustomToolBar;

public class ImageHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView titleText;
    public final ImageView backgroundImage;
    public final TextView actionText;
    public final CustomToolBar toolbar;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    private long dirtyFlags;

    public ImageHeaderBinding(android.databinding.DataBindingComponent component, View view) {
        // No observable slots; the click listener is a plain field.
        super(component, view, 0);
        dirtyFlags = -1;
        // Five slots: the root, three tagged views at 1 to 3, and iv_bg at 4.
        Object[] objects = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        titleText = (TextView) objects[3];
        titleText.setTag(null);
        backgroundImage = (ImageView) objects[4];
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        actionText = (TextView) objects[2];
        actionText.setTag(null);
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the &3 test, so the first pass attaches the listener even if none was
            // set, passing null in that case.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 32 is accepted; other ids return false.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
            // Snapshot and reset under the lock, so a listener set mid-pass keeps its bit for the
            // next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Worked case: flags 1 from setClickListener or flags 2 from invalidateAll both give a
        // nonzero result with & 3.
        if ((dirtyFlags & 3) != 0) {
            titleText.setOnClickListener(clickListener);
            actionText.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(toolbar, clickListener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.iv_bg, 4);
    }
}
