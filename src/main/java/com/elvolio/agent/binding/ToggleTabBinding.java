/*
 * Switches a two-tab screen between two lists based on the value of an ObservableInt, and routes
 * one click listener to both tabs and the toolbar. setCount registers the observable, so each
 * later set on it sets bit 0x1 through onFieldChange without another setCount. setClickListener
 * sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings derives each tab's color and bold
 * or normal style, and the visibility of its list, from the count. It writes those values when the
 * count bit or the invalidate bit is set, and writes the listener when its own bit or the
 * invalidate bit is set.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ToggleTabBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, every view, including both lists, is found by layout tag. That is why the
     * constructor clears each one's tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final com.elvolio.agent.widget.CustomRecyclerView rvListOne;

    public final com.elvolio.agent.widget.CustomRecyclerView rvListTwo;

    public final android.widget.TextView tvTabOne;

    public final android.widget.TextView tvTabTwo;

    private final android.widget.LinearLayout llRoot;

    private final com.elvolio.agent.widget.CustomToolBar toolBar;

    // variables
    private android.view.View.OnClickListener clickListener;

    private android.databinding.ObservableInt count;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ToggleTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setCount and onFieldChange
        // use.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rvListOne = (com.elvolio.agent.widget.CustomRecyclerView) bindings[5];
        this.rvListOne.setTag(null);
        this.rvListTwo = (com.elvolio.agent.widget.CustomRecyclerView) bindings[4];
        this.rvListTwo.setTag(null);
        this.tvTabOne = (android.widget.TextView) bindings[3];
        this.tvTabOne.setTag(null);
        this.tvTabTwo = (android.widget.TextView) bindings[2];
        this.tvTabTwo.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidate recomputes the tab
                // state and reapplies the listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 32 selects the listener and id 54 the count. Other ids return false.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setCount((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * updateRegistration runs before the field is replaced, moving the observer from any earlier
     * ObservableInt to this one, or dropping it when null. After that, the old instance no longer
     * marks this binding dirty.
     */
    public void setCount(android.databinding.ObservableInt Count) {
        updateRegistration(0, Count);
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the count, is observed. Any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // ObservableInt.set reports fieldId 0, so each set sets bit 0x1 and returns true, which
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tvTabOneTextStyle = null;
        int tvTabOneTextColor = 0;
        int rvListOneVisibility = 0;
        java.lang.String tvTabTwoTextStyle = null;
        int tvTabTwoTextColor = 0;
        int rvListTwoVisibility = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // count
        android.databinding.ObservableInt count = this.count;

        // Runs when the count bit or the invalidate bit is set. A null count is read as 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // count.get()
            int countB = 0;
            if (count != null) {
                // read count.get()
                countB = count.get();
            }
            // count.get() == 2 selects the first tab
            boolean countBTwo = (countB) == (2);
            // count.get() == 1 selects the second tab
            boolean countBOne = (countB) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(countBTwo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(countBOne) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }

            // For example, a count of 2 makes tab one bold and dark_blue with its list VISIBLE,
            // and tab two normal and light_gray with its list GONE. A count of 1 reverses this.
            // Any other value, including the 0 that comes from a null count, leaves both tabs
            // normal and gray and both lists GONE.
            tvTabOneTextStyle = ((countBTwo) ? ("bold") : ("normal"));
            rvListOneVisibility = ((countBTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Each color is resolved through that tab's own view, so it uses that view's context.
            tvTabOneTextColor = ((countBTwo) ? (getColorFromResource(tvTabOne, R.color.dark_blue)) : (getColorFromResource(tvTabOne, R.color.light_gray)));
            tvTabTwoTextColor = ((countBOne) ? (getColorFromResource(tvTabTwo, R.color.dark_blue)) : (getColorFromResource(tvTabTwo, R.color.light_gray)));
            tvTabTwoTextStyle = ((countBOne) ? ("bold") : ("normal"));
            rvListTwoVisibility = ((countBOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Both tabs share the listener, so it must tell them apart by the clicked View.
            this.tvTabOne.setOnClickListener(clickListener);
            this.tvTabTwo.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
        // The same 0x5 mask as the computation above means the tab state is written only when it
        // was recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvTabOne.setTextColor(tvTabOneTextColor);
            // The style is passed as the string bold or normal and is interpreted by
            // ViewBindings.setTextStyle.
            com.elvolio.agent.util.ViewBindings.setTextStyle(this.tvTabOne, tvTabOneTextStyle);
            this.tvTabTwo.setTextColor(tvTabTwoTextColor);
            com.elvolio.agent.util.ViewBindings.setTextStyle(this.tvTabTwo, tvTabTwoTextStyle);
            this.rvListOne.setVisibility(rvListOneVisibility);
            this.rvListTwo.setVisibility(rvListTwoVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
