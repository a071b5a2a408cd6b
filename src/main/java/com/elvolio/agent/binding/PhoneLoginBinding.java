/*
 * Gives a phone login screen typed handles to its toolbar, country code row, phone and
 * verification code inputs, send and login texts, and next button, all found by id in one
 * mapBindings pass. The constructor's invalidateAll sets the single dirty bit and requests a
 * rebind, and the first executeBindings pass clears it. After that, callers set listeners and text
 * on the public fields themselves.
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

/**
 * Has no bound variables. Apart from the root, every view is looked up by id and keeps its tag,
 * and executeBindings() only clears the dirty flag.
 */
public class PhoneLoginBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.ll_country_code, 2);
    sViewsWithIds.put(R.id.tv_country_code, 3);
    sViewsWithIds.put(R.id.et_phone_num, 4);
    sViewsWithIds.put(R.id.tv_send_sms, 5);
    sViewsWithIds.put(R.id.et_verification_code, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
    sViewsWithIds.put(R.id.tv_sms_login, 8);
  }

  public final ShapeButton nextButton;

  public final EditText phoneEdit;

  public final EditText codeEdit;

  public final LinearLayout countryCodeLayout;

  private final LinearLayout rootLayout;

  public final CustomToolBar toolBar;

  public final TextView countryCodeText;

  public final TextView sendSmsText;

  public final TextView smsLoginText;

  private long mDirtyFlags = -1L;

  public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots. Slot 0 is the root, and slots 1 to 8 match the id table entries one for one.
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.nextButton = (ShapeButton) bindings[7];
    this.phoneEdit = (EditText) bindings[4];
    this.codeEdit = (EditText) bindings[6];
    this.countryCodeLayout = (LinearLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root is reached by tag, so only its tag is cleared.
    this.rootLayout.setTag(null);
    this.toolBar = (CustomToolBar) bindings[1];
    this.countryCodeText = (TextView) bindings[3];
    this.sendSmsText = (TextView) bindings[5];
    this.smsLoginText = (TextView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only bit ever set, so hasPendingBindings() is true only until the first executeBindings() pass.
      mDirtyFlags = 0x1L;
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
    // Returning false tells the caller the id is unknown here, so nothing but invalidateAll can
    // mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observed fields, so this callback has nothing to handle and
    // returns false.
    return false;
  }
}
