/*
 * Binds the third order screen, which holds a keyword edit field, a search button, a toolbar and a
 * recycler view. One click listener, set through setClickListener or variable id 32, goes to the
 * toolbar and the search button when executeBindings finds bit 1 or bit 2 set. The class reserves
 * one observable-field slot (the 1 passed to the superclass). onFieldChange turns a change
 * notification for that slot into dirty bit 0.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class TurnOrderThirdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id, and slots 0 to 2 come from binding tags, so only the
        // root, toolbar and search button have tags cleared.
        sViewsWithIds.put(R.id.keyword, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public final EditText keywordEdit;
    private final LinearLayout rootLayout;
    public final CustomRecyclerView recyclerView;
    public final RoundTextView searchButton;
    private final CustomToolBar toolbar;
    private OnClickListener clickListener;
    // bit 0: keyword field, bit 1: click listener, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public TurnOrderThirdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are five slots: three tagged views plus the two id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.keywordEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.recyclerView = (CustomRecyclerView) bindings[4];
        this.searchButton = (RoundTextView) bindings[2];
        this.searchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (32 == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener uses bit 1 here because bit 0 belongs to the keyword field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled; the unchecked cast expects that slot to hold an
                // ObservableField<String>.
                return onKeywordChanged((ObservableField<String>) obj, fieldId);
        }
        return false;
    }

    private boolean onKeywordChanged(ObservableField<String> keyword, int fieldId) {
        switch (fieldId) {
            // Field id 0 denotes a change to the whole object. Returning true tells the base class
            // that the change matters and a rebind is needed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final OnClickListener clickListener = this.clickListener;

        // The 0x6 mask covers only the listener and full-rebind bits, so a keyword change alone
        // (0x1) leaves both views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
            this.searchButton.setOnClickListener(clickListener);
        }
    }

}
