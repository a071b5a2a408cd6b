/*
 * Sets one View.OnClickListener on four row layouts, so a single handler serves all four and must
 * tell them apart by the View it receives. setClickListener stores the listener, raises bit 0x1
 * and requests a rebind; executeBindings then copies the listener onto every layout whenever bit
 * 0x1 or the full-invalidate bit 0x2 is set. The background view is only looked up by id and is
 * left to callers.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

public class ClickListenersBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // background has an id but no binding expression, so it is placed by id into slot 5 after
        // the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.background, 5);
    }

    // fields
    private View.OnClickListener clickListener;
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public final View background;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;

    private final LinearLayout rootLayout;

    public ClickListenersBinding(DataBindingComponent bindingComponent, View root)
    {
        // The final 0 means no observable fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // The id-only background view gets no setTag(null) because it carries no binding tag.
        this.background = (View) bindings[5];
        this.firstLayout = (LinearLayout) bindings[2];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[4];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (LinearLayout) bindings[1];
        this.fourthLayout.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind runs with a null listener, so no layout responds to clicks until
        // setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x2 marks a full invalidate and 0x1 a new listener; both fall inside the mask 0x3
            // used by executeBindings.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false.
        if (32 == variableId)
        {
            setClickListener((View.OnClickListener) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener)
    {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;

        // Passing a null listener here detaches the handler from all four layouts at once.
        if ((dirtyFlags & 0x3) != 0) {
            this.firstLayout.setOnClickListener(clickListener);
            this.secondLayout.setOnClickListener(clickListener);
            this.thirdLayout.setOnClickListener(clickListener);
            this.fourthLayout.setOnClickListener(clickListener);
        }
    }

}
