/*
 * Backs a brand summary header whose labels are rebuilt from the current brandInfo on each
 * matching pass. Setters record the value, mark their bit and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, then rebuilds the three labels only when brandInfo
 * changed or a full pass is due. It re-attaches the listener only when the handler changed or a
 * full pass is due. The recycler view and the container in the id-mapped slots are handed to
 * callers untouched.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Binds three count labels from brandInfo and one click handler shared by two rows and the
 * toolbar. Dirty bits: 0x1 clickHandler, 0x2 brandInfo, 0x4 full pass requested by invalidateAll().
 */
public class ResponsibleBrandBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 7 and 8 are matched by id, and they keep their tags. Slot 7 (id ll_top) is
     * exposed as llExtra, while the private llTop field is the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.rv_brand, 8);
    }
    // views
    public final LinearLayout llPending;
    public final LinearLayout llComplete;
    public final LinearLayout llExtra;
    public final CustomRecyclerView rvBrand;
    public final CustomToolBar toolBar;
    // variables
    private View.OnClickListener clickHandler;
    private ResponsibleBrandInfo brandInfo;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x4 alone.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llTop;
    private final TextView tvJoin;
    private final TextView tvInspection;
    private final TextView tvNoCompletePay;

    public ResponsibleBrandBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observable slots: brandInfo is a plain object, so changing its counts in
        // place shows only after setBrandInfo or invalidateAll.
        super(bindingComponent, root, 0);
        // There are nine slots: 0 is the root, 1 to 6 are tagged views, and 7 and 8 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llPending = (LinearLayout) bindings[2];
        this.llPending.setTag(null);
        this.llComplete = (LinearLayout) bindings[4];
        this.llComplete.setTag(null);
        this.llExtra = (LinearLayout) bindings[7];
        this.llTop = (LinearLayout) bindings[0];
        this.llTop.setTag(null);
        this.tvInspection = (TextView) bindings[3];
        this.tvInspection.setTag(null);
        this.tvJoin = (TextView) bindings[5];
        this.tvJoin.setTag(null);
        this.tvNoCompletePay = (TextView) bindings[6];
        this.tvNoCompletePay.setTag(null);
        this.rvBrand = (CustomRecyclerView) bindings[8];
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is part of both masks tested in executeBindings() (0x5 and 0x6), so one pass rebinds every view. Any
     * bits already pending are overwritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 32 routes to setClickHandler and id 5 to setBrandInfo. Other ids return false and
        // change nothing.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setBrandInfo((ResponsibleBrandInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setBrandInfo(ResponsibleBrandInfo brandInfo) {
        this.brandInfo = brandInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Locals are read after the bits are cleared, so a setter that runs afterwards re-marks
        // its bit and gets another pass.
        ResponsibleBrandInfo brandInfo = this.brandInfo;

        String completeString = null;
        String nopayString = null;
        String brandInfoNoConfirmInvitesInTvInspectionAndroidString = null;
        String tvInspectionAndroidStringInvites = null;
        String tvJoinAndroidStringOrders = null;
        String a1 = null;
        String tvNoCompletePayAndroidStringOrders = null;
        String brandInfoNoCompleteOrdersInTvNoCompletePayAndroidString = null;
        // 0x6 matches a brandInfo change or a full pass. Each resource string is looked up through
        // the view that will display it.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null brandInfo the three counts stay null, and the concatenations below then
            // end in the text null.
            if (brandInfo != null) {
                // read brandInfo.no_confirm_invites
                brandInfoNoConfirmInvitesInTvInspectionAndroidString = brandInfo.getNo_confirm_invites();
                // read brandInfo.complete_orders
                completeString = brandInfo.getComplete_orders();
                // read brandInfo.no_complete_orders
                nopayString = brandInfo.getNo_complete_orders();
            }

            // read tvInspection.getResources().getString(R.string.inspection_order)
            tvInspectionAndroidStringInvites = tvInspection.getResources().getString(R.string.inspection_order);
            // The count is appended with no separator: a resource text P and a no_confirm_invites
            // value of "3" give P3.
            brandInfoNoConfirmInvitesInTvInspectionAndroidString = "" + tvInspectionAndroidStringInvites + brandInfoNoConfirmInvitesInTvInspectionAndroidString;


            // read tvJoin.getResources().getString(R.string.join_order)
            tvJoinAndroidStringOrders = tvJoin.getResources().getString(R.string.join_order);
            // read (tvJoinAndroidStringOrders) + (completeString)
            a1 = "" + tvJoinAndroidStringOrders + completeString;


            // read tvNoCompletePay.getResources().getString(R.string.no_complete_pay_order)
            tvNoCompletePayAndroidStringOrders = tvNoCompletePay.getResources().getString(R.string.no_complete_pay_order);
            // read (tvNoCompletePayAndroidStringOrders) + (nopayString)
            brandInfoNoCompleteOrdersInTvNoCompletePayAndroidString = "" + tvNoCompletePayAndroidStringOrders + nopayString;
        }
        // 0x5 matches a handler change or a full pass. One listener serves llPending, llComplete
        // and the toolbar, and it tells them apart only by the clicked view.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llPending.setOnClickListener(clickHandler);
            this.llComplete.setOnClickListener(clickHandler);
            this.toolBar.setOnClickListener(clickHandler);
        }
        // This shares the 0x6 mask with the block above, so the labels built there are the ones
        // written. The null initial values are never shown.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvInspection, brandInfoNoConfirmInvitesInTvInspectionAndroidString);
            TextViewBindingAdapter.setText(this.tvJoin, a1);
            TextViewBindingAdapter.setText(this.tvNoCompletePay, brandInfoNoCompleteOrdersInTvNoCompletePayAndroidString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
