/*
 * Binds an AgentCollege to a section layout whose only data-driven part is the type text. The
 * divider view and the RecyclerView are exposed as public fields for other code to use. setCollege
 * sets a dirty bit and schedules executeBindings, which copies college.type into typeView.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.AgentCollege;

public class CollegeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view and recycler are found by their ids at slots 2 and 3, so they are captured without
     * their tags being cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    public final RecyclerView recyclerView;
    // variables
    private AgentCollege college;
    // 0x2: college changed, 0x4: rebind everything
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final View dividerView;
    private final TextView typeView;

    public CollegeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: the root layout and typeView from binding tags, the other two
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeView = (android.widget.TextView) bindings[1];
        this.typeView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.dividerView = (android.view.View) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0x4 falls inside mask 0x6, so the first pass after construction sets the type text.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is accepted, and it is routed to setCollege. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setCollege((AgentCollege) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which is part of mask 0x6, then notifies property 3 and schedules a rebind.
     */
    public void setCollege(AgentCollege AgentCollege) {
        this.college = AgentCollege;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvolio.agent.pojo.AgentCollege college = this.college;
        java.lang.String collegeType = null;

        // A null college leaves the type null, which clears typeView's text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (college != null) {
                    // read college.type
                    collegeType = college.getType();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, collegeType);
        }
    }

    /**
     * Zero observable slots were requested, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
