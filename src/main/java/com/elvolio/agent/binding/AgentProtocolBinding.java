/*
 * Binds a layout that has no variables. The constructor looks up the root, a toolbar and a
 * recycler view through mapBindings, then invalidateAll schedules one rebind whose executeBindings
 * pass only clears the dirty flag. setVariable and onFieldChange refuse everything, so only
 * another invalidateAll can make the binding dirty again.
 */
package com.elvolio.agent.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class AgentProtocolBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_agent_protocol, 1);
    sViewsWithIds.put(R.id.scrollIndicatorUp, 2);
  }

  /**
   * Only invalidateAll sets it (0x1); executeBindings has nothing to bind and just clears it.
   */
  private long mDirtyFlags;

  private LinearLayout mboundView0;

  public CustomRecyclerView recyclerView;

  public CustomToolBar toolBar;

  public AgentProtocolBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills a three-slot array. Slot 0 is the root, and slots 1 and 2 come from the id
    // table above.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout put on the root, which leaves the root's tag free for other uses.
    this.mboundView0.setTag(null);
    this.toolBar = (CustomToolBar) bindings[1];
    this.recyclerView = (CustomRecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // There are no variables here, so every id is refused with false.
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
    return false;
  }

  protected AgentProtocolBinding() {
    super(null, null, 0);
  }
}
