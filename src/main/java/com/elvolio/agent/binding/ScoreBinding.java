/*
 * Binds a score screen under a root LinearLayout: a toolbar at slot 1, a SmartRefreshLayout, two
 * TextViews and a RecyclerView. The only variable is a click listener. setClickListener stores it,
 * ORs 0x1 into the dirty flags and requests a rebind. executeBindings then passes the listener to
 * the toolbar through ViewBindings.setToolbarClickListener when bit 0x1 or 0x4 is set. The refresh
 * layout, labels and list are found by id and left to calling code.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class ScoreBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 2 to 5; slots 0 and 1, the root and the toolbar, are found by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final TextView beatLabel;
    private View.OnClickListener mClickListener;
    public final RecyclerView recyclerView;
    private final LinearLayout mboundView0;
    /**
     * Private, so the toolbar's listener is set only through setClickListener and the rebind that
     * follows.
     */
    private final CustomToolBar mboundView1;
    public final SmartRefreshLayout refreshLayout;
    public final TextView scoreLabel;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_beat, 4);
        sViewsWithIds.put(R.id.recycler, 5);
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
        // Other ids return false and change nothing; a value that is not a View.OnClickListener
        // throws ClassCastException.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll, so one pass serves both causes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setClickListener that runs afterwards sets 0x1 again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is 0x1 (setClickListener) plus 0x4 (invalidateAll). Example: a fresh binding has
        // 0x4, so it hands the still-null listener to the toolbar.
        if ((dirtyFlags & 0x5L) != 0) {
                    ViewBindings.setToolbarClickListener(mboundView1, clickListener);
        }
    }
    /**
     * 0x4 lies in mask 0x5, so the next executeBindings() passes the current listener to the toolbar again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the toolbar at 1 and the ids at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.beatLabel = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomToolBar) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.scoreLabel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

}
