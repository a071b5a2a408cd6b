/*
 * Exposes an image, a layout and a rounded text view from an ad layout for other code to drive.
 * Nothing is bound through variables, so a rebind only resets the pending flag. The constructor
 * maps four slots, tags the root with this binding and queues one empty pass.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;

public class PassAdsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are located by id. Slot 0 is the root, whose binding tag the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ads, 1);
        sViewsWithIds.put(R.id.rl_pass_ads, 2);
        sViewsWithIds.put(R.id.tv_pass_ads, 3);
    }
    // views
    public final ImageView adsImage;
    private final RelativeLayout rootLayout;
    public final RelativeLayout passAdsLayout;
    public final RoundTextView passAdsText;
    // pending rebind bits: 0x1 full rebind
    private long dirtyFlags = -1L;

    public PassAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 4-slot array. Each cast assumes the layout's view type in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, PassAdsBinding.sIncludes, PassAdsBinding.sViewsWithIds);
        this.adsImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passAdsLayout = (RelativeLayout) bindings[2];
        this.passAdsText = (RoundTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks a pass as pending.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is all the pass does.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }
}
