/*
 * Binds an Expert onto an avatar, a selection icon and seven text views. It also follows the
 * expert's ObservableBoolean select value, so the icon changes when that value flips. The bits in
 * mDirtyFlags are 0x1 for a select change, 0x4 for setExpert and 0x8 for invalidateAll.
 * executeBindings re-reads the select value when any of these is set (mask 0xd), but reloads the
 * avatar and texts only for 0x4 or 0x8 (mask 0xc). The select observable lives in local slot 0:
 * updateRegistration attaches a listener to it, and its callbacks come back through onFieldChange.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Expert;
import com.elvolio.agent.util.ViewBindings;

public class ExpertBinding extends ViewDataBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Expert mExpert;
    // views
    public final ImageView mAvatar;
    private final ImageView mSelectIcon;
    private final TextView mName;
    private final TextView mZone;
    private final TextView mStrong;
    private final TextView mDuration;
    private final TextView mSuccessGather;
    private final TextView mSuccessPro;
    private final TextView mUserNum;
    private final LinearLayout mRootLayout;
    // variables
    private long mDirtyFlags = -1;

    public ExpertBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) fills with the
        // select value.
        super(bindingComponent, root, 1);
        // The array has ten slots: 0 is the root layout, 1 the select icon, 2 the avatar and 3 to
        // 9 the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mAvatar = (ImageView) bindings[2];
        this.mAvatar.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSelectIcon = (ImageView) bindings[1];
        this.mSelectIcon.setTag(null);
        this.mName = (TextView) bindings[3];
        this.mName.setTag(null);
        this.mZone = (TextView) bindings[4];
        this.mZone.setTag(null);
        this.mStrong = (TextView) bindings[5];
        this.mStrong.setTag(null);
        this.mDuration = (TextView) bindings[6];
        this.mDuration.setTag(null);
        this.mSuccessGather = (TextView) bindings[7];
        this.mSuccessGather.setTag(null);
        this.mSuccessPro = (TextView) bindings[8];
        this.mSuccessPro.setTag(null);
        this.mUserNum = (TextView) bindings[9];
        this.mUserNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes both tests in executeBindings (0xd and 0xc), so a full invalidation
            // refreshes the icon, the avatar and all texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false to show that this layout has no such variable.
        if (19 == variableId) {
            setExpert((Expert) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a callback from any other slot is ignored and
        // does not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(ObservableBoolean Select, int fieldId) {
        // ObservableBoolean reports a value change with field id 0. Returning true makes the base
        // class schedule a rebind, which then runs with bit 0x1 set.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setExpert(Expert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            // This leaves bit 0x1 alone, but the select value is still re-read, because 0x4 falls
            // inside the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps a select flip that
            // arrives mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvolio.agent.pojo.Expert Expert = mExpert;
        ObservableBoolean Select = null;
        Drawable mSelectIconAndroidDatabindingAdapterBindingsRSelectedAndroidDatabindingAdapterBindingSRDrawableSelectSelectC = null;
        java.lang.String ExpertLogo = null;
        java.lang.String ExpertZone = null;
        java.lang.String ExpertSuccessGather = null;
        java.lang.String ExpertUserNum = null;
        java.lang.String ExpertStrong = null;
        java.lang.String ExpertName = null;
        java.lang.String ExpertDuration = null;
        java.lang.String ExpertSuccessPro = null;

        // Example: a select toggle alone gives dirtyFlags 0x1. Since 0x1 & 0xd is nonzero, the
        // icon is recomputed; since 0x1 & 0xc is zero, the avatar is not reloaded and the texts
        // stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                // The logo and texts are read only when the expert changed or everything was
                // invalidated. With a null expert they all stay null.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (Expert != null) {
                        // read Expert.getLogo()
                        ExpertLogo = Expert.getLogo();
                        // read Expert.getZone()
                        ExpertZone = Expert.getZone();
                        // read Expert.getSuccessGather()
                        ExpertSuccessGather = Expert.getSuccessGather();
                        // read Expert.getUserNum()
                        ExpertUserNum = Expert.getUserNum();
                        // read Expert.getStrong()
                        ExpertStrong = Expert.getStrong();
                        // read Expert.getName()
                        ExpertName = Expert.getName();
                        // read Expert.getDuration()
                        ExpertDuration = Expert.getDuration();
                        // read Expert.getSuccessPro()
                        ExpertSuccessPro = Expert.getSuccessPro();
                    }
                }

                // The select observable is fetched on every run of this block. Replacing the
                // expert therefore moves the listener over to the new expert's observable.
                if (Expert != null) {
                    // read Expert.getSelect()
                    Select = Expert.getSelect();
                }

                // This points slot 0 at the current observable. With null, the slot holds no
                // observable, and changes to the previous expert's flag stop reaching this
                // binding.
                updateRegistration(0, Select);

                // A missing observable counts as not selected.
                boolean GetSelect = false;

                // read Select.get()
                GetSelect = Select != null ? Select.get() : false;
                // The selected drawable is used when the value is true and the select drawable
                // otherwise, both looked up through mSelectIcon. The flag bits set here exist only
                // in the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(GetSelect) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read Select.get() ? @drawable/selected : @drawable/select
                mSelectIconAndroidDatabindingAdapterBindingsRSelectedAndroidDatabindingAdapterBindingSRDrawableSelectSelectC = GetSelect ? getDrawableFromResource(mSelectIcon, R.drawable.selected) : getDrawableFromResource(mSelectIcon, R.drawable.select);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The square default avatar drawable is passed along with the logo string; the
                // booleans and the float go to ViewBindings.loadImage unchanged.
                ViewBindings.loadImage(mAvatar, ExpertLogo, getDrawableFromResource(mAvatar, R.drawable.default_avatar_square), false, true, 0.0F);

            // Expert.name
            TextViewBindingAdapter.setText(this.mName, ExpertName);
            // Expert.zone
            TextViewBindingAdapter.setText(this.mZone, ExpertZone);
            // Expert.strong
            TextViewBindingAdapter.setText(this.mStrong, ExpertStrong);
            // Expert.duration
            TextViewBindingAdapter.setText(this.mDuration, ExpertDuration);
            // Expert.successGather
            TextViewBindingAdapter.setText(this.mSuccessGather, ExpertSuccessGather);
            // Expert.successPro
            TextViewBindingAdapter.setText(this.mSuccessPro, ExpertSuccessPro);
            // Expert.userNum
            TextViewBindingAdapter.setText(this.mUserNum, ExpertUserNum);
        }
        // The icon is set in its own block under the 0xd mask, so a select-only change updates it
        // without touching the other views.
        if ((dirtyFlags & 0xdL) != 0) {

                    // set Select
                    ImageViewBindingAdapter.setImageDrawable(this.mSelectIcon, mSelectIconAndroidDatabindingAdapterBindingsRSelectedAndroidDatabindingAdapterBindingSRDrawableSelectSelectC);
        }
    }

}
