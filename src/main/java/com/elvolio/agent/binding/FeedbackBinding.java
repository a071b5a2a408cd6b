/*
 * Binds the feedback screen. Three option rows and the toolbar share one click listener. The check
 * boxes, input field, counter text and grid are exposed only as fields for the screen's own code.
 * setClickHandler stores the listener and marks bit 0x1. executeBindings takes and clears the
 * flags and, on that bit or the full-rebind bit 0x2, attaches the listener to the four views. The
 * flag word is guarded by this object's monitor.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class FeedbackBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 are located by id. Slots 0 to 4 come from binding tags, which the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_ng, 5);
        sViewsWithIds.put(R.id.cb_suggestion, 6);
        sViewsWithIds.put(R.id.cb_other, 7);
        sViewsWithIds.put(R.id.et_input, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.gridView, 10);
    }
    // views
    public final CheckBox ngCheckBox;
    public final CheckBox otherCheckBox;
    public final CheckBox suggestionCheckBox;
    public final EditText inputEdit;
    public final GridView gridView;
    public final LinearLayout ngLayout;
    public final LinearLayout suggestionLayout;
    public final LinearLayout otherLayout;
    private final LinearLayout rootLayout;
    public final CustomToolBar toolbar;
    public final TextView numberText;
    // variables
    private View.OnClickListener clickListener;
    // pending rebind bits: 0x1 clickListener, 0x2 full rebind
    private long dirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds an 11-slot array with the root at index 0. Each cast assumes the layout puts that
        // view type in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, FeedbackBinding.sIncludes, FeedbackBinding.sViewsWithIds);
        this.ngCheckBox = (CheckBox) bindings[5];
        this.otherCheckBox = (CheckBox) bindings[7];
        this.suggestionCheckBox = (CheckBox) bindings[6];
        this.inputEdit = (EditText) bindings[8];
        this.gridView = (GridView) bindings[10];
        this.ngLayout = (LinearLayout) bindings[2];
        // Only views found through binding tags, slots 0 to 4, get their tag cleared. Those
        // located by id keep theirs.
        this.ngLayout.setTag(null);
        this.suggestionLayout = (LinearLayout) bindings[4];
        this.suggestionLayout.setTag(null);
        this.otherLayout = (LinearLayout) bindings[3];
        this.otherLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.numberText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which alone satisfies the 0x3 mask in
                // executeBindings.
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
        // Only id 32 is recognised. Other ids return false and change nothing.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setClickHandler(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before a rebind is requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so no setter's bit can fall
        // between them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The check boxes get no listener here. Clicks are taken on the enclosing rows, so the
        // handler receives the row view, not the check box.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ngLayout.setOnClickListener(clickListener);
            this.suggestionLayout.setOnClickListener(clickListener);
            this.otherLayout.setOnClickListener(clickListener);
            this.toolbar.setOnClickListener(clickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is tracked.
        return false;
    }
}
