/*
 * Binds one PhoneContact row: an index letter taken from the contact's pinyin, the contact name
 * and a selection check image. Three variables feed it, plus the ObservableBoolean returned by the
 * contact's getSelected, which executeBindings re-registers on each contact pass so that toggling
 * it redraws the check drawable. Each input owns a dirty bit, and executeBindings applies only the
 * view groups whose mask overlaps the snapshot. When the separate selectedObservable is true, the
 * check image replaces the name text.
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
import com.elvolio.agent.pojo.PhoneContact;

public class ContactItemBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }

    // fields
    private ObservableBoolean selectedObservable;
    private boolean checkable;
    private PhoneContact contact;
    /**
     * Bits: 0x1 selectedObservable or its value, 0x2 the contact's selected value, 0x8 checkable,
     * 0x10 contact, 0x20 full invalidate.
     */
    private long mDirtyFlags = -1;

    public final TextView nameText;
    public final ImageView avatarImage;
    public final ImageView selectedImage;

    private final LinearLayout contactLayout;
    private final TextView pinyinText;
    private final TextView phoneText;


    public ContactItemBinding(DataBindingComponent bindingComponent, View view)
    {
        // Two observable slots: slot 0 for selectedObservable and slot 1 for the contact's
        // getSelected() observable.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        // avatarImage comes from the id-only slot 5, so it has no tag to clear and no binding
        // writes to it.
        this.avatarImage = (ImageView) bindings[5];
        this.selectedImage = (ImageView) bindings[2];
        this.selectedImage.setTag(null);
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        this.pinyinText = (TextView) bindings[1];
        this.pinyinText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x20 lies in every mask used by executeBindings (0x21, 0x28, 0x30, 0x32), so an
            // invalidate refreshes every view group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (37 == variableId)
        {
            setSelectedObservable((ObservableBoolean) variable);
        }
        else if (40 == variableId)
        {
            // The value is unboxed from Boolean, so a null variable for this id throws
            // NullPointerException.
            setCheckable((Boolean) variable);
        }
        else if (45 == variableId)
        {
            setContact((PhoneContact) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedObservable(ObservableBoolean SelectedObservable)
    {
        // Registering first moves the change listener from any earlier observable to this one, so
        // later set calls on it reach onSelectedChanged.
        updateRegistration(0, SelectedObservable);

        this.selectedObservable = SelectedObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setCheckable(boolean Checkable)
    {
        this.checkable = Checkable;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setContact(PhoneContact Contact)
    {
        // The contact's selected observable is not registered here; executeBindings does that when
        // it processes bit 0x10.
        this.contact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot passed to updateRegistration; returning true tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onContactSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean SelectedObservable, int fieldId) {
        // field id 0 means that the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onContactSelectedChanged(ObservableBoolean contactSelected, int fieldId) {
        // Bit 0x2 lies only inside mask 0x32, so a toggle recomputes just the check drawable.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean selectedObservable = this.selectedObservable;
        boolean checkable = this.checkable;
        PhoneContact contact = this.contact;

        Drawable selectedObservableSelectedImageRes = null;
        boolean contactSelectedVar = false;
        ObservableBoolean contactSelected = null;
        int nameTextInVisibility = 0;
        int selectedImageInVisibility = 0;
        String pinyinTextText = null;
        int pinyinTextInVisibility = 0;
        String phoneTextText = null;

        boolean selectedObservableSelected = false;

        // After construction the flags are 0x20, and 0x20 & 0x21 is non-zero; with
        // selectedObservable true, nameText becomes GONE and selectedImage VISIBLE, and a null
        // observable counts as false.
        if ((dirtyFlags & 0x21) != 0) {
            // read selectedObservable.selected
            if(selectedObservable != null) {

                selectedObservableSelected = selectedObservable.get();
            }

            if((dirtyFlags & 0x21) != 0) {
                if(selectedObservableSelected) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }else{
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            nameTextInVisibility = selectedObservableSelected ? View.GONE : View.VISIBLE;
            selectedImageInVisibility = selectedObservableSelected ? View.VISIBLE : View.GONE;
        }

        /****** 是否可选, 是否显示拼音 字母 ******/
        if ((dirtyFlags & 0x28) != 0L) {
            if((dirtyFlags & 0x28) != 0L) {
                if(checkable) {
                    dirtyFlags |= 0x200L;
                }else{
                    dirtyFlags |= 0x100L;
                }
            }

            // checkable alone decides whether the pinyin index letter is VISIBLE or GONE.
            pinyinTextInVisibility = checkable ? View.VISIBLE : View.GONE;
        }

        /****** 联系人 ******/
        if ((dirtyFlags & 0x32) != 0) {
            if (contact != null) {
                // read contact.selected
                contactSelected = contact.getSelected();
            }
            // Runs even when contactSelected is null, so a null contact or a contact without that
            // observable leaves slot 1 unobserved, and swapping contacts moves the listener to the
            // new observable.
            updateRegistration(1, contactSelected);

            if (contactSelected != null) {
                // read contact.selected.selected
                contactSelectedVar = contactSelected.get();
            }
            if((dirtyFlags & 0x32) != 0) {
                if(contactSelectedVar) {
                    dirtyFlags |= 0x80L;
                }else{
                    dirtyFlags |= 0x40L;
                }
            }


            // A null contact or null observable counts as not selected and gets the not_selected
            // drawable.
            selectedObservableSelectedImageRes = contactSelectedVar ? getDrawableFromResource(selectedImage, R.drawable.selected) : getDrawableFromResource(selectedImage, R.drawable.not_selected);
        }


        if ((dirtyFlags & 0x30) != 0) {
            String contactPinyin = null;
            String contactName = null;

            if (contact != null) {
                // read contact.pinyin
                contactPinyin = contact.getPinyin();
                // read contact.name
                contactName = contact.getName();
            }

            // read (contact.pinyin).substring(0, 1)
             pinyinTextText = contactPinyin != null ? contactPinyin.substring(0, 1) : null;
             // The contact's name goes into phoneText; nameText is only shown or hidden and never
             // given text here.
             phoneTextText = contactName;
        }

        if ((dirtyFlags & 0x21) != 0) {
            this.nameText.setVisibility(nameTextInVisibility);
            this.selectedImage.setVisibility(selectedImageInVisibility);
        }

        // Redrawn on a new contact, on its selected toggle (0x2) or on an invalidate, but not when
        // only selectedObservable changes.
        if ((dirtyFlags & 0x32) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectedImage, selectedObservableSelectedImageRes);
        }

        if ((dirtyFlags & 0x30) != 0) {
            TextViewBindingAdapter.setText(this.pinyinText, pinyinTextText);
            TextViewBindingAdapter.setText(this.phoneText, phoneTextText);
        }

        if ((dirtyFlags & 0x28) != 0) {
            this.pinyinText.setVisibility(pinyinTextInVisibility);
        }
    }

}
