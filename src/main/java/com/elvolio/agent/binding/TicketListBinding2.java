package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Toolbar plus ticket list binding whose only bound value is clickHandler.
 */
public class TicketListBinding2 extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, so d() reports nothing pending until setClickHandler sets bit 1.
     */
    private long dirtyFlags;
    private View.OnClickListener clickHandler;
    public CustomToolBar toolBar;
    public CustomRecyclerView ticketRecyclerView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_ticket, 2);
    }

    protected TicketListBinding2() {
        super(null, null, 0);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Mask 3 includes bit 1, which setClickHandler sets, so a new handler reaches the toolbar
        // on the next pass.
        if ((dirtyFlags & 3) != 0) {
            this.toolBar.setOnClickListener(clickHandler);
        }
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Bit 1 is set after the field is stored, so the next pass applies the new handler.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
}
