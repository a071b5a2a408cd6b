/*
 * Binds a phone-entry screen with a submit button, hint text, toolbar, scroll container and phone
 * list. Its one input is a click listener. setClickListener sets bit 1 and asks for a rebind,
 * invalidateAll sets bit 2, and executeBindings passes the listener to the submit button, the hint
 * text and, through ViewBindings, the toolbar. The scroll view and recycler are found through the
 * id map and exposed for calling code to fill.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.widget.CustomToolBar;

public class PhoneInputBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RoundTextView submitButton;
    public final RecyclerView phoneList;
    public final TextView hintText;
    public final ScrollView scrollContainer;
    /**
     * Private, because it is only reached by executeBindings to install the listener.
     */
    private final CustomToolBar toolbar;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    private long dirtyFlags;

    public PhoneInputBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        dirtyFlags = -1;
        // Six slots: the root at 0, tagged views at 1 to 3, and the scroll view and phone list at
        // 4 and 5.
        Object[] objects = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        submitButton = (RoundTextView) objects[2];
        submitButton.setTag(null);
        hintText = (TextView) objects[3];
        hintText.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        phoneList = (RecyclerView) objects[5];
        scrollContainer = (ScrollView) objects[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the &3 test, so the first pass installs the listener even before
            // setClickListener has run.
            dirtyFlags = 2;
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
        // Any id but 32 returns false without changing state.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock; a setter running during the pass re-marks bit 1
            // for the next one.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Both bit 1 and bit 2 lead here, and a null listener is passed through unchanged.
        if ((dirtyFlags & 3) != 0) {
            submitButton.setOnClickListener(clickListener);
            hintText.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(toolbar, clickListener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.scrollView, 4);
        sViewsWithIds.put(com.elvolio.agent.R.id.rv_phone, 5);
    }
}
