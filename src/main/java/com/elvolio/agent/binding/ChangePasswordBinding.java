/*
 * Holds direct references to the password-change screen's views and has no bindable variables. The
 * constructor looks the views up once from the inflated root, tags the root and invalidates.
 * executeBindings then only clears the dirty flag, because no expression writes to any view.
 * Callers reach the three password fields, the save button and the toolbar through the public
 * final fields.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ChangePasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the array that mapBindings returns, and the constructor casts
     * from exactly these slot numbers, so an edit here must be matched there. Slot 0 is not
     * listed; it holds the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
        sViewsWithIds.put(R.id.et_confirm_new_pwd, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    // views
    public final com.elvolio.agent.widget.ShapeButton btnSave;

    public final android.widget.EditText etConfirmNewPwd;

    public final android.widget.EditText etNewPwd;

    public final android.widget.EditText etOldPwd;

    private final android.widget.LinearLayout llRoot;

    public final com.elvolio.agent.widget.CustomToolBar toolBar;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 6 covers the root at slot 0 plus the five id-mapped slots 1 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSave = (com.elvolio.agent.widget.ShapeButton) bindings[5];
        this.etConfirmNewPwd = (android.widget.EditText) bindings[4];
        this.etNewPwd = (android.widget.EditText) bindings[3];
        this.etOldPwd = (android.widget.EditText) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables exist, so every id is rejected and the method returns false without changing
     * any state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so hasPendingBindings reports false
        // once a rebind has run.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
