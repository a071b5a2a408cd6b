/*
 * Binds a layout whose only view is a CustomRecyclerView, with no variables and no expressions.
 * Construction maps that view, tags the root and schedules one pass, and that pass does nothing
 * except clear the dirty flag.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.widget.CustomRecyclerView;

public class CustomRecyclerBinding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    public final CustomRecyclerView recyclerView;

    static 
    {
        sIncludes = null;
    }

    public CustomRecyclerBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // mapBindings fills a single slot, and slot 0 holds the recycler.
        Object aobj[] = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        recyclerView = (CustomRecyclerView)aobj[0];
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 1 so that hasPendingBindings reports true until executeBindings clears it.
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
     * The binding has no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return false;
    }

    /**
     * There is nothing to write to the view; the pass only resets mDirtyFlags so that
     * hasPendingBindings turns false.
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
