/*
 * Binds a toolbar layout to one click listener, which executeBindings attaches directly to the
 * left layout, the right layout and the toolbar view. setClickListener sets bit 0x1 and
 * invalidateAll sets 0x2, each followed by a rebind request. The pass snapshots and clears the
 * bits under the lock and reattaches the listener when either bit is set. The title text and the
 * divider are found by id and exposed for callers to change.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class SimpleToolBarBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  public final View divider;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  private final ConstraintLayout rootLayout;

  public final CustomToolBar toolBar;

  private View.OnClickListener clickListener;

  public final TextView titleText;

  private long mDirtyFlags = -1L;

  public SimpleToolBarBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots. Slots 0 to 3 are tagged views whose tags are cleared below, and slots 4 and 5
    // come from the id table.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[5];
    this.leftLayout = (LinearLayout) bindings[2];
    this.leftLayout.setTag(null);
    this.rightLayout = (LinearLayout) bindings[3];
    this.rightLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolBar = (CustomToolBar) bindings[1];
    this.toolBar.setTag(null);
    this.titleText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // A listener passed through this generic path must be a View.OnClickListener, or the cast
    // fails.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // Example: setClickListener(null) sets 0x1, and 0x1 & 0x3 is nonzero, so all three views
    // receive the null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.leftLayout.setOnClickListener(clickListener);
      this.rightLayout.setOnClickListener(clickListener);
      // One handler receives clicks from all three views and can tell them apart by the View
      // argument.
      this.toolBar.setOnClickListener(clickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
