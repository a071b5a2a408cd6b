/*
 * Connects the client protection card layout, a toolbar over a tab strip and a view pager, to
 * fields, and binds a click listener to the toolbar only. setVariable() with ID 32, or
 * setClickListener() directly, stores the listener and sets dirty bit 0x1, and invalidateAll()
 * sets 0x2. requestRebind() schedules executeBindings(), which applies the listener when either
 * bit is pending. The content layout, tabs and pager are plain references for the caller to set
 * up.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class ClientProtectionCardBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 2 to 4 are looked up by ID. Slots 0 and 1 carry binding tags, which the constructor
     * clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final CustomToolBar toolBar;
    public final ViewPager viewPager;

    static {
        viewIdMap.put(R.id.ll_content, 2);
        viewIdMap.put(R.id.tab, 3);
        viewIdMap.put(R.id.viewpager, 4);
    }

    public ClientProtectionCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: index 0 is the root, 1 the toolbar, and 2 to 4 come from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        // attach this binding to the root view
        setRootTag(root);
        // Runs after all fields are assigned, because the scheduled pass reads the toolbar field.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2 instead of OR-ing them in. Nothing is skipped, because the
     * mask in executeBindings() includes 0x2.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any ID other than 32 returns false without storing anything, and a non-listener object
        // with ID 32 throws ClassCastException.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR-ing keeps any other pending bit, so a full refresh requested earlier is not
            // cancelled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and zeroed under the lock, so a listener set during this pass
            // marks a new bit for the next pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // With no listener set, the first pass still enters here through bit 0x2 and gives the
        // toolbar a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolBar.setOnClickListener(clickListener);
        }
    }
}
