/*
 * Binds a Brand to a list item layout through Android data binding. The constructor finds the
 * eleven views, setBrand stores the brand and marks it dirty, and executeBindings later copies the
 * title, category, documentary, commission, logo and a study-schedule line into the views. The
 * brand's status string decides which panels show: "4" shows the status and payment panels, and
 * "1", "2" or "3" show the detail panel. Dirty bits in mDirtyFlags, guarded by synchronizing on
 * the binding, record what changed between a setter and the next executeBindings pass.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;

public class AgentBrandHomeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. iv_icon is found by its id at slot 10
     * rather than by a binding tag, which is why the constructor does not clear its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 10);
    }
    // views
    public final ImageView icon;
    // variables
    private Brand brand;
    // 0x1: brand changed, 0x2: rebind everything; higher bits are set while binding
    private long mDirtyFlags = -1;
    private final LinearLayout contentPanel;
    private final ImageView logo;
    private final LinearLayout paymentPanel;
    public final LinearLayout statusPanel;
    public final LinearLayout detailPanel;
    public final TextView commissionView;
    private final TextView categoryView;
    private final TextView titleView;
    public final TextView scheduleView;
    private final TextView documentaryView;

    public AgentBrandHomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills 11 slots, and each index below is the slot
        // of one view. If the layout's bound views change, these indexes have to change with them.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[10];
        this.statusPanel = (android.widget.LinearLayout) bindings[6];
        // Each tagged view's binding tag is cleared once the view is captured, so the view's tag
        // is free again.
        this.statusPanel.setTag(null);
        this.detailPanel = (android.widget.LinearLayout) bindings[8];
        this.detailPanel.setTag(null);
        this.contentPanel = (android.widget.LinearLayout) bindings[0];
        this.contentPanel.setTag(null);
        this.paymentPanel = (android.widget.LinearLayout) bindings[1];
        this.paymentPanel.setTag(null);
        this.logo = (android.widget.ImageView) bindings[3];
        this.logo.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[5];
        this.categoryView.setTag(null);
        this.documentaryView = (android.widget.TextView) bindings[7];
        this.documentaryView.setTag(null);
        this.commissionView = (android.widget.TextView) bindings[2];
        this.commissionView.setTag(null);
        this.scheduleView = (android.widget.TextView) bindings[9];
        this.scheduleView.setTag(null);
        // setRootTag stores this binding on the root view. The invalidateAll call below then
        // replaces the initial all-ones flags with the rebind-everything bit and schedules the
        // first pass.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. The single mask used in executeBindings, 0x3, includes that bit, so every
     * view is rewritten on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit, including one set by a setter since the last pass, means executeBindings
     * still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and it is routed to setBrand. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the brand, then sets bit 0x1 under the same lock that executeBindings uses to read
     * and clear the flags. The bit is therefore either seen by the current pass or left for the
     * next one. It then notifies property 5 and schedules a rebind.
     */
    public void setBrand(Brand Brand) {
        this.brand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one step. Setters that run while the views are being
        // updated set new bits and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandCategoryName = null;
        java.lang.String scheduleText = null;
        java.lang.String brandStatus = null;
        java.lang.String brandStudySchedule = null;
        java.lang.String brandDocumentary = null;
        java.lang.String brandCommission = null;
        java.lang.String brandLogo = null;
        java.lang.String brandTitle = null;
        boolean brandStatusEquals4 = false;
        boolean brandStatusEquals1 = false;
        boolean brandStatusEquals1Or2 = false;
        boolean brandStatusEquals3 = false;
        boolean showDetailPanel = false;
        int statusVisibility = 0;
        int detailPanelVisibility = 0;
        // Reads the field once into a local, so the whole pass works on the same brand even if
        // setBrand runs meanwhile.
        com.elvolio.agent.pojo.Brand brand = this.brand;

        // Mask 0x3 covers both a brand change and a full rebind, so every value is recomputed from
        // the brand when either is pending. String concatenation turns a null study schedule into
        // the word null after the label.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null brand every value stays null, so all status checks fail and all
                // three panels end up GONE.
                if (brand != null) {
                    // read brand.documentary
                    brandDocumentary = brand.getDocumentary();
                    // read brand.status
                    brandStatus = brand.getStatus();
                    // read brand.category_name
                    brandCategoryName = brand.getCategory_name();
                    // read brand.logo
                    brandLogo = brand.getLogo();
                    // read brand.commission
                    brandCommission = brand.getCommission();
                    // read brand.title
                    brandTitle = brand.getTitle();
                    // read brand.studySchedule
                    brandStudySchedule = brand.getStudySchedule();
                }


                // read "4".equals(brand.status)
                brandStatusEquals4 = "4".equals(brandStatus);
                // read "1".equals(brand.status)
                brandStatusEquals1 = "1".equals(brandStatus);

                // read getResources().getString(R.string.study_schedule) + brand.studySchedule
                scheduleText = scheduleView.getResources().getString(R.string.study_schedule) + brandStudySchedule;
            // Bits 0x100/0x200 and 0x10/0x20 record on the local copy how the "4" and "1" checks
            // came out. Bit 0x10 (status is not "1") gates the "2" check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandStatusEquals4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(brandStatusEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read "4".equals(brand.status) ? View.VISIBLE : View.GONE
                statusVisibility = brandStatusEquals4 ? View.VISIBLE : View.GONE;
        }

        // status "2" is only checked when the status is not "1"
        if ((dirtyFlags & 0x10L) != 0) {
                // Example: status "2" fails the "1" test, so bit 0x10 is set and this line makes
                // brandStatusEquals1Or2 true.
                brandStatusEquals1Or2 = "2".equals(brandStatus);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A status of "1" satisfies the or by itself, so the "2" comparison is skipped for
                // it.
                if (brandStatusEquals1) {
                    brandStatusEquals1Or2 = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(brandStatusEquals1Or2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
                brandStatusEquals1Or2 = false;
        }

        // status "3" is only checked when the status is neither "1" nor "2"
        if ((dirtyFlags & 0x4L) != 0) {
                // Reached only when bit 0x4 says neither "1" nor "2" matched. For status "3" this
                // is the last path to a visible detail panel.
                brandStatusEquals3 = "3".equals(brandStatus);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Status "1", "2" or "3" shows the detail panel. Any other value, including "4"
                // and null, leaves it GONE.
                showDetailPanel = brandStatusEquals1Or2 ? true : brandStatusEquals3;
            if((dirtyFlags & 0x3L) != 0) {
                if(showDetailPanel) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read status is "1", "2" or "3" ? View.VISIBLE : View.GONE
                detailPanelVisibility = showDetailPanel ? View.VISIBLE : View.GONE;
        }
        // All views are written together because they all depend on the one brand. The payment
        // panel reuses the status panel's visibility, so both appear only for status "4".
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusPanel.setVisibility(statusVisibility);
            this.detailPanel.setVisibility(detailPanelVisibility);
            this.paymentPanel.setVisibility(statusVisibility);
            // The logo URL goes to ViewBindings.loadImage with the default_brand drawable as
            // fallback and the x5 dimension resolved to pixels.
            ViewBindings.loadImage(this.logo, brandLogo, getDrawableFromResource(this.logo, R.drawable.default_brand), false, true, this.logo.getResources().getDimension(R.dimen.x5));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, brandTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, brandCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.documentaryView, brandDocumentary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionView, brandCommission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleView, scheduleText);
        }
    }

    /**
     * The super constructor was given zero observable slots, so a field change never leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
