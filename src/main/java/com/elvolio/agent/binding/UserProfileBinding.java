/*
 * Binds a user profile screen to three variables: a click listener, a User and an int tab type.
 * Each setter stores its value and ORs one dirty bit (1 for the listener, 2 for the user, 4 for
 * the tab), while invalidateAll sets 8. executeBindings snapshots and clears the bits under the
 * lock and runs each group only when its own bit or bit 8 is set. The user group fills the profile
 * rows and derives the auth text and visibilities from whether the real name is empty. The tab
 * group colours and styles the two tabs and shows one of two panels. The listener group wires the
 * clickable views to one listener.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.SwitchView;

public class UserProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tabPublic;
    public final TextView tabPrivate;
    public final ImageView avatarImage;
    public final LinearLayout rowAccount;
    public final LinearLayout rowGender;
    public final LinearLayout rowNickname;
    public final LinearLayout rowEdu;
    public final LinearLayout rowIndustry;
    public final LinearLayout rowProfession;
    public final LinearLayout rowEarning;
    public final LinearLayout rowZone;
    public final LinearLayout rowSignature;
    public final LinearLayout rowPhone;
    public final LinearLayout rowIdCard;
    public final LinearLayout rowRealname;
    private final LinearLayout headerLayout;
    private final RoundTextView authBadge;
    private final TextView phoneLabel;
    private final LinearLayout tabPrivateLayout;
    private final TextView idCardText;
    private final TextView phoneText;
    private final RoundTextView verifyButton;
    private final FrameLayout cardLayout;
    /**
     * Found by id and never updated by executeBindings, so callers drive it directly, as they do
     * the switch and the age text.
     */
    public final LinearLayout mengcengLayout;
    public final TextView publicSwitchLabel;
    public final SwitchView switchToPublic;
    public final CustomToolBar toolBar;
    public final TextView ageText;
    public final TextView eduText;
    public final TextView earningText;
    public final TextView industryText;
    public final TextView professionText;
    public final TextView nicknameText;
    public final TextView authStatusText;
    public final TextView realnameText;
    public final TextView genderText;
    public final TextView signatureText;
    public final TextView zoneText;
    private View.OnClickListener clickListener;
    private User user;
    /**
     * Defaults to 0, which executeBindings treats as the private tab until setTabType changes it.
     */
    private int tabType;
    /**
     * Holds -1 only until the constructor calls invalidateAll, which replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_age, 35);
        sViewsWithIds.put(R.id.switch_to_public, 36);
        sViewsWithIds.put(R.id.mengceng, 37);
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Thirty-eight slots. Slots 0 to 34 are tagged views whose tags are cleared below. Slots
        // 35 to 37 (age text, switch, mengcengLayout) come from the id table and keep their tags.
        Object[] views = mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds);
        this.tabPublic = (TextView) views[3];
        this.tabPublic.setTag(null);
        this.tabPrivate = (TextView) views[2];
        this.tabPrivate.setTag(null);
        this.avatarImage = (ImageView) views[6];
        this.avatarImage.setTag(null);
        this.rowAccount = (LinearLayout) views[16];
        this.rowAccount.setTag(null);
        this.rowGender = (LinearLayout) views[12];
        this.rowGender.setTag(null);
        this.rowNickname = (LinearLayout) views[5];
        this.rowNickname.setTag(null);
        this.rowEdu = (LinearLayout) views[21];
        this.rowEdu.setTag(null);
        this.rowIndustry = (LinearLayout) views[25];
        this.rowIndustry.setTag(null);
        this.rowProfession = (LinearLayout) views[19];
        this.rowProfession.setTag(null);
        this.rowEarning = (LinearLayout) views[23];
        this.rowEarning.setTag(null);
        this.rowZone = (LinearLayout) views[8];
        this.rowZone.setTag(null);
        this.rowSignature = (LinearLayout) views[7];
        this.rowSignature.setTag(null);
        this.rowPhone = (LinearLayout) views[10];
        this.rowPhone.setTag(null);
        this.rowIdCard = (LinearLayout) views[27];
        this.rowIdCard.setTag(null);
        this.rowRealname = (LinearLayout) views[17];
        this.rowRealname.setTag(null);
        this.headerLayout = (LinearLayout) views[0];
        this.headerLayout.setTag(null);
        this.authBadge = (RoundTextView) views[14];
        this.authBadge.setTag(null);
        this.phoneLabel = (TextView) views[15];
        this.phoneLabel.setTag(null);
        this.tabPrivateLayout = (LinearLayout) views[30];
        this.tabPrivateLayout.setTag(null);
        this.idCardText = (TextView) views[32];
        this.idCardText.setTag(null);
        this.phoneText = (TextView) views[33];
        this.phoneText.setTag(null);
        this.verifyButton = (RoundTextView) views[34];
        this.verifyButton.setTag(null);
        this.cardLayout = (FrameLayout) views[4];
        this.cardLayout.setTag(null);
        this.mengcengLayout = (LinearLayout) views[37];
        this.publicSwitchLabel = (TextView) views[29];
        this.publicSwitchLabel.setTag(null);
        this.switchToPublic = (SwitchView) views[36];
        this.toolBar = (CustomToolBar) views[1];
        this.toolBar.setTag(null);
        this.ageText = (TextView) views[35];
        this.eduText = (TextView) views[22];
        this.eduText.setTag(null);
        this.earningText = (TextView) views[26];
        this.earningText.setTag(null);
        this.industryText = (TextView) views[20];
        this.industryText.setTag(null);
        this.professionText = (TextView) views[24];
        this.professionText.setTag(null);
        this.nicknameText = (TextView) views[9];
        this.nicknameText.setTag(null);
        this.authStatusText = (TextView) views[13];
        this.authStatusText.setTag(null);
        this.realnameText = (TextView) views[31];
        this.realnameText.setTag(null);
        this.genderText = (TextView) views[11];
        this.genderText.setTag(null);
        this.signatureText = (TextView) views[28];
        this.signatureText.setTag(null);
        this.zoneText = (TextView) views[18];
        this.zoneText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 is part of every mask checked in executeBindings(), so one full
            // pass covers any bits that were pending before.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the initial 8, so the binding reports pending work from
        // construction until the first pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setUser((User) variable);
        }
        else if (54 == variableId) {
            // The value is cast to Integer and unboxed, so it must be a non-null Integer.
            setTabType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 alone matches only mask 9, so the listeners are rewired without redrawing the
            // profile text or the tabs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setUser(User user) {
        // The user may be null. executeBindings() then treats every field as null and the real name as empty.
        this.user = user;
        synchronized (this) {
            // Bit 2 matches only mask 10, so a new user redraws the profile fields without
            // touching the tabs or the listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setTabType(int tabType) {
        // executeBindings() recognises only 0 and 1. Any other value shows both tabs unselected and hides both
        // tab-dependent layouts.
        this.tabType = tabType;
        synchronized (this) {
            // Bit 4 matches only mask 12, so switching tabs restyles the tabs and panels and
            // leaves the profile text alone.
            this.mDirtyFlags |= 4;
        }
        // Reports the same id that setVariable matched, so callbacks registered on this binding
        // hear about the change.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A setter that runs during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass gets the same values.
        // Later changes arrive with their own dirty bit.
        View.OnClickListener clickListener = this.clickListener;
        User user = this.user;
        int tabType = this.tabType;
        String realnameAuthStatus = null;
        int tabPrivateVisibility = 0;
        String userSignature = null;
        String userGender = null;
        String userRealname = null;
        String userProfession = null;
        String userIndustryNames = null;
        String userIdCard = null;
        String userEdu = null;
        String userEarning = null;
        String userPhone = null;
        String userZone = null;
        String userAvatar = null;
        String userNickname = null;
        int userAuthStatusVisibility = 0;
        boolean realnameEmpty = false;
        int publicTextColor = 0;
        int privateTextColor = 0;
        String publicTextStyle = null;
        String privateTextStyle = null;
        int cardVisibility = 0;
        // Mask 10 is user (2) or full invalidate (8). Example: after setUser alone the snapshot is
        // 2, so 2 & 10 runs this block, while 2 & 12 and 2 & 9 are 0, and only the user-derived
        // views change.
        if ((dirtyFlags & 10) != 0) {
            if (user != null) {
                userSignature = user.getSignature();
                userGender = user.getGender();
                userRealname = user.getRealname();
                userProfession = user.getProfession();
                userIndustryNames = user.getIndustryNames();
                userIdCard = user.getId_card();
                userEdu = user.getEdu();
                userEarning = user.getEarning();
                userPhone = user.getPhone();
                userZone = user.getZone();
                userAvatar = user.getAvatar();
                userNickname = user.getNickname();
            }
            // TextUtils.isEmpty is true for both null and "", so a null real name and an empty one
            // both count as having no real name.
            realnameEmpty = TextUtils.isEmpty(userRealname);
            if ((dirtyFlags & 10) != 0) {
                if (realnameEmpty) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. This one value later drives both the auth
            // badge and the verify button, so both are hidden when there is no real name.
            if (realnameEmpty) {
                userAuthStatusVisibility = 8;
            } else {
                userAuthStatusVisibility = 0;
            }
        }
        // Mask 12 is tab type (4) or full invalidate (8). The two flags below can never both be
        // true.
        if ((dirtyFlags & 12) != 0) {
            boolean tabTypePrivate = (tabType == 0);
            boolean tabTypePublic = (tabType == 1);
            if ((dirtyFlags & 12) != 0) {
                if (tabTypePrivate) {
                    dirtyFlags |= 0x80L | 0x800L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L | 0x4000L;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (tabTypePublic) {
                    dirtyFlags |= 0x20L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x10L | 0x10000L | 0x40000L;
                }
            }
            // Example for tabType 0: the private tab turns dark_blue and bold and the card layout
            // becomes visible. The public tab stays light_gray and normal, and tabPrivateLayout is
            // hidden.
            privateTextColor = tabTypePrivate ? getColorFromResource(this.tabPrivate, R.color.dark_blue) : getColorFromResource(this.tabPrivate, R.color.light_gray);
            cardVisibility = tabTypePrivate ? 0 : 8;
            privateTextStyle = tabTypePrivate ? "bold" : "normal";
            if (tabTypePublic) {
                publicTextStyle = "bold";
            } else {
                publicTextStyle = "normal";
            }
            // tabPrivateLayout is shown only for tabType 1. It mirrors the card layout, which is
            // shown only for tabType 0.
            if (tabTypePublic) {
                tabPrivateVisibility = 0;
            } else {
                tabPrivateVisibility = 8;
            }
            // getColorFromResource resolves the colour through the tab view's context and returns
            // a colour int ready for setTextColor.
            publicTextColor = tabTypePublic ? getColorFromResource(this.tabPublic, R.color.dark_blue) : getColorFromResource(this.tabPublic, R.color.light_gray);
        }
        // The auth text falls back to the not_auth string whenever the real name is empty.
        // Otherwise it repeats the real name, which also goes to realnameText.
        if ((dirtyFlags & 10) != 0) {
            if (realnameEmpty) {
                realnameAuthStatus = this.authStatusText.getResources().getString(R.string.not_auth);
            } else {
                realnameAuthStatus = userRealname;
            }
        }
        // Mask 9 is listener (1) or full invalidate (8). One listener serves both tabs, all twelve
        // rows, the public-switch label and the toolbar, so its handler tells them apart by the
        // clicked view.
        if ((dirtyFlags & 9) != 0) {
            this.tabPublic.setOnClickListener(clickListener);
            this.tabPrivate.setOnClickListener(clickListener);
            this.rowAccount.setOnClickListener(clickListener);
            this.rowGender.setOnClickListener(clickListener);
            this.rowNickname.setOnClickListener(clickListener);
            this.rowEdu.setOnClickListener(clickListener);
            this.rowIndustry.setOnClickListener(clickListener);
            this.rowProfession.setOnClickListener(clickListener);
            this.rowEarning.setOnClickListener(clickListener);
            this.rowZone.setOnClickListener(clickListener);
            this.rowSignature.setOnClickListener(clickListener);
            this.rowPhone.setOnClickListener(clickListener);
            this.rowIdCard.setOnClickListener(clickListener);
            this.rowRealname.setOnClickListener(clickListener);
            this.publicSwitchLabel.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
        // This uses the same mask as the block that computed these values, so the default 0 and
        // null values are never written to the views.
        if ((dirtyFlags & 12) != 0) {
            this.tabPublic.setTextColor(publicTextColor);
            ViewBindings.setTextStyle(this.tabPublic, publicTextStyle);
            this.tabPrivate.setTextColor(privateTextColor);
            ViewBindings.setTextStyle(this.tabPrivate, privateTextStyle);
            this.tabPrivateLayout.setVisibility(tabPrivateVisibility);
            this.cardLayout.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 10) != 0) {
            // The avatar falls back to default_avatar, which is resolved from the image view's
            // resources on each user pass.
            ViewBindings.loadImage(this.avatarImage, userAvatar, getDrawableFromResource(this.avatarImage, R.drawable.default_avatar), true, false, 0.0F);
            this.authBadge.setVisibility(userAuthStatusVisibility);

            // The phone number fills both phoneLabel and phoneText, so the two always match after
            // a user pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, userPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardText, userIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userPhone);
            this.verifyButton.setVisibility(userAuthStatusVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eduText, userEdu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.earningText, userEarning);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, userIndustryNames);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.professionText, userProfession);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authStatusText, realnameAuthStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realnameText, userRealname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, userGender);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, userSignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zoneText, userZone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is no field change to react to.
        return false;
    }
}
