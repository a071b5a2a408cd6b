/*
 * Drives a two-sided tab header from an ObservableInt status and one shared click listener. The
 * status is registered as observable slot 0, so a status.set call marks bit 0x1 through
 * onStatusChanged and triggers a pass without setStatus being called again. executeBindings maps
 * the status to style, color and list visibility for each side, and the listener bit 0x2 rewires
 * the toolbar and both texts. invalidateAll's bit 0x4 passes both masks.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class TabSwitchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is found through its binding tag: toolbar 1, rightText 2,
     * leftText 3, secondList 4, firstList 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView leftText;
    private final CustomToolBar toolbar;
    private final LinearLayout rootLayout;
    public final CustomRecyclerView firstList;
    public final TextView rightText;
    public final CustomRecyclerView secondList;
    // variables
    private ObservableInt status;
    private OnClickListener clickListener;

    /**
     * Bits: 0x1 status, 0x2 listener, 0x4 invalidateAll. The -1 lasts only until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TabSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setStatus fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);

        this.leftText = (TextView) bindings[3];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[2];
        this.rightText.setTag(null);
        this.firstList = (CustomRecyclerView) bindings[5];
        this.firstList.setTag(null);
        this.secondList = (CustomRecyclerView) bindings[4];
        this.secondList.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Id 31 goes to setStatus and 32 to setClickListener; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31 :
                setStatus((ObservableInt) variable);
                return true;
            case 32 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            default:
        }
        return false;
    }

    public void setStatus(ObservableInt status) {
        // Moves the change listener from any previous ObservableInt to this one, and a null status
        // just removes it. Later status.set calls then reach onFieldChange with local id 0.
        updateRegistration(0, status);
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;
        ObservableInt status = this.status;

        String leftTextStyle = null;
        int leftTextColor = 0;
        int firstListVisibility = 0;
        String rightTextStyle = null;
        int rightTextColor = 0;
        int secondListVisibility = 0;
        // 0x5 fires for a value change inside status, a new status object or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null status counts as 0, which matches neither 1 nor 2. Both texts become normal
            // and light_gray, and both lists become GONE.
            int statusGet = 0;
            if (status != null) {
                statusGet = status.get();
            }

            // status 2 highlights the left text and shows the first list, status 1 the right text and the second list
            boolean statusNotTwo = statusGet != 2;
            boolean statusNotOne = statusGet != 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(statusNotTwo) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusNotOne) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // The strings "normal" and "bold" are passed to ViewBindings.setTextStyle below.
            leftTextStyle = statusNotTwo ? "normal" : "bold";
            leftTextColor = statusNotTwo ? getColorFromResource(leftText, R.color.light_gray) : getColorFromResource(leftText, R.color.dark_blue);
            firstListVisibility = statusNotTwo ? View.GONE : View.VISIBLE;
            rightTextStyle = statusNotOne ? "normal" : "bold";
            rightTextColor = statusNotOne ? getColorFromResource(rightText, R.color.light_gray) : getColorFromResource(rightText, R.color.dark_blue);
            secondListVisibility = statusNotOne ? View.GONE : View.VISIBLE;
        }
        // 0x6 covers a new listener or a full invalidation. The same listener object is set on the
        // toolbar and on both texts.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
            this.leftText.setOnClickListener(clickListener);

            this.rightText.setOnClickListener(clickListener);

        }
        // Status-driven writes touch only color, style and visibility, so they do not depend on
        // the listener block above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftText.setTextColor(leftTextColor);
            ViewBindings.setTextStyle(this.leftText, leftTextStyle);
            this.rightText.setTextColor(rightTextColor);
            ViewBindings.setTextStyle(this.rightText, rightTextStyle);
            this.firstList.setVisibility(firstListVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered in setStatus.
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onStatusChanged(ObservableInt StatusObservable, int BR__all) {
        // fieldId 0 is the whole-object notification that ObservableInt sends on set. Returning
        // true makes the base class request a rebind, and bit 0x1 makes sure the status block
        // runs.
        if (BR__all == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
