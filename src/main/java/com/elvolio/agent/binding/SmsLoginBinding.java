/*
 * Holds the views of an SMS login form: phone and verification-code inputs, a send-code text, a
 * login button, a password-login text and a toolbar. Nothing is bound through variables, so
 * executeBindings only resets the flags. All behaviour is attached by other code through the
 * public fields.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class SmsLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six child views are located by id, in slots 1 to 6. Slot 0 is the root, whose
        // binding tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.et_phone_num, 2);
        sViewsWithIds.put(R.id.et_verification_code, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_password_login, 6);
    }
    // views
    public final ShapeButton loginButton;
    public final EditText phoneInput;
    public final EditText verificationCodeInput;
    private final LinearLayout rootLayout;
    public final CustomToolBar toolbar;
    public final TextView passwordLoginText;
    public final TextView sendSmsText;
    // pending rebind bits: 0x1 full rebind
    private long dirtyFlags = -1L;

    public SmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 7-slot array. Each cast assumes the layout's view type in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loginButton = (ShapeButton) bindings[5];
        this.phoneInput = (EditText) bindings[2];
        this.verificationCodeInput = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.passwordLoginText = (TextView) bindings[6];
        this.sendSmsText = (TextView) bindings[4];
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
            // Taking and zeroing the flags is the whole pass.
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
