/*
 * Binds a Client onto an investor list item. The item shows an avatar, the real name with a gender
 * icon, a description, the brand with an optional slogan, the send time, commission, agency way
 * and difficulty. setClient sets bit 0x2 and invalidateAll sets 0x4, and executeBindings
 * recomputes everything when either is set (mask 0x6). During the pass it also sets local bits
 * that record branch results, and two later blocks read them. 0x8 (slogan not empty) gates
 * building the slogan suffix, and 0x80 (gender not "0") gates the check for "1", so each piece is
 * computed only when the chosen branch needs it.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.util.ViewBindings;

public class IntentInvestorItemBinding extends ViewDataBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The accept view has an id but no expression, and it takes slot 9 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accept, 9);
    }
    // views
    private final TextView mGender;
    private final TextView mDescription;
    private final TextView mNameAndSlogan;
    private final TextView mSendTime;
    private final TextView mCommission;
    private final TextView mBrandAgencyWay;
    private final TextView mDifficulty;
    public final RoundTextView mAcceptButton;
    private final ImageView mAvatar;
    private final LinearLayout mRootLayout;
    // variables
    private Client mClient;
    private long mDirtyFlags = -1;

    public IntentInvestorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has ten slots: 0 is the root, 1 the avatar, 2 to 8 the text views, and 9 the
        // accept button found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mGender = (TextView) bindings[2];
        this.mGender.setTag(null);
        this.mDescription = (TextView) bindings[3];
        this.mDescription.setTag(null);
        this.mNameAndSlogan = (TextView) bindings[4];
        this.mNameAndSlogan.setTag(null);
        this.mSendTime = (TextView) bindings[5];
        this.mSendTime.setTag(null);
        this.mCommission = (TextView) bindings[6];
        this.mCommission.setTag(null);
        this.mBrandAgencyWay = (TextView) bindings[7];
        this.mBrandAgencyWay.setTag(null);
        this.mDifficulty = (TextView) bindings[8];
        this.mDifficulty.setTag(null);
        // The constructor leaves this button's tag as it is and binds nothing to it.
        this.mAcceptButton = (RoundTextView) bindings[9];
        this.mAvatar = (ImageView) bindings[1];
        this.mAvatar.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x6 test in executeBindings, so a full invalidation refreshes
            // every view.
            mDirtyFlags = 0x4L;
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
        // Any other id returns false, meaning the variable is not part of this layout.
        if (11 == variableId) {
            setClient((Client) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable slots to super, so no field callback leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void setClient(Client Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the new client under id 11; the views change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a client set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ClientCommission = null;
        java.lang.String ClientDes = null;
        java.lang.String ClientAvatar = null;
        java.lang.String ClientBrandName = null;
        java.lang.String ClientRealname = null;
        java.lang.String ClientGender = null;
        java.lang.String ClientDifficulty = null;
        java.lang.String ClientSlogan = null;
        java.lang.String ClientBrandAgencyWay = null;
        Drawable findClientGenderString1MGenderMMaleFemale = null;
        java.lang.String textClientSlogan = null;
        // This is the send time followed by the intent_brand string resource, for example "3 days"
        // plus that resource text.
        java.lang.String ClientSendTimeAndroidStringIntentBrand = null;
        boolean findClientSloganEmpty = false;
        Drawable findClientGenderString1MGenderMMaleMale = null;
        java.lang.String ClientSendTime = null;
        java.lang.String textClientSloganClientBrandNameClientSlogan = null;
        // This is true only for the exact string "0"; it decides both the female icon and whether
        // the "1" check runs at all.
        boolean ClientGender0 = false;
        com.elvolio.agent.pojo.Client Client = mClient;

        // Example: after setClient, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so every value
        // below is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null client every field stays null. The slogan then counts as empty, the
                // gender matches neither "0" nor "1", and the concatenated texts show "null".
                if (Client != null) {
                    // read Client.commission
                    ClientCommission = Client.getCommission();
                    // read Client.des
                    ClientDes = Client.getDes();
                    // read Client.avatar
                    ClientAvatar = Client.getAvatar();
                    // read Client.brand_name
                    ClientBrandName = Client.getBrand_name();
                    // read Client.realname
                    ClientRealname = Client.getRealname();
                    // read Client.gender
                    ClientGender = Client.getGender();
                    // read Client.difficulty
                    ClientDifficulty = Client.getDifficulty();
                    // read Client.slogan
                    ClientSlogan = Client.getSlogan();
                    // read Client.brand_agency_way
                    ClientBrandAgencyWay = Client.getBrand_agency_way();
                    // read Client.send_time
                    ClientSendTime = Client.getSend_time();
                }

                // read "0".equals(Client.gender)
                ClientGender0 = "0".equals(ClientGender);

                // read Client.slogan.empty
                findClientSloganEmpty = TextUtils.isEmpty(ClientSlogan);

                // read Client.send_time + @string/intent_brand
                ClientSendTimeAndroidStringIntentBrand = ClientSendTime + mSendTime.getResources().getString(R.string.intent_brand);
                // "0".equals is called on the constant, so a null gender gives false instead of a
                // NullPointerException. Bit 0x80 (gender not "0") is the one the "1" check below
                // waits for.
                if((dirtyFlags & 0x6L) != 0) {
                    if(ClientGender0) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike. Bit 0x8 (slogan has text) is the one
                // the suffix block below waits for.
                if((dirtyFlags & 0x6L) != 0) {
                    if(findClientSloganEmpty) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // This block runs only when the slogan has text, so the minus resource is never read for
        // an empty slogan.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read @string/minus + Client.slogan
                    textClientSlogan = mNameAndSlogan.getResources().getString(R.string.minus) + ClientSlogan;
        }
        // This block is reached only when the gender is not "0"; when it is "0", the male drawable
        // is never looked up.
        if ((dirtyFlags & 0x80L) != 0) {

                // read "1".equals(Client.gender)
                boolean ClientGender1 = "1".equals(ClientGender);
                if((dirtyFlags & 0x80L) != 0) {
                    // Any value other than "1" here, such as null or "2", leaves the male drawable
                    // null.
                    if(ClientGender1) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read "1".equals(Client.gender) ? @drawable/male : null
                findClientGenderString1MGenderMMaleMale = ClientGender1 ? getDrawableFromResource(mGender, R.drawable.male) : null;
        }
        // Example: gender "0" gives the female icon, "1" the male icon, and anything else no right
        // drawable. Brand "B" with slogan "S" gives "B", the minus resource, then "S"; with an
        // empty slogan the text is just "B".
        if ((dirtyFlags & 0x6L) != 0) {

                // read "0".equals(Client.gender) ? @drawable/female : maleDrawable
                findClientGenderString1MGenderMMaleFemale = ClientGender0 ? getDrawableFromResource(mGender, R.drawable.female) : findClientGenderString1MGenderMMaleMale;

                // read Client.brand_name + (Client.slogan.empty ? "" : @string/minus + Client.slogan)
                textClientSloganClientBrandNameClientSlogan = ClientBrandName + (findClientSloganEmpty ? "" : textClientSlogan);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // The default avatar drawable is passed along with the avatar string; the two
                    // booleans and the float go to ViewBindings.loadImage unchanged. mGender below
                    // gets both the real name as its text and the gender icon as its right
                    // drawable.
                    ViewBindings.loadImage(mAvatar, ClientAvatar, getDrawableFromResource(mAvatar, R.drawable.default_avatar), true, false, 0.0F);

            // gender icon next to the name
            TextViewBindingAdapter.setDrawableRight(this.mGender, findClientGenderString1MGenderMMaleFemale);
            // Client.realname
            TextViewBindingAdapter.setText(this.mGender, ClientRealname);
            // Client.des
            TextViewBindingAdapter.setText(this.mDescription, ClientDes);
            // Client.brand_name + slogan
            TextViewBindingAdapter.setText(this.mNameAndSlogan, textClientSloganClientBrandNameClientSlogan);
            // Client.send_time
            TextViewBindingAdapter.setText(this.mSendTime, ClientSendTimeAndroidStringIntentBrand);
            // Client.commission
            TextViewBindingAdapter.setText(this.mCommission, ClientCommission);
            // Client.brand_agency_way
            TextViewBindingAdapter.setText(this.mBrandAgencyWay, ClientBrandAgencyWay);
            // Client.difficulty
            TextViewBindingAdapter.setText(this.mDifficulty, ClientDifficulty);
        }
    }

}
