/*
 * Fills an activity row. setActivity stores the activity under bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings then loads the activity's list image into the logo view
 * and writes the title, a start-time line and an area line. The start-time and area lines are
 * string resources followed by the activity's begin time and cities. The brand check box is found
 * by id and exposed for callers; nothing here binds it.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.util.ViewBindings;

public class OvoItemBinding extends android.databinding.ViewDataBinding {

    public final CheckBox cbBrand;

    private final LinearLayout mRootLayout;
    private final ImageView mLogoView;
    private final TextView mTitleView;
    private final TextView mStartTimeView;
    private final TextView mAreaView;
    private Activity mActivity;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The check box takes slot 5, after the four views with bound values in slots 1 to 4. Its
        // tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.cb_brand, 5);
    }

    public OvoItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.cbBrand = (CheckBox) bindings[5];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLogoView = (ImageView) bindings[1];
        this.mLogoView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mStartTimeView = (TextView) bindings[3];
        this.mStartTimeView.setTag(null);
        this.mAreaView = (TextView) bindings[4];
        this.mAreaView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 matches the id setActivity passes to notifyPropertyChanged. Any other id returns
        // false and leaves the row unchanged.
        if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(Activity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear share the setter's lock. An activity set after this point
            // marks a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String listImgActivity = null;
        String titleActivity = null;
        String citiesActivity = null;
        java.lang.String startTimeActivity = null;
        com.elvolio.agent.pojo.Activity Activity = mActivity;
        String areaJavaLangStringMResourcesGetStringRString2 = null;
        String startTimeJavaLangStringMResourcesGetStringRString1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves all four fields null. The title view is then cleared, and
            // both composed lines end in "null" through Java string concatenation.
            if (Activity != null) {
                citiesActivity = Activity.getCities();
                startTimeActivity = Activity.getBegin_time();
                listImgActivity = Activity.getList_img();
                titleActivity = Activity.getTitle();
            }
            // Example: cities "C" gives the act_area2 resource followed by "C". The resource is
            // read from the area view's resources, just as the start-time prefix is read from the
            // start-time view.
            areaJavaLangStringMResourcesGetStringRString2 = (mAreaView.getResources()
                    .getString(R.string.act_area2)) + (citiesActivity);
            startTimeJavaLangStringMResourcesGetStringRString1 = (mStartTimeView.getResources().getString(R.string.start_time)) + (startTimeActivity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder is a ColorDrawable built from the page_background color, resolved
            // through the logo view's context. A null or empty image URL is still passed on.
            ViewBindings.loadImage(mLogoView, listImgActivity, Converters.convertColorToDrawable(getColorFromResource(mLogoView, R.color.page_background)), false,
                    false, 0.0F);
            TextViewBindingAdapter.setText(this.mTitleView, titleActivity);
            TextViewBindingAdapter.setText(this.mStartTimeView, (startTimeJavaLangStringMResourcesGetStringRString1));
            TextViewBindingAdapter.setText(this.mAreaView, (areaJavaLangStringMResourcesGetStringRString2));
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
