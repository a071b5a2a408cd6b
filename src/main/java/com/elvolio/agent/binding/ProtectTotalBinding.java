/*
 * Shows the string returned by a ProtectCardBase.Total in one text view. setTotal, or setVariable
 * with id 59, sets dirty bit 0x2; invalidateAll sets 0x4, and both schedule a rebind.
 * executeBindings clears the flags under the lock and, if either bit is set, writes
 * total.getTotal() to the text view, or null when no Total is set.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.pojo.ProtectCardBase;

public class ProtectTotalBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView totalText;
    private ProtectCardBase.Total total;
    private long dirtyFlags = -1;

    public ProtectTotalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, 0 for the root layout and 1 for the total text, both found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[1];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x6 mask in executeBindings, so it covers a pending total
            // change.
            dirtyFlags = 0x4L;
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
        // Only id 59 is accepted; other ids return false, and an object that is not a
        // ProtectCardBase.Total fails the cast.
        if (59 == variableId) {
            setTotal((ProtectCardBase.Total) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTotal(ProtectCardBase.Total Total) {
        this.total = Total;
        // The lock pairs with the snapshot in executeBindings, so a change made during a pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProtectCardBase.Total totalValue = this.total;
        java.lang.String totalTotal = null;

        // For example, after setTotal the local flags are 0x2; 0x2 & 0x6 is non-zero, so the text
        // is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                if (totalValue != null) {
                    // read total.total
                    totalTotal = totalValue.getTotal();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, totalTotal);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only setTotal and
        // invalidateAll rebind the view.
        return false;
    }
}
