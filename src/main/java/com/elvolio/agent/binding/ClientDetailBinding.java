/*
 * Shows a client's brand name, commission, agency way and difficulty in four TextViews, all taken
 * from one Client variable. setClient, or setVariable with id 11, stores the object, sets bit 0x1
 * and schedules a rebind. Later, executeBindings snapshots and clears the flags, reads the four
 * getters once and pushes the strings to the views. invalidateAll sets bit 0x2, which drives the
 * same path. The content layout, the empty-state frame and the title stay public so callers can
 * drive them directly.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ClientDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only three views are found by id, in slots 5 to 7. Slots 1 to 4 are the TextViews that
     * executeBindings writes to; mapBindings finds them by layout tag, and the constructor clears
     * each of those tags after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.fl_empty, 7);
    }

    // views
    public final android.widget.FrameLayout flEmpty;

    public final android.widget.LinearLayout llContent;

    public final android.widget.LinearLayout llRoot;

    private final android.widget.TextView tvBrandName;

    private final android.widget.TextView tvCommission;

    private final android.widget.TextView tvBrandAgencyWay;

    private final android.widget.TextView tvDifficulty;

    public final android.widget.TextView tvTitle;

    // variables
    private com.elvolio.agent.pojo.Client client;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ClientDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 8 covers the root at slot 0 and slots 1 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flEmpty = (android.widget.FrameLayout) bindings[7];
        this.llContent = (android.widget.LinearLayout) bindings[5];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBrandName = (android.widget.TextView) bindings[1];
        this.tvBrandName.setTag(null);
        this.tvCommission = (android.widget.TextView) bindings[2];
        this.tvCommission.setTag(null);
        this.tvBrandAgencyWay = (android.widget.TextView) bindings[3];
        this.tvBrandAgencyWay.setTag(null);
        this.tvDifficulty = (android.widget.TextView) bindings[4];
        this.tvDifficulty.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit from the flag map. On its own it passes the 0x3 tests
                // in executeBindings, so all four texts are reassigned even when no client was
                // ever set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setClient. Any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setClient((com.elvolio.agent.pojo.Client) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference as given, sets bit 0x1, notifies observers of this binding under id 11
     * and requests a rebind. The view text changes only when executeBindings runs later.
     */
    public void setClient(com.elvolio.agent.pojo.Client Client) {
        this.client = Client;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a setClient racing with this
        // call sets a fresh bit and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // client.commission
        java.lang.String clientCommission = null;
        // client.brand_name
        java.lang.String clientBrandName = null;
        // client
        com.elvolio.agent.pojo.Client client = this.client;
        // client.difficulty
        java.lang.String clientDifficulty = null;
        // client.brand_agency_way
        java.lang.String clientBrandAgencyWay = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null client leaves all four strings null, so the TextViews get null text
                // instead of keeping the old values. For example, after setClient(null) the flags
                // are 0x1, 0x1 & 0x3 is nonzero, and each view receives null.
                if (client != null) {
                    // read client.commission
                    clientCommission = client.getCommission();
                    // read client.brand_name
                    clientBrandName = client.getBrand_name();
                    // read client.difficulty
                    clientDifficulty = client.getDifficulty();
                    // read client.brand_agency_way
                    clientBrandAgencyWay = client.getBrand_agency_way();
                }
        }
        // Uses the same 0x3 mask as the read above, so texts are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, clientBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommission, clientCommission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandAgencyWay, clientBrandAgencyWay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifficulty, clientDifficulty);
        }
    }
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): null
    flag mapping end*/
}
