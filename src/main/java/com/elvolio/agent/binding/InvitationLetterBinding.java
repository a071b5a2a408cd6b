/*
 * Holds references to two id-located linear layouts under a linear layout root, with no variables
 * or observables, so each binding pass does nothing but clear mDirtyFlags.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

public class InvitationLetterBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids map to slots 1 and 2 of the array mapBindings returns; the constructor reads the
    // same indices, so a change here must be mirrored there.
    sViewsWithIds.put(R.id.ll_invitation_letter, 1);
    sViewsWithIds.put(R.id.ll_agent_letter, 2);
  }
  public final LinearLayout agentLetterLayout;
  public final LinearLayout invitationLetterLayout;
  private final LinearLayout root;
  private long mDirtyFlags = -1;
  public InvitationLetterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: index 0 for the root plus the two id-mapped layouts.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.agentLetterLayout = (LinearLayout) bindings[2];
    this.invitationLetterLayout = (LinearLayout) bindings[1];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so any value offered here is rejected with false.
    return false;
  }


    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
