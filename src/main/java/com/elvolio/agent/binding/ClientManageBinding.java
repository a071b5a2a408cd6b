/*
 * Binds one click listener to three option rows, the action text and the toolbar of a
 * client-management screen. It also shows the description returned by
 * ClientManageInfo.getManageDes. Each variable owns one dirty bit: clickListener has 0x1 and
 * clientInfo has 0x2, and 0x4 is the invalidate bit. executeBindings does the listener work under
 * mask 0x5 and the description work under mask 0x6, so changing one variable leaves the other's
 * views untouched. The RecyclerView is exposed for callers to fill.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ClientManageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_log, 7);
    }

    // views
    public final android.widget.LinearLayout llFirst;

    public final android.widget.LinearLayout llSecond;

    public final android.widget.LinearLayout llThird;

    private final android.widget.LinearLayout llRoot;

    private final com.elvolio.agent.widget.CustomToolBar toolBar;

    private final android.widget.TextView tvDesc;

    public final android.widget.TextView tvAction;

    public final android.support.v7.widget.RecyclerView rvLog;

    // variables
    private android.view.View.OnClickListener clickListener;

    private com.elvolio.agent.pojo.ClientManageInfo clientInfo;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ClientManageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 8 covers the root at slot 0, the tag-found views at slots 1 through 6 and the
        // id-mapped list at slot 7. llSecond is read from slot 6 and llThird from slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llFirst = (android.widget.LinearLayout) bindings[4];
        this.llFirst.setTag(null);
        this.llSecond = (android.widget.LinearLayout) bindings[6];
        this.llSecond.setTag(null);
        this.llThird = (android.widget.LinearLayout) bindings[5];
        this.llThird.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[3];
        this.tvAction.setTag(null);
        this.rvLog = (android.support.v7.widget.RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks, 0x5 and 0x6, so one invalidate reapplies the
                // listeners and the description together.
                dirtyFlags = 0x4L;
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
        // Id 32 selects the listener and id 25 the info object. Any other id returns false without
        // changing anything.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setClientInfo((com.elvolio.agent.pojo.ClientManageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Stores the object as given, sets bit 0x2, notifies under id 25 and requests a rebind. The
     * description is read only during executeBindings.
     */
    public void setClientInfo(com.elvolio.agent.pojo.ClientManageInfo ClientInfo) {
        this.clientInfo = ClientInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clientInfo
        com.elvolio.agent.pojo.ClientManageInfo clientInfo = this.clientInfo;
        // clientInfo.manageDes
        android.text.SpannableStringBuilder clientInfoManageDes = null;
        // For example, after setClientInfo the flags are 0x2. Then 0x2 & 0x6 is nonzero, so
        // getManageDes is read and written to tvDesc, while 0x2 & 0x5 is zero, so the listener
        // calls are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null clientInfo leaves the description null, and that null is passed to
                // setTextContent.
                if (clientInfo != null) {
                    // read clientInfo.manageDes
                    clientInfoManageDes = clientInfo.getManageDes();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // All five targets share one listener, which must tell the clicks apart by the View it
            // receives.
            this.llFirst.setOnClickListener(clickListener);
            this.llSecond.setOnClickListener(clickListener);
            this.llThird.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
            this.tvAction.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.elvolio.agent.util.ViewBindings.setTextContent(this.tvDesc, clientInfoManageDes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): clientInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
