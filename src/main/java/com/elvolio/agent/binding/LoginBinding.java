/*
 * Gives the login screen typed access to its phone, password and verification-code fields, the
 * code image and its row, the login button, the find-password text and the toolbar. It has no
 * bindable variables. The constructor maps all nine slots from the root and invalidates, and
 * executeBindings only resets the dirty flag because no expression writes to a view. Showing or
 * hiding the code row and loading its image are left to callers, through the public fields.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class LoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists every child view by id, so only the root at slot 0 comes from a layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.et_phone_num, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.ll_v_code, 4);
        sViewsWithIds.put(R.id.et_verification_code, 5);
        sViewsWithIds.put(R.id.iv_v_code, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_find_pwd, 8);
    }

    // views
    public final com.elvolio.agent.widget.ShapeButton btnLogin;

    public final android.widget.EditText etPassword;

    public final android.widget.EditText etPhoneNum;

    public final android.widget.EditText etVerificationCode;

    public final android.widget.ImageView ivVCode;

    public final android.widget.LinearLayout llVCode;

    private final android.widget.LinearLayout llRoot;

    public final com.elvolio.agent.widget.CustomToolBar toolBar;

    public final android.widget.TextView tvFindPwd;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 9 covers the root at slot 0 plus the eight id-mapped slots. Only the root has a
        // tag to clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = (com.elvolio.agent.widget.ShapeButton) bindings[7];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etPhoneNum = (android.widget.EditText) bindings[2];
        this.etVerificationCode = (android.widget.EditText) bindings[5];
        this.ivVCode = (android.widget.ImageView) bindings[6];
        this.llVCode = (android.widget.LinearLayout) bindings[4];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        this.tvFindPwd = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true from here until the
                // next executeBindings zeroes it.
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
     * No variable ids are accepted, so every call returns false.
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
        // Zeroing the flag under the lock is the only effect of a rebind here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
