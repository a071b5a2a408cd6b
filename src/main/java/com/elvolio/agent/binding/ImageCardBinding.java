/*
 * Shows one image, loaded from a URL string, in an image view inside a constraint layout.
 * setImageUrl, or setVariable with id 24, stores the string and sets dirty bit 0x1. invalidateAll
 * sets 0x2, and each schedules a rebind. executeBindings takes and clears the bits under the lock
 * and calls ViewBindings.loadImage when either is set.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.util.ViewBindings;

public class ImageCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.ImageView imageView;
    private String imageUrl;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ImageCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 the image view, both found by tag since no id map
        // is supplied.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches the 0x3 mask below, so it covers a pending URL change too.
            dirtyFlags = 0x2L;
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
        // Only id 24 is accepted; other ids return false, and an object that is not a String fails
        // the cast.
        if (24 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        // Setting the bit under the lock keeps it from being lost if executeBindings is clearing
        // the flags at the same moment.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // After the snapshot, a setter call adds new bits for a later pass while this pass
            // uses the URL read just below.
            this.dirtyFlags = 0;
        }
        java.lang.String ImageUrl = this.imageUrl;

        // The mask covers both the URL bit and the full-invalidation bit, so the pass scheduled by
        // the constructor also loads the URL, which is null until a setter runs.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.imageView, ImageUrl, null, false, true, 0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
