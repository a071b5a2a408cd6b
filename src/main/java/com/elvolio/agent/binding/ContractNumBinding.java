/*
 * Binds contract counts and a click listener to a screen of three entries, waiting, completed and
 * cancelled, each with a count text. A ContractNum model supplies the three strings, and one
 * listener serves the title, the three entry layouts and the toolbar. The setters store their
 * value, OR bit 0x1 (listener) or 0x2 (model) under the lock and request a rebind. invalidateAll()
 * sets 0x4, which both masks in executeBindings() include, so the first pass applies the listener
 * and the texts together.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.widget.CustomToolBar;

public class ContractNumBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Null because every view is found by its binding tag, so no slot needs an ID lookup.
     */
    private static final SparseIntArray viewIdMap = null;
    private android.view.View.OnClickListener clickListener;
    private com.elvolio.agent.pojo.ContractNum contractNum;
    /**
     * Starts with every bit set until invalidateAll() replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    public final TextView titleText;
    public final LinearLayout completedEntry;
    public final LinearLayout waitingEntry;
    public final LinearLayout cancelledEntry;
    private final LinearLayout rootLayout;
    private final CustomToolBar toolBar;
    private final TextView waitsText;
    private final TextView completesText;
    private final TextView cancelsText;

    public ContractNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots. All of them are tagged views, and each tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.completedEntry = (LinearLayout) bindings[6];
        this.completedEntry.setTag(null);
        this.waitingEntry = (LinearLayout) bindings[2];
        this.waitingEntry.setTag(null);
        this.cancelledEntry = (LinearLayout) bindings[4];
        this.cancelledEntry.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.waitsText = (TextView) bindings[3];
        this.waitsText.setTag(null);
        this.completesText = (TextView) bindings[5];
        this.completesText.setTag(null);
        this.cancelsText = (TextView) bindings[7];
        this.cancelsText.setTag(null);
        // attach this binding to the root view
        setRootTag(root);
        // Must stay after the field assignments, because the scheduled pass reads every view
        // field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // ID 32 takes a listener and ID 42 a ContractNum. Any other ID returns false, and a value
        // of the wrong type throws ClassCastException.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setContractNum((com.elvolio.agent.pojo.ContractNum) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setContractNum(com.elvolio.agent.pojo.ContractNum contractNum) {
        // Null is accepted. The next pass then clears all three count texts.
        this.contractNum = contractNum;
        synchronized(this) {
            // OR-ed so a pending listener bit or full refresh is kept alongside the model bit.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock makes a setter that races with this pass mark a fresh bit
            // for the following pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.elvolio.agent.pojo.ContractNum contractNum = this.contractNum;
        java.lang.String cancelsTextVFCancels = null;
        java.lang.String waitsTextVFWaits = null;
        java.lang.String completesTextVFCompletes = null;

        // Reads the model only when it changed (0x2) or a full refresh (0x4) is pending.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, the three strings stay null.
                if (contractNum != null) {
                    // read contractNum.cancels
                    cancelsTextVFCancels = contractNum.getCancels();
                    // read contractNum.completes
                    completesTextVFCompletes = contractNum.getCompletes();
                    // read contractNum.waits
                    waitsTextVFWaits = contractNum.getWaits();
                }
        }
        // 0x5 is a listener change or a full refresh. A new model alone leaves the five listeners
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setOnClickListener(clickListener);
            this.completedEntry.setOnClickListener(clickListener);
            this.waitingEntry.setOnClickListener(clickListener);
            this.cancelledEntry.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
        // Same mask as the read block, so the strings used here come from this pass. Example:
        // flags of 0x2 run this block and the read block but skip the listener block.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.waitsText, waitsTextVFWaits);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.completesText, completesTextVFCompletes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelsText, cancelsTextVFCancels);
        }
    }
}
