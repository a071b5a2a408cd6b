/*
 * Shows one exhibition tool as an icon plus a title. setExhibitionTool stores the item, sets dirty
 * bit 0x1 and requests a rebind; executeBindings then copies the item's icon resource and title
 * into the two views. invalidateAll sets bit 0x2 instead. Both bits fall inside the 0x3 mask, so
 * either path refreshes both views. The flags are only touched inside synchronized blocks, so a
 * setter call made during a rebind leaves a fresh bit behind and triggers another pass instead of
 * being lost.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolio.agent.pojo.ExhibitionTool;
import com.elvolio.agent.util.ViewBindings;

public class ExhibitionToolItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView mIconView;
    public final TextView mTitleView;

    private final ConstraintLayout mRootLayout;
    private ExhibitionTool mExhibitionTool;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id table, every slot is filled from the views' binding tags. The constructor
     * clears each tag once its view is stored.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ExhibitionToolItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.mIconView = (ImageView) bindings[2];
        this.mIconView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 58 is the same id that setExhibitionTool reports through notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (58 == variableId) {
            setExhibitionTool((ExhibitionTool) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExhibitionTool(ExhibitionTool ExhibitionTool) {
        this.mExhibitionTool = ExhibitionTool;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the same lock as the setters. A set call
            // arriving after this point therefore sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        int iconResId = 0;
        java.lang.String titleExhibitionTool = null;
        com.elvolio.agent.pojo.ExhibitionTool ExhibitionTool = mExhibitionTool;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null tool leaves the icon id at 0 and the title null, and both views are still
            // written with these defaults.
            if (ExhibitionTool != null) {
                // read exhibitionTool.iconRes
                iconResId = ExhibitionTool.getIconRes();
                // read exhibitionTool.title
                titleExhibitionTool = ExhibitionTool.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageResource(mIconView, iconResId);
            TextViewBindingAdapter.setText(mTitleView, titleExhibitionTool);
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
