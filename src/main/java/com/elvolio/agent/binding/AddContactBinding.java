/*
 * Binds the add-contact screen's views and drives them from two inputs: an ObservableBoolean
 * select-all flag and one click listener. Setters record which input changed as a bit in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose input changed. While select-all is true, the manual-add
 * row and bottom bar are hidden, the empty-state layout is shown and the toolbar's right text
 * switches string. The flag is observed, so a later set() on it also triggers a rebind through
 * onFieldChange.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class AddContactBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array returned by mapBindings. The three views listed in the
     * static block are found by id rather than by tag, so the constructor leaves their tags alone
     * instead of calling setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addButton;
    public final EditText searchInput;
    public final TextView selectAllButton;
    public final LinearLayout bottomBar;
    public final CustomToolBar toolbar;
    public final RecyclerView contactRecycler;
    public final TextView tipText;
    /**
     * Registered as observable slot 0 in setSelectAll, so changes to its value reach onFieldChange
     * with localFieldId 0.
     */
    private ObservableBoolean selectAll;
    private View.OnClickListener clickListener;
    private final LinearLayout titleBar;
    private final RoundLinearLayout manualAddLayout;
    private final LinearLayout emptyStateLayout;
    // Bit 1: selectAll, bit 2: clickListener, bit 4: full rebind
    private long dirtyFlags;

    public AddContactBinding(android.databinding.DataBindingComponent component, View view) {
        // The 1 is the number of observable slots the base class keeps, and slot 0 is used for
        // selectAll.
        super(component, view, 1);
        // Sets every bit until invalidateAll below replaces the value with 4.
        dirtyFlags = -1;
        // Ten slots: index 0 is the root title bar, 1 to 6 are tagged views, and 7 to 9 come from
        // sViewsWithIds.
        Object[] objects = mapBindings(component, view, 10, sIncludes, sViewsWithIds);
        addButton = (TextView) objects[5];
        addButton.setTag(null);
        searchInput = (EditText) objects[7];
        selectAllButton = (TextView) objects[6];
        selectAllButton.setTag(null);
        bottomBar = (LinearLayout) objects[3];
        bottomBar.setTag(null);
        titleBar = (LinearLayout) objects[0];
        titleBar.setTag(null);
        manualAddLayout = (RoundLinearLayout) objects[2];
        manualAddLayout.setTag(null);
        emptyStateLayout = (LinearLayout) objects[4];
        emptyStateLayout.setTag(null);
        contactRecycler = (RecyclerView) objects[8];
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        tipText = (TextView) objects[9];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the &5 and &6 tests in executeBindings, so the next pass
            // rewrites visibilities, toolbar text and all listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 37 or 32 leaves the binding untouched and returns false, so a caller
        // can tell the variable does not belong to this layout.
        if (37 == variableId) {
            setSelectAll((ObservableBoolean) variable);
        }
        else if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectAll(ObservableBoolean selectAll) {
        // Swaps the observed object in slot 0 before storing it, so changes on an earlier
        // ObservableBoolean stop marking this binding dirty.
        updateRegistration(0, selectAll);
        this.selectAll = selectAll;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectAll((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectAll(ObservableBoolean selectAll, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the select-all state dirty; any other field id returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String toolBarTitle = null;
        boolean selectAllMode = false;
        int vettroidGoneLayoutManualAdd = 0;
        int vettroidGoneBottomBar = 0;
        int vettroidVisibleEmptyStateLayout = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean selectAll = this.selectAll;
        View.OnClickListener clickListener = this.clickListener;
        // Runs on bit 1 or bit 4. For example, flags 2 from setClickListener alone give 2 & 5 = 0,
        // so visibility and title stay as they are.
        if ((dirtyFlags & 5) != 0) {
            // A null selectAll is treated as false: the manual-add row and bottom bar are visible,
            // the empty state is gone and the add-manually title is used.
            if (selectAll != null) {
                selectAllMode = selectAll.get();
            }
            if ((dirtyFlags & 5) != 0) {
                if (selectAllMode) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
            toolBarTitle = selectAllMode ? toolbar.getResources().getString(R.string.select_all) : toolbar.getResources().getString(R.string.add_manually);
            vettroidGoneLayoutManualAdd = selectAllMode ? View.GONE : View.VISIBLE;
            vettroidGoneBottomBar = selectAllMode ? View.GONE : View.VISIBLE;
            vettroidVisibleEmptyStateLayout = selectAllMode ? View.VISIBLE : View.GONE;
        }
        // Runs on bit 2 or bit 4. The add button, select-all button, bottom bar and toolbar share
        // one listener, which receives the tapped view in onClick.
        if ((dirtyFlags & 6) != 0) {
            addButton.setOnClickListener(clickListener);
            selectAllButton.setOnClickListener(clickListener);
            bottomBar.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(toolbar, clickListener);
        }
        // Uses values computed above in the same pass; they are only assigned when this same mask
        // matched.
        if ((dirtyFlags & 5) != 0) {
            bottomBar.setVisibility(vettroidGoneBottomBar);
            manualAddLayout.setVisibility(vettroidGoneLayoutManualAdd);
            emptyStateLayout.setVisibility(vettroidVisibleEmptyStateLayout);
            com.elvolio.agent.util.ViewBindings.setToolbarRightText(toolbar, toolBarTitle);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.et_search, 7);
        sViewsWithIds.put(com.elvolio.agent.R.id.rv_address_book, 8);
        sViewsWithIds.put(com.elvolio.agent.R.id.tv_invite_tip, 9);
    }
}
