/*
 * Binds one Experience.Entity and a show-detail flag onto five text views and a detail layout. The
 * constructor collects the views, then invalidateAll marks everything dirty and schedules a
 * rebind. Each setter sets its own bit in mDirtyFlags and schedules a rebind too: 0x2 for the
 * entity, 0x4 for the flag, and 0x8 for a full rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose group is dirty. Bits 0x2 or 0x8
 * refresh the texts, and bits 0x4 or 0x8 refresh the detail layout's visibility.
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
import com.elvolio.agent.pojo.Experience;

public class ExperienceBinding extends ViewDataBinding{

    /**
     * There are no included layouts and no views found only by id, so mapBindings reaches every
     * view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Experience.Entity mExperience;
    private boolean mShowDetail;
    // views
    private final TextView mMonth;
    private final TextView mTotal;
    private final TextView mCreatedAt;
    private final TextView mPlusNum;
    public final TextView mTitle;
    private final LinearLayout mRootLayout;
    private final LinearLayout mDetailLayout;
    // variables
    private long mDirtyFlags = -1;

    public ExperienceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots, with the root layout at index 0. Each cast below must match
        // the slot the layout assigns to that view, or the constructor fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDetailLayout = (LinearLayout) bindings[1];
        this.mDetailLayout.setTag(null);
        this.mMonth = (TextView) bindings[2];
        this.mMonth.setTag(null);
        this.mTotal = (TextView) bindings[3];
        this.mTotal.setTag(null);
        this.mCreatedAt = (TextView) bindings[5];
        this.mCreatedAt.setTag(null);
        this.mPlusNum = (TextView) bindings[6];
        this.mPlusNum.setTag(null);
        this.mTitle = (TextView) bindings[4];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here, because 0x8 alone passes both tests in
            // executeBindings (0xa and 0xc), so a full invalidation refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll call until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout. For id 40 the value is unboxed, so a null Boolean throws a NullPointerException.
        if (18 == variableId) {
            setExperience((Experience.Entity) variable);
        }
        else if (40 == variableId) {
            setShowDetail((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable slots to super, so no field callback can arrive and
        // none causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void setExperience(Experience.Entity Experience) {
        this.mExperience = Experience;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told about the new entity right away, but the views only
        // change when the scheduled executeBindings runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setShowDetail(boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ExperienceCreatedAt = null;
        java.lang.String mPlusNumAndroidStringPlusStringNum = null;
        java.lang.String ExperienceTotal = null;
        java.lang.String ExperienceTitle = null;
        java.lang.String ExperienceNum = null;
        java.lang.String ExperienceMonthString = null;
        int DetailLayoutVisibility = 0;
        com.elvolio.agent.pojo.Experience.Entity Experience = mExperience;
        boolean ShowDetail = mShowDetail;

        // Example: after only setExperience, dirtyFlags is 0x2. Since 0x2 & 0xa is nonzero, the
        // texts are rebuilt; since 0x2 & 0xc is zero, the detail visibility is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null entity every text stays null. The plus-number text then becomes the
                // plus string resource followed by "null", because Java string concatenation turns
                // null into "null".
                if (Experience != null) {
                    // read Experience.getCreatedAt()
                    ExperienceCreatedAt = Experience.getCreatedAt();
                    // read Experience.getMonth()
                    ExperienceMonthString = Experience.getMonth();
                    // read Experience.getNum()
                    ExperienceNum = Experience.getNum();
                    // read Experience.getTitle()
                    ExperienceTitle = Experience.getTitle();
                    // read Experience.getTotal()
                    ExperienceTotal = Experience.getTotal();
                }

                // read @string/plus + Experience.num
                mPlusNumAndroidStringPlusStringNum = (mPlusNum.getResources().getString(R.string.plus)) + (ExperienceNum);
        }
        // GONE is chosen over INVISIBLE, so a hidden detail layout takes no space in the row.
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(ShowDetail) {
                            // These bits exist only in the local copy and record which visibility
                            // branch was taken.
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ShowDetail ? View.VISIBLE : View.GONE
                DetailLayoutVisibility = ShowDetail ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Experience.month
            TextViewBindingAdapter.setText(this.mMonth, ExperienceMonthString);
            // Experience.total
            TextViewBindingAdapter.setText(this.mTotal, ExperienceTotal);
            // Experience.createdAt
            TextViewBindingAdapter.setText(this.mCreatedAt, ExperienceCreatedAt);
            // Experience.num
            TextViewBindingAdapter.setText(this.mPlusNum, mPlusNumAndroidStringPlusStringNum);
            // Experience.title
            TextViewBindingAdapter.setText(this.mTitle, ExperienceTitle);
        }
        // Visibility is applied only for a flag change or a full rebind, so a new entity alone
        // leaves the detail layout as it was.
        if ((dirtyFlags & 0xcL) != 0) {

                    this.mDetailLayout.setVisibility(DetailLayoutVisibility);
        }
    }

}
