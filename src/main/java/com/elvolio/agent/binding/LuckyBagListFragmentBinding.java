/*
 * Binds a layout with a ConstraintLayout root and a CustomRecyclerView, with no variables.
 * Construction maps both views and schedules a single pass, and that pass only clears the dirty
 * flag.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;

public class LuckyBagListFragmentBinding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    public final CustomRecyclerView rvList;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler is located by its resource id and stored in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_lucky_bag, 1);
    }

    public LuckyBagListFragmentBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        mboundView0 = (ConstraintLayout)aobj[0];
        mboundView0.setTag(null);
        // Only the root has its tag cleared; the recycler found by id keeps its tag.
        rvList = (CustomRecyclerView)aobj[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 1 so that hasPendingBindings reports true until executeBindings resets the flags to
     * 0.
     */
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return false;
    }

    /**
     * There are no expressions, so a pass only clears the pending state.
     */
    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

}
