/*
 * Binds the header of an industry picker from a single String. setSelectedIndustry stores it and
 * marks bit 0x1. executeBindings turns it into the industry container's visibility and the title
 * text. The value "1" hides the container and shows a fixed prompt. Any other value, null
 * included, keeps the container visible and places the value between two string resources. The
 * list, head and toolbar are exposed only as fields.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class IndustrySelectBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are located by id. Slots 0 to 2 come from binding tags, which the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_industry_head, 4);
        sViewsWithIds.put(R.id.rv_industry, 5);
    }
    // views
    public final LinearLayout industryContainer;
    public final RecyclerView industryList;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout industryHead;
    public final CustomToolBar toolbar;
    // variables
    private String selectedIndustry;
    // pending rebind bits: 0x1 selectedIndustry, 0x2 full rebind
    private long dirtyFlags = -1L;

    public IndustrySelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 6-slot array with the root at index 0. The casts assume these view types in
        // these slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.industryHead = (LinearLayout) bindings[4];
        this.industryContainer = (LinearLayout) bindings[1];
        this.industryContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.industryList = (RecyclerView) bindings[5];
        this.toolbar = (CustomToolBar) bindings[3];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies every 0x3 check in executeBindings.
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
        // Only id 36 is recognised. A non-String value for it fails the cast.
        if (36 == variableId) {
            setSelectedIndustry((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setSelectedIndustry(String SelectedIndustry) {
        this.selectedIndustry = SelectedIndustry;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change before a rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a concurrent setter is never lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String selectedIndustry = this.selectedIndustry;
        boolean selectedIndustryEqual1 = false;
        int industryContainerVisibility = 0;
        java.lang.String industryHintText = null;
        java.lang.String titleTextValue = null;

        // Worked case: "1" gives a GONE container and the select_your_belong_industry text.
        // "Retail" gives a visible container and left resource + Retail + right resource. null
        // behaves like Retail but puts the text null in the middle, since equals on the literal is
        // null-safe and concatenation renders null as null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read "1".equals(selectedIndustry)
                selectedIndustryEqual1 = "1".equals(selectedIndustry);
            // Records the branch taken on the local flags. Only 0x10, set when the value is not
            // "1", is consulted below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedIndustryEqual1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read selectedIndustry == 1 ? View.GONE : View.VISIBLE
                industryContainerVisibility = ((selectedIndustryEqual1) ? (View.GONE) : (View.VISIBLE));
        }
        // The hint is built only when it will be shown, so for "1" the two resource lookups are
        // skipped.
        if ((dirtyFlags & 0x10L) != 0) {
                // read select_your_industry_left + selectedIndustry + select_your_industry_right
                industryHintText = titleText.getResources().getString(R.string.select_your_industry_left) + selectedIndustry + titleText.getResources().getString(R.string.select_your_industry_right);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read selectedIndustry == 1 ? select_your_belong_industry : industry hint
                titleTextValue = ((selectedIndustryEqual1) ? (titleText.getResources().getString(R.string.select_your_belong_industry)) : (industryHintText));
        }

        // Visibility and title are written together under the same mask that computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.industryContainer.setVisibility(industryContainerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }
}
