/*
 * Binds the bank-card screen. The constructor maps the inflated view tree into typed view fields.
 * One click listener, supplied through setClickListener or setVariable, goes to the bank-name
 * text, both rows, the confirm text and the toolbar. Setters mark bits in mDirtyFlags under the
 * object lock and request a rebind, and executeBindings later takes and clears those bits before
 * applying the listener. invalidateAll is called once from the constructor, so the first pass
 * applies the current listener even if none was set.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class BankCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Views looked up by id fill array slots 6 to 9, while slots 0 to 5 come from binding
        // tags; that is why only slots 0 to 5 have their tag cleared in the constructor.
        sViewsWithIds.put(R.id.tv_bank_name, 6);
        sViewsWithIds.put(R.id.et_currency, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.iv_normal, 9);
    }

    private final LinearLayout rootLayout;
    private final CustomToolBar toolbar;
    public final EditText etCurrency;
    public final ImageView ivNormal;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final TextView tvBankName;
    public final TextView tvConfirm;
    public final TextView tvLabel;
    public final TextView tvTips;
    private OnClickListener clickListener;
    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, one for each index read below, and each final view field is
        // assigned exactly once here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvBankName = (TextView) bindings[5];
        this.tvBankName.setTag(null);
        this.etCurrency = (EditText) bindings[7];
        this.ivNormal = (ImageView) bindings[9];
        this.rowOne = (LinearLayout) bindings[2];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[4];
        this.rowTwo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.tvLabel = (TextView) bindings[6];
        this.tvTips = (TextView) bindings[8];
        this.tvConfirm = (TextView) bindings[3];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by the full-rebind bit,
            // which the 0x3 mask in executeBindings covers anyway.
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
        // Only id 32 is accepted; its value must be an OnClickListener or null, or the cast throws
        // ClassCastException.
        if (32 == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(OnClickListener clickListener) {
        // The field is written before the dirty bit, so the pass that sees bit 0 reads the new
        // listener; a null listener is stored as is and clears the views' listeners on that pass.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final OnClickListener clickListener = this.clickListener;

        // Example: after only setClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // five views receive the same listener instance.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBankName.setOnClickListener(clickListener);
            this.rowOne.setOnClickListener(clickListener);
            this.rowTwo.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
            this.tvConfirm.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}
