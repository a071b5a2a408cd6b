/*
 * Binds one Activity object to a list-row layout: an image, a title, and time, area and sign-up
 * texts, each text built from a string resource plus an Activity field. setActivity, or
 * setVariable with id 1, stores the object and sets dirty bit 0x1. invalidateAll sets bit 0x2, and
 * both schedule a rebind. executeBindings later takes and clears the bits under the object's lock
 * and pushes values to the views when either bit was set. The divider, acting icon and invite
 * button are exposed to callers but receive no bound data.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.ShapeButton;

public class ActivityItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the three views that carry no binding expression to slots 6, 7 and 8
     * of the array mapBindings fills, so those views are located by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divider;
    public final android.widget.ImageView actingIcon;
    private final android.widget.ImageView listImage;
    private Activity activity;
    public final ShapeButton inviteButton;
    private final ShapeButton signUpButton;
    private final android.widget.TextView titleText;
    private final android.widget.TextView timeText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView areaText;
    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full invalidation; the starting value is
     * replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.iv_acting, 7);
        sViewsWithIds.put(R.id.btn_invite, 8);
    }

    public ActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills 9 slots: slots 0 to 5 hold views found by their
        // binding tags, and slots 6 to 8 hold views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[6];
        this.actingIcon = (android.widget.ImageView) bindings[7];
        this.listImage = (android.widget.ImageView) bindings[1];
        // Clearing the tag after lookup frees the view's tag; the views in slots 6 to 8 were found
        // by id, so their tags are left untouched.
        this.listImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signUpButton = (ShapeButton) bindings[2];
        this.signUpButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.areaText = (android.widget.TextView) bindings[5];
        this.areaText.setTag(null);
        this.inviteButton = (ShapeButton) bindings[8];
        setRootTag(root);
        // Schedules the first full pass so the views are populated even if setActivity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already matches the 0x3 mask in
            // executeBindings and covers any pending 0x1.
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
        // Only id 1 is accepted; any other id returns false so the caller can tell this layout has
        // no such variable, and an object that is not an Activity fails the cast with
        // ClassCastException.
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
        // The lock pairs with the snapshot in executeBindings, so a bit set while a pass is
        // running survives for the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 and then schedules a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the shared flags, then works on the local copy. For example,
            // after setActivity the local value is 0x1 and the field is 0; 0x1 & 0x3 is non-zero,
            // so every bound view is refreshed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Activity activityValue = this.activity;
        java.lang.String timeTextResourcesGetStringActTimeBeginTim = null;
        java.lang.String signUpButtonResourcesGetStringThereHaveBeenSignsPersonSi = null;
        java.lang.String listImageAndroidDatabindingInverseBindingEventList_img = null;
        java.lang.String areaTextResourcesGetStringActAreaActivityCitiesAnd = null;
        java.lang.String activityTitle = null;
        java.lang.String activityCities = null;
        java.lang.String activityBeginTime = null;
        java.lang.String activitySigns = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity all five fields stay null, but the resource prefixes are
                // still read and the texts are still built below.
                if (activityValue != null) {
                    // read Activity.cities
                    activityCities = activityValue.getCities();
                    // read Activity.begin_time
                    activityBeginTime = activityValue.getBegin_time();
                    // read Activity.signs
                    activitySigns = activityValue.getSigns();
                    // read Activity.list_img
                    listImageAndroidDatabindingInverseBindingEventList_img = activityValue.getList_img();
                    // read Activity.title
                    activityTitle = activityValue.getTitle();
                }


                // read @string/act_area + Activity.cities
                areaTextResourcesGetStringActAreaActivityCitiesAnd = areaText.getResources().getString(R.string.act_area)                 + activityCities;
                // read @string/act_time + Activity.begin_time
                timeTextResourcesGetStringActTimeBeginTim = timeText.getResources().getString(R.string.act_time)                 + activityBeginTime;
                // read @string/there_have_been + Activity.signs + @string/person_sign_up
                signUpButtonResourcesGetStringThereHaveBeenSignsPersonSi = signUpButton.getResources().getString(R.string.there_have_been)                                        + activitySigns + signUpButton.getResources().getString(R.string.person_sign_up);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // No per-field bits exist, so the image and all four texts are written together
            // whenever either bit was set.
            ViewBindings.loadImage(this.listImage, listImageAndroidDatabindingInverseBindingEventList_img, null, false, false, 0f);
            TextViewBindingAdapter.setText(this.signUpButton, signUpButtonResourcesGetStringThereHaveBeenSignsPersonSi);
            TextViewBindingAdapter.setText(this.titleText, activityTitle);
            TextViewBindingAdapter.setText(this.timeText, timeTextResourcesGetStringActTimeBeginTim);
            TextViewBindingAdapter.setText(this.areaText, areaTextResourcesGetStringActAreaActivityCitiesAnd);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given 0 observed fields, so only the
        // setters and invalidateAll can trigger a rebind.
        return false;
    }
}
