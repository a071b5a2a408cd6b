/*
 * Locates the eleven child views of a registration form by id and exposes them through typed
 * fields. It binds no variables: setVariable rejects every id, and executeBindings only clears the
 * dirty flag. Text, listeners and input handling are therefore left to the code that holds the
 * binding.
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

public class RegisterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ShapeButton btnRegister;

    public final EditText etInviterPhone;

    public final EditText etPhoneNum;

    public final EditText etSetPassword;

    public final EditText etVerificationCode;

    public final LinearLayout llCountryCode;

    private final LinearLayout llRoot;

    public final CustomToolBar toolBar;

    public final TextView tvAgentProtocol;

    public final TextView tvCall;

    public final TextView tvCountryCode;

    public final TextView tvSendSms;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view, slots 1 to 11, is found by id, so only the root has its binding tag
        // cleared.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.ll_country_code, 2);
        sViewsWithIds.put(R.id.tv_country_code, 3);
        sViewsWithIds.put(R.id.et_phone_num, 4);
        sViewsWithIds.put(R.id.tv_send_sms, 5);
        sViewsWithIds.put(R.id.et_verification_code, 6);
        sViewsWithIds.put(R.id.et_set_password, 7);
        sViewsWithIds.put(R.id.et_inviter_phone, 8);
        sViewsWithIds.put(R.id.tv_call, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
        sViewsWithIds.put(R.id.tv_agent_protocol, 11);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the eleven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnRegister = (ShapeButton) bindings[10];
        this.etInviterPhone = (EditText) bindings[8];
        this.etPhoneNum = (EditText) bindings[4];
        this.etSetPassword = (EditText) bindings[7];
        this.etVerificationCode = (EditText) bindings[6];
        this.llCountryCode = (LinearLayout) bindings[2];
        // llRoot is private; the owner reaches the root through the base class.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.tvAgentProtocol = (TextView) bindings[11];
        this.tvCall = (TextView) bindings[9];
        this.tvCountryCode = (TextView) bindings[3];
        this.tvSendSms = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the mask under the lock without touching any view.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
