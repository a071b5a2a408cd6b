/*
 * Fills a user card from one ProtectCardBase.User: avatar image, name, a zone in parentheses,
 * register time, last-login time and a formatted protect-time description. setUser, or setVariable
 * with id 62, sets dirty bit 0x2; invalidateAll sets 0x4, and both schedule a rebind.
 * executeBindings snapshots and clears the flags under the lock and, when either bit is set,
 * builds every text plus the zone visibility and applies them together.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ProtectCardBase;
import com.elvolio.agent.util.ViewBindings;

public class ProtectUserBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.ImageView avatarView;
    private final android.widget.TextView nameText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView zoneText;
    private ProtectCardBase.User user;
    private final android.widget.TextView registerText;
    private final android.widget.TextView lastLoginText;
    private final android.widget.TextView protectTimeText;
    private long dirtyFlags = -1;

    public ProtectUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root layout and 1 to 6 are the avatar and the five texts, all
        // found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.zoneText = (android.widget.TextView) bindings[3];
        this.zoneText.setTag(null);
        this.registerText = (android.widget.TextView) bindings[4];
        this.registerText.setTag(null);
        this.lastLoginText = (android.widget.TextView) bindings[5];
        this.lastLoginText.setTag(null);
        this.protectTimeText = (android.widget.TextView) bindings[6];
        this.protectTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x6 mask in executeBindings, covering a pending user change.
            dirtyFlags = 0x4L;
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
        // Only id 62 is accepted; other ids return false, and an object that is not a
        // ProtectCardBase.User fails the cast.
        if (62 == variableId) {
            setUser((ProtectCardBase.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(ProtectCardBase.User User) {
        this.user = User;
        // Setting the bit under the lock keeps it from being cleared by a pass that is already
        // snapshotting the flags.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // For example, after setUser the local copy is 0x2 and the field is 0; 0x2 & 0x6 is
            // non-zero, so every view below is refreshed.
            this.dirtyFlags = 0;
        }
        ProtectCardBase.User userValue = this.user;
        java.lang.String lastLoginStringAv = null;
        java.lang.String userName = null;
        java.lang.String stringFormatUserProtectTimeProtectAtResid = null;
        java.lang.String userAvatar = null;
        java.lang.String zoneStringFormat = null;
        int zoneTextViewVISIBLEZoneZero = 0;
        java.lang.String userLastLoginAt = null;
        java.lang.String userZone = null;
        java.lang.String registerStringFormatUserRegisterAt = null;
        java.lang.String userRegisterAt = null;
        java.lang.String userResidueAt = null;
        java.lang.String userProtectAt = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user all seven fields stay null, but the resource strings are still
                // read and combined.
                if (userValue != null) {
                    // read user.name
                    userName = userValue.getName();
                    // read user.last_login_at
                    userLastLoginAt = userValue.getLastLoginAt();
                    // read user.residue_at
                    userResidueAt = userValue.getResidueAt();
                    // read user.protect_at
                    userProtectAt = userValue.getProtectAt();
                    // read user.zone
                    userZone = userValue.getZone();
                    // read user.register_at
                    userRegisterAt = userValue.getRegisterAt();
                    // read user.avatar
                    userAvatar = userValue.getAvatar();
                }


                // read @string/last_login
                java.lang.String lastLoginAtLastLoginAvResourcesGetStringLastLoginZo = lastLoginText.getResources().getString(R.string.last_login);
                // read String.format(@string/protect_time_des, user.protect_at, user.residue_at)
                stringFormatUserProtectTimeProtectAtResid = String.format(protectTimeText.getResources().getString(R.string.protect_time_des), userProtectAt, userResidueAt);
                // read TextUtils.isEmpty(user.zone)
                java.lang.Boolean zoneZoneIsEmpty = android.text.TextUtils.isEmpty(userZone);
                // TextUtils.isEmpty returns true for both null and "", so a user without a zone
                // gets a hidden zone text; a zone of "East" keeps it visible and yields the text
                // "(East)".
                if (zoneZoneIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read TextUtils.isEmpty(user.zone) ? View.GONE : View.VISIBLE
                zoneTextViewVISIBLEZoneZero = ((zoneZoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read @string/register_to_be_client
                java.lang.String registerAtResourcesGetStringRegisterToBeClient = registerText.getResources().getString(R.string.register_to_be_client);

                // read @string/last_login + user.last_login_at
                lastLoginStringAv = (lastLoginAtLastLoginAvResourcesGetStringLastLoginZo) + (userLastLoginAt);
                // read "(" + user.zone + ")"
                zoneStringFormat = (("(") + (userZone)) + (")");
                // read user.register_at + @string/register_to_be_client
                registerStringFormatUserRegisterAt = (userRegisterAt) + (registerAtResourcesGetStringRegisterToBeClient);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar URL goes through ViewBindings.loadImage; like the other fields, it is
            // null when no user is set.
            ViewBindings.loadImage(this.avatarView, userAvatar, null, false, true, 0f);
            TextViewBindingAdapter.setText(this.nameText, userName);
            TextViewBindingAdapter.setText(this.zoneText, zoneStringFormat);
            // The zone text is written even when it is hidden, so it is already current if a later
            // user has a zone.
            this.zoneText.setVisibility(zoneTextViewVISIBLEZoneZero);
            // The register line puts the time first and the register_to_be_client string after it,
            // while the last-login line puts the resource prefix first.
            TextViewBindingAdapter.setText(this.registerText, registerStringFormatUserRegisterAt);
            TextViewBindingAdapter.setText(this.lastLoginText, lastLoginStringAv);
            // protect_time_des is used as a String.format pattern with protect_at as its first
            // argument and residue_at as its second.
            TextViewBindingAdapter.setText(this.protectTimeText, stringFormatUserProtectTimeProtectAtResid);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
