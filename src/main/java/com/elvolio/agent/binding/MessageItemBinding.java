/*
 * Holds a rounded message item. The icon, label, value and subtitle views sit in slots 1 to 4, and
 * the title and content are id-mapped into slots 5 and 6. The only binding logic is the click
 * handler. executeBindings() applies it to the four views in slots 1 to 4 whenever bit 1 or the
 * full-refresh bit 2 is dirty, and the title and content never get it. setVariable() accepts no
 * id.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;

public class MessageItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    private View.OnClickListener clickHandler;
    private long dirtyFlags = -1;
    public final ImageView iconView;
    public final TextView labelText;
    private final RoundLinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView contentText;
    public final TextView titleText;
    public final TextView valueText;

    static {
        viewIdMap = new SparseIntArray();
        // Only the title and content are mapped by id. The other non-root slots hold the views
        // whose tags the constructor clears.
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_content, 6);
    }

    public MessageItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 7, includedLayouts, viewIdMap);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.rootLayout = (RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. It falls inside the mask 3 in executeBindings(), so the first pass
            // applies the click handler even when it is null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a request that arrives mid-pass
            // stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Mask 3 is bits 1 and 2. Example: after invalidateAll() the flags are 2, and 2 & 3 = 2,
        // so the handler is applied to all four views.
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.labelText.setOnClickListener(clickHandler);
            this.valueText.setOnClickListener(clickHandler);
        }
    }
}
