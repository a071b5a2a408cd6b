/*
 * Binds the experience log screen to one variable, a click listener, which reaches the toolbar
 * through ViewBindings.setToolbarClickListener. setClickListener sets bit 0x1 and invalidateAll
 * sets 0x2, and each requests a rebind. executeBindings snapshots and clears both bits under the
 * lock and reapplies the listener when either is present, so a full invalidate always repeats the
 * toolbar step. The recycler and the experience text are found by id and left for callers to fill.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class ExpLogBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_exp, 2);
    sViewsWithIds.put(R.id.rv_log, 3);
  }

  public final CustomRecyclerView logRecycler;

  private final LinearLayout rootLayout;

  private final CustomToolBar toolBar;

  private View.OnClickListener clickListener;

  public final TextView expText;

  private long mDirtyFlags = -1L;

  public ExpLogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots. Slots 0 and 1 are tagged views, and slots 2 and 3 come from the id table.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolBar = (CustomToolBar) bindings[1];
    this.toolBar.setTag(null);
    this.logRecycler = (CustomRecyclerView) bindings[3];
    this.expText = (TextView) bindings[2];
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
    // Only this id is accepted. The value must be a View.OnClickListener, or the cast throws.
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

    // Mask 0x3 covers both bits, so the listener is reapplied after a setter call or an
    // invalidate, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
