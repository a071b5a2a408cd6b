/*
 * Binds one Activity to a past-activity row: a title, a begin-time line prefixed by the act_time
 * string, and a related-brands line prefixed by the related_brands string. setActivity, or
 * setVariable with id 1, sets dirty bit 0x1; invalidateAll sets 0x2, and both schedule a rebind.
 * executeBindings clears the bits under the lock and refreshes all three texts when either bit is
 * set. The divider and past-title views are exposed to callers but receive no bound data.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Activity;

public class PastActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views without binding expressions to slots 4 and 5, so mapBindings
     * finds them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divider;
    private final android.widget.TextView beginTimeText;
    private Activity activity;
    public final android.widget.TextView pastTitleText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView relatedBrandsText;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_past_title, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public PastActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root layout, 1 to 3 are the bound texts found by tag, and 4 and 5
        // are the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[5];
        this.beginTimeText = (android.widget.TextView) bindings[2];
        this.beginTimeText.setTag(null);
        // No setTag(null) follows here because this view and the divider were located by id, not
        // by a binding tag.
        this.pastTitleText = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.relatedBrandsText = (android.widget.TextView) bindings[3];
        this.relatedBrandsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings and covers any pending 0x1.
            dirtyFlags = 0x2L;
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
        // Only id 1 is accepted; any other id returns false, and a non-Activity object fails the
        // cast.
        if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(Activity Activity) {
        this.activity = Activity;
        // The lock keeps this bit from being lost if executeBindings is swapping the flags out at
        // the same moment.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Works on the snapshot; a setter call after this point sets new bits and schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        Activity activityValue = this.activity;
        java.lang.String beginTimeTextResourcesGetStringActTimeBeginTime = null;
        java.lang.String activityBeginTime = null;
        java.lang.String relatedBrandsTextResourcesGetStringRelatedBrandsActivityRelat = null;
        java.lang.String activityRelatedBrand = null;
        java.lang.String activityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity all three fields stay null, but both resource prefixes are
                // still read and concatenated.
                if (activityValue != null) {
                    // read Activity.begin_time
                    activityBeginTime = activityValue.getBegin_time();
                    // read Activity.related_brand
                    activityRelatedBrand = activityValue.getRelated_brand();
                    // read Activity.title
                    activityTitle = activityValue.getTitle();
                }


                // read @string/act_time + Activity.begin_time
                beginTimeTextResourcesGetStringActTimeBeginTime = (beginTimeText.getResources().getString(R.string.act_time)) + (activityBeginTime);
                // read @string/related_brands + Activity.related_brand
                relatedBrandsTextResourcesGetStringRelatedBrandsActivityRelat = (relatedBrandsText.getResources().getString(R.string.related_brands)) + (activityRelatedBrand);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a begin_time of "T" gives the act_time text immediately followed by
            // "T", with no separator added in code.
            TextViewBindingAdapter.setText(this.titleText, activityTitle);
            TextViewBindingAdapter.setText(this.beginTimeText, beginTimeTextResourcesGetStringActTimeBeginTime);
            TextViewBindingAdapter.setText(this.relatedBrandsText, relatedBrandsTextResourcesGetStringRelatedBrandsActivityRelat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so changes inside the Activity
        // object do not reach the views until setActivity or invalidateAll runs.
        return false;
    }
}
