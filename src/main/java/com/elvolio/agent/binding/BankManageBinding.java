/*
 * Binds the bank management screen's header. An ObservableBoolean edit mode and one click listener
 * drive a toolbar, a manage row and a text view. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings() later copies and clears the flags under the
 * object lock and updates only the views whose bits are set. Edit mode is registered in observable
 * slot 0, so a change to the boolean inside the object, not only a new object, marks bit 0 through
 * onFieldChange and onEditModeChanged. The RecyclerView rvBank is exposed for callers and is never
 * touched here.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class BankManageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the RecyclerView's id to slot 4 so mapBindings can find it by id; the other four slots
     * have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout manageLayout;
    public final RecyclerView rvBank;
    private final FrameLayout rootLayout;
    private final TextView manageText;
    private final CustomToolBar toolbar;

    private ObservableBoolean editMode;
    private View.OnClickListener clickListener;
    /**
     * Pending-change bits: 1 for editMode, 2 for clickListener, 4 for a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_bank, 4);
    }

    public BankManageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observable field slot, the slot 0 that setEditMode registers
        // its ObservableBoolean in.
        super(bindingComponent, root, 1);
        // Temporary all-ones value; invalidateAll() at the end of the constructor replaces it with
        // 4.
        mDirtyFlags = -1L;
        // Fills five slots: 0 to 3 are cast to the root, toolbar, text and manage row, and 4 to
        // the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.manageLayout = (LinearLayout) bindings[3];
        // Only slots 0 to 3 have their tag cleared; rvBank, reached by id, is left as is.
        this.manageLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.manageText = (TextView) bindings[2];
        this.manageText.setTag(null);
        this.rvBank = (RecyclerView) bindings[4];
        setRootTag(root);
        // Queues the first full pass so every bound view is set once, even if no setter ever runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and is included in both masks, 5 and 6, in executeBindings().
            mDirtyFlags = 4;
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
        // Unknown ids return false so a caller can tell the variable is not part of this layout; a
        // non-null value of the wrong type fails the cast with ClassCastException.
        if (37 == variableId) {
            setEditMode((ObservableBoolean) variable);
        }
        else if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditMode(ObservableBoolean editMode) {
        // Slot 0 is handed the new value before the field is stored. It is the same index that onFieldChange
        // below routes to onEditModeChanged.
        updateRegistration(0, editMode);
        this.editMode = editMode;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // Slot 0 is the only registered slot, so any other index reports no change.
        switch (index) {
            case 0 :
                return onEditModeChanged((ObservableBoolean) variable, status);
        }
        return false;
    }
    /**
     * Only property id 0 counts: it marks bit 0 and returns true to report that the change affects
     * this binding; any other id is ignored.
     */
    private boolean onEditModeChanged(ObservableBoolean editMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so a setter that runs during the view updates
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean editMode = this.editMode;
        java.lang.String managegetEditModeManage = null;
        int managegetEditModeMa = 0;
        int managegetEditManage = 0;
        boolean editModeboo = false;
        View.OnClickListener clickListener = this.clickListener;

        // bit 0: editMode changed, bit 1: clickListener changed, bit 2: full rebind
        if ((dirtyFlags & 5) != 0) {


                // A null editMode leaves editModeboo false, so the views show the not-editing
                // state.
                if (editMode != null) {
                    editModeboo = editMode.get();
                }
            if((dirtyFlags & 5) != 0) {
                if(editModeboo) {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                }
                else {
                        dirtyFlags |= 8;
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                }
            }


                // Example: with edit mode on, the toolbar gets the first label, manageLayout gets
                // 0 (View.VISIBLE) and manageText gets 8 (View.GONE); with it off, both
                // visibilities swap and the toolbar gets the second label.
                managegetEditModeManage = editModeboo ? "取消" : "管理";
                managegetEditModeMa = editModeboo ? 0 : 8;
                managegetEditManage = editModeboo ? 8 : 0;
        }
        // Bits 2 and 4 hand the same listener to manageLayout and, through ViewBindings, to the
        // toolbar.
        if ((dirtyFlags & 6) != 0) {

            this.manageLayout.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
        if ((dirtyFlags & 5) != 0) {

            this.manageLayout.setVisibility(managegetEditModeMa);
            ViewBindings.setToolbarRightText(this.toolbar, managegetEditModeManage);
            this.manageText.setVisibility(managegetEditManage);
        }
    }
}
