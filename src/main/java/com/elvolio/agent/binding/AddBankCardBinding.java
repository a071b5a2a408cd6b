/*
 * Binds a bank-card entry form with one variable, a click listener. The constructor looks up the
 * form's views once and exposes them as fields. Setting the listener marks a dirty bit and
 * requests a rebind. executeBindings then clears the flags and attaches that one listener to the
 * submit text, the scan icon and the toolbar. The edit fields carry no bindings, so callers read
 * and write them directly.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class AddBankCardBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the five edit-field ids to slots 4 to 8 of the bindings array; these views are found by
     * id rather than by binding tag, so their tags are never cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind; starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;
    public final EditText etBankCardNo;
    public final EditText etBankCardType;
    public final EditText etBankName;
    public final EditText etBranchBankName;
    public final EditText etName;
    public final ImageView ivScan;
    private final LinearLayout llRoot;
    public final CustomToolBar toolBar;
    public final TextView tvSubmit;

    static {
        sViewsWithIds.put(R.id.et_bank_card_no, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_bank_name, 6);
        sViewsWithIds.put(R.id.et_branch_bank_name, 7);
        sViewsWithIds.put(R.id.et_bank_card_type, 8);
    }

    public AddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 3 hold the tagged root, toolbar, scan icon and submit view, and 4 to 8
        // hold the id-mapped edit fields.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[3];
        this.tvSubmit.setTag(null);
        this.etBankCardNo = (EditText) bindings[4];
        this.etBankCardType = (EditText) bindings[8];
        this.etBankName = (EditText) bindings[6];
        this.etBranchBankName = (EditText) bindings[7];
        this.etName = (EditText) bindings[5];
        this.ivScan = (ImageView) bindings[2];
        this.ivScan.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The flag is raised under the same lock executeBindings uses to read and reset it, so
            // a concurrent rebind cannot lose the change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits, so either a new listener (flags 1) or invalidateAll (flags 2)
        // reapplies it; a null listener is passed to all three views as is.
        if ((dirtyFlags & 3) != 0) {
            this.tvSubmit.setOnClickListener(clickListener);
            this.ivScan.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
