/*
 * Gives the area picker screen typed access to the root and seven views located by id: the
 * toolbar, the location row with its text and progress bar, the no-location text, the area list
 * and the letter index. It has no variables and no observables. The constructor maps eight slots
 * through mapBindings, casts each one into a field and schedules one binding pass.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.QuickLetterListView;

/**
 * Holds the area picker views with no variables. invalidateAll() sets 0x1 and executeBindings() only clears it, so content
 * reaches these views only through the public fields.
 */
public class AreaListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so seven ids plus
     * the root give the size 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_location, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.pb_location, 4);
        sViewsWithIds.put(R.id.tv_no_location, 5);
        sViewsWithIds.put(R.id.lv_area_view, 6);
        sViewsWithIds.put(R.id.quick_letter, 7);
    }
    // views
    public final ListView lvArea;
    public final LinearLayout llLocation;
    public final ProgressBar pbLocation;
    public final QuickLetterListView quickLetter;
    public final CustomToolBar toolbar;
    public final TextView tvLocation;
    public final TextView tvNoLocation;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x1 before any
     * pass can run.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llRoot;

    public AreaListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable local fields, so onFieldChange has
        // nothing registered to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llLocation = (LinearLayout) bindings[2];
        this.lvArea = (ListView) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the seven id-matched views keep theirs. setRootTag then
        // ties this binding to the root view.
        this.llRoot.setTag(null);
        this.pbLocation = (ProgressBar) bindings[4];
        this.quickLetter = (QuickLetterListView) bindings[7];
        this.toolbar = (CustomToolBar) bindings[1];
        this.tvLocation = (TextView) bindings[3];
        this.tvNoLocation = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is refused, and false tells the caller
        // that nothing was set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
