/*
 * Binds a two-tab screen where an ObservableInt picks which of two lists is visible and how the
 * tab labels look. One click listener serves both tabs and the toolbar. Setters and the observer
 * callback set bits in dirtyFlags and request a rebind, and executeBindings snapshots and clears
 * them, then updates only the views tied to the changed input. Index 1 selects the left tab and
 * list and index 2 the right; any other value, including a null observable, hides both lists and
 * leaves both labels unselected. No id map is used, so all six views are found by tag.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class ContactTabBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView firstTab;
    public final TextView secondTab;
    private final LinearLayout tabContainer;
    private final CustomToolBar toolbar;
    public final CustomRecyclerView listLeft;
    public final CustomRecyclerView listRight;
    private View.OnClickListener clickListener;
    /**
     * Observed in slot 0 once passed to setSelectedTab, so a set() on it re-enters through
     * onFieldChange.
     */
    private ObservableInt selectedTab;
    // Bit 1: selectedTab, bit 2: clickListener, bit 4: full rebind
    private long dirtyFlags;

    public ContactTabBinding(android.databinding.DataBindingComponent component, View view) {
        // One observable slot, used by selectedTab.
        super(component, view, 1);
        dirtyFlags = -1;
        Object[] objects = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        firstTab = (TextView) objects[2];
        firstTab.setTag(null);
        secondTab = (TextView) objects[3];
        secondTab.setTag(null);
        tabContainer = (LinearLayout) objects[0];
        tabContainer.setTag(null);
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        listLeft = (CustomRecyclerView) objects[4];
        listLeft.setTag(null);
        listRight = (CustomRecyclerView) objects[5];
        listRight.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both the &5 and &6 checks, so the next pass restyles the tabs, toggles
            // the lists and reattaches the listener.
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
        // Ids 32 and 31 are the only ones accepted; anything else returns false and changes
        // nothing.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setSelectedTab((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setSelectedTab(ObservableInt selectedTab) {
        // Re-registering slot 0 drops the observer from any earlier ObservableInt before the new
        // one is stored.
        updateRegistration(0, selectedTab);
        this.selectedTab = selectedTab;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is observed; any other slot returns false, so no rebind is
                // requested.
                return onChangeSelectedTab((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedTab(ObservableInt selectedTab, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the tab state dirty.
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
        int selectedColor = 0;
        String layoutParamsTab1 = null;
        String selectedStyle = null;
        boolean leftSelected;
        int androidColorTabTab2Selected;
        int vettroidGone = 0;
        int selectedColorTab1 = 0;
        int leftAdapterNull = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a change made during this pass for
            // the following one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ObservableInt selectedTab = this.selectedTab;
        // Worked case: selectedIndex 1 gives leftSelected false and rightSelected true. The first
        // tab turns dark_blue and bold with listLeft visible, while the second stays light_gray
        // and normal with listRight gone.
        if ((dirtyFlags & 5) != 0) {
            int selectedIndex = 0;
            // A null selectedTab keeps index 0, which matches neither tab, so both lists end up
            // GONE and both labels light_gray.
            if (selectedTab != null) {
                selectedIndex = selectedTab.get();
            }
            // Each flag is false while its tab (1 = left, 2 = right) is the selected one
            boolean rightSelected = selectedIndex != 2;
            leftSelected = selectedIndex != 1;
            if ((dirtyFlags & 5) != 0) {
                if (rightSelected) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (leftSelected) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                }
            }
            // Each tab takes dark_blue only when its own flag is false, that is, when it is the
            // selected tab.
            androidColorTabTab2Selected = rightSelected ? getColorFromResource(secondTab, R.color.light_gray) : getColorFromResource(secondTab, R.color.dark_blue);
            selectedStyle = rightSelected ? "normal" : "bold";
            // The right list is VISIBLE only when the index is 2.
            vettroidGone = rightSelected ? View.GONE : View.VISIBLE;
            layoutParamsTab1 = leftSelected ? "normal" : "bold";
            leftAdapterNull = leftSelected ? View.GONE : View.VISIBLE;
            selectedColorTab1 = leftSelected ? getColorFromResource(firstTab, R.color.light_gray) : getColorFromResource(firstTab, R.color.dark_blue);
            selectedColor = androidColorTabTab2Selected;
        }
        // Runs on bit 2 or bit 4. Both tabs and the toolbar share one listener, which receives the
        // tapped view in onClick.
        if ((dirtyFlags & 6) != 0) {
            firstTab.setOnClickListener(clickListener);
            secondTab.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(toolbar, clickListener);
        }
        // Applies the colors, text styles and list visibility computed above; they are only
        // assigned when this same mask matched.
        if ((dirtyFlags & 5) != 0) {
            firstTab.setTextColor(selectedColorTab1);
            com.elvolio.agent.util.ViewBindings.setTextStyle(firstTab, layoutParamsTab1);
            secondTab.setTextColor(selectedColor);
            com.elvolio.agent.util.ViewBindings.setTextStyle(secondTab, selectedStyle);
            listLeft.setVisibility(leftAdapterNull);
            listRight.setVisibility(vettroidGone);
        }
    }
}
