/*
 * Binds a Contact and an Activity onto a layout and exposes the selection and send views by id.
 * Each setter stores its value, sets one dirty bit and requests a rebind: 0x1 for the contact, 0x2
 * for the activity, and invalidateAll sets 0x4. executeBindings snapshots and clears the bits and
 * derives the text and visibility values. It then writes contact views under mask 0x5 and activity
 * views under mask 0x6.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class SendActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 8 to 14. Slots 1 to 7 (nickname, phone, avatar, banner, title, start time,
     * area) are found through their binding tags and cleared with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar,8);
        sViewsWithIds.put(R.id.ll_investor,9);
        sViewsWithIds.put(R.id.tv_select_title,10);
        sViewsWithIds.put(R.id.ll_select,11);
        sViewsWithIds.put(R.id.ll_reselect,12);
        sViewsWithIds.put(R.id.ll_activity,13);
        sViewsWithIds.put(R.id.btn_send,14);
    }

    private final TextView phoneText;
    public final LinearLayout reselectLayout;
    public final LinearLayout investorLayout;
    private final TextView nicknameText;
    private final ImageView avatar;
    public final LinearLayout selectLayout;
    public final LinearLayout activityLayout;
    public final ShapeButton sendButton;
    private final TextView title;
    private final TextView startTimeText;
    private final ImageView banner;
    private final TextView areaText;
    public final CustomToolBar toolbar;
    public final TextView selectTitle;
    // views
    private final LinearLayout rootLayout;
    // variables
    private Contact contact;
    private Activity activity;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x4. Only bits 0x1, 0x2 and 0x4 come
     * from the setters and invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SendActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root, seven tagged views and seven id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.sendButton = (ShapeButton) bindings[14];
        this.activityLayout = (LinearLayout) bindings[13];
        this.investorLayout = (LinearLayout) bindings[9];
        this.reselectLayout = (LinearLayout) bindings[12];
        this.selectLayout = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.avatar = (ImageView) bindings[3];
        this.avatar.setTag(null);
        this.banner = (ImageView) bindings[4];
        this.banner.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.startTimeText = (TextView) bindings[6];
        this.startTimeText.setTag(null);
        this.areaText = (TextView) bindings[7];
        this.areaText.setTag(null);
        this.toolbar = (CustomToolBar)bindings[8];
        this.selectTitle = (TextView)bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both write masks, so one pass refreshes every bound view. Assigning
            // replaces any pending setter bits, which 0x4 already covers.
            mDirtyFlags = 0x4L;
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
    /**
     * Id 15 goes to setContact and id 1 to setActivity; other ids return false. A value of the
     * wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15 :
                setContact((Contact) variable);
                return true;
            case 1 :
                setActivity((Activity) variable);
                return true;
            default:
        }
        return false;
    }

    /**
     * Writes the field before marking it dirty, then notifies property 15 and queues a rebind
     * instead of binding at once.
     */
    public void setContact(Contact contact) {
        this.contact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Same as setContact, with bit 0x2 and property id 1.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals capture both variables after the flags are taken, so the pass works on one
        // snapshot.
        Contact contact = this.contact;
        Activity activity = this.activity;

        String contactTransPhone = null;
        String contactNickname = null;
        String contactAvatar = null;
        String contactUsername = null;
        String activityCities = null;
        String activityBegin_time = null;
        String activityList_img = null;
        String activityTitle = null;
        String titleResourcesGetStringStartTimeActivityBegin_time = null;
        String areaTextResourcesGetStringActAreaActivityCities = null;
        int contactUsernameBindRightViewGoneViewVISIBLE = 0;
        // 0x5 is set by a contact change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            if (contact != null) {
                contactUsername = contact.getUsername();
                contactAvatar = contact.getAvatar();
                contactTransPhone = contact.getTransPhone();
                contactNickname = contact.getNickname();
            }


            // isEmpty is true for null too, so without a contact the phone text is GONE.
            boolean contactUsernameTextUtilsIsEmpty = TextUtils.isEmpty(contactUsername);
            if((dirtyFlags & 0x5L) != 0) {
                if(contactUsernameTextUtilsIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Visibility depends on the username, while the text comes from getTransPhone. For
            // example, username "" hides phoneText whatever the phone value is.
            contactUsernameBindRightViewGoneViewVISIBLE = contactUsernameTextUtilsIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                activityCities = activity.getCities();
                activityBegin_time = activity.getBegin_time();
                activityList_img = activity.getList_img();
                activityTitle = activity.getTitle();
            }

            // The area line is the act_area2 string followed by the cities value. For cities
            // "Paris" it reads the act_area2 text, then "Paris".
            areaTextResourcesGetStringActAreaActivityCities = areaText.getResources().getString(R.string.act_area2) + activityCities;
            // The start-time line likewise puts the start_time string before getBegin_time.
            titleResourcesGetStringStartTimeActivityBegin_time = startTimeText.getResources().getString(R.string.start_time) + activityBegin_time;
        }
        // Contact views are written only for 0x1 or 0x4, so activity views stay untouched when
        // only the contact changed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, contactNickname);
            this.phoneText.setVisibility(contactUsernameBindRightViewGoneViewVISIBLE);
            TextViewBindingAdapter.setText(this.phoneText, contactTransPhone);
            ViewBindings.loadImage(this.avatar, contactAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar), true, false, 0.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The banner loads getList_img with a drawable that Converters.convertColorToDrawable
            // builds from the page_background color.
            ViewBindings.loadImage(this.banner, activityList_img, Converters.convertColorToDrawable(getColorFromResource(this.banner, R.color.page_background)), false, false, 0.0f);
            TextViewBindingAdapter.setText(this.title, activityTitle);
            TextViewBindingAdapter.setText(this.startTimeText, titleResourcesGetStringStartTimeActivityBegin_time);
            TextViewBindingAdapter.setText(this.areaText, areaTextResourcesGetStringActAreaActivityCities);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
