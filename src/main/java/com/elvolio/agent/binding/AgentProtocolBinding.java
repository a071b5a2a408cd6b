package com.elvolio.agent.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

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
   * Defaults to 0, and nothing shown here sets it. So d() reports false, and c() only clears an
   * already clear value.
   */
  private long mDirtyFlags;

  public CustomRecyclerView recyclerView;

  public CustomToolBar toolBar;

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
