/*
 * Holds direct references to an area row's check box and its three text views and exposes them for
 * callers to fill in. The binding accepts no variables, so setVariable always returns false. A
 * rebind does nothing except clear the pending flag, which makes hasPendingBindings false.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

public class AreaItemBinding extends android.databinding.ViewDataBinding {

    public final CheckBox mAreaCheckBox;
    public final TextView mAddressView;
    public final TextView mNameView;
    public final TextView mZoneView;

    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cb_area, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_zone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
    }

    public AreaItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // Five slots: slot 0 is the root view passed in, and slots 1 to 4 are located through the
        // id table above.
        final Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.mAreaCheckBox = (CheckBox) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Only the root's mapping tag is cleared here. The four child views are found by resource
        // id, so they keep whatever tag they already carry.
        this.mRootLayout.setTag(null);
        this.mAddressView = (TextView) bindings[4];
        this.mNameView = (TextView) bindings[2];
        this.mZoneView = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // The single flag 0x1 is assigned rather than OR-ed, which replaces the
                    // initial -1 (all bits set). After the first executeBindings clears it,
                    // hasPendingBindings reports false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
