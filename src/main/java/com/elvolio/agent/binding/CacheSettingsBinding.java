/*
 * Binds a settings screen where four item rows, an action text and the toolbar all share one click
 * handler. setClickHandler stores the handler and marks bit 0x1; executeBindings later takes and
 * clears the flags and attaches the handler to all six views. The constructor queues a full pass
 * (bit 0x2), so the views are wired even if no handler is ever set. The flag word is guarded by
 * this object's monitor.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.util.ViewBindings;

public class CacheSettingsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the cache text view is located by id, in slot 7. Slots 0 to 6 come from tagged views,
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cache, 7);
    }
    // views
    public final LinearLayout itemFirst;
    public final LinearLayout itemSecond;
    public final LinearLayout itemThird;
    public final LinearLayout itemFourth;
    public final TextView actionText;
    private final LinearLayout rootLayout;
    private final CustomToolBar toolbar;
    public final TextView cacheText;
    // variables
    private View.OnClickListener clickHandler;
    // pending rebind bits: 0x1 clickHandler, 0x2 full rebind
    private long dirtyFlags = -1L;

    public CacheSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds an 8-slot array with the root at index 0. The casts assume the layout places
        // these view types in these slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemFirst = (LinearLayout) bindings[5];
        this.itemFirst.setTag(null);
        this.itemSecond = (LinearLayout) bindings[4];
        this.itemSecond.setTag(null);
        this.itemThird = (LinearLayout) bindings[2];
        this.itemThird.setTag(null);
        this.itemFourth = (LinearLayout) bindings[3];
        this.itemFourth.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.cacheText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, forcing the handler
                // onto every view on the next pass.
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
        // Only id 32 is accepted. Any other id returns false and changes nothing.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told of the change before a rebind is
        // requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock in one step, so a concurrent setter's bit is
        // never lost between the two.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Views are assigned even when the handler is null, which is what the first pass does if
        // setClickHandler was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemFirst.setOnClickListener(clickHandler);
            this.itemSecond.setOnClickListener(clickHandler);
            this.itemThird.setOnClickListener(clickHandler);
            this.itemFourth.setOnClickListener(clickHandler);
            this.actionText.setOnClickListener(clickHandler);
            // The toolbar takes the handler through ViewBindings.setToolbarClickListener rather
            // than setOnClickListener.
            ViewBindings.setToolbarClickListener(this.toolbar, clickHandler);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }
}
