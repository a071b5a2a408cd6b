/*
 * Fills a client list row from four inputs: the Client, an observable selected flag, an editable
 * switch and a view mode. Each setter records its own dirty bit and requests a rebind, and the
 * selected flag also reports its later flips through slot 0. executeBindings copies and clears the
 * bits under the lock and works out which views each change reaches. It then writes only the
 * affected groups: the edit-mode visibilities, the client's texts and images, and the text of the
 * pinyin column.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Client;

/**
 * Dirty bits: 0x1 selected flag, 0x4 view mode, 0x8 editable switch, 0x10 client and 0x20
 * everything (from invalidateAll). Higher bits appear only in the local copy inside
 * executeBindings and record the branches taken, such as 0x80000 and 0x40000 for a zero or
 * non-zero view mode.
 */
public class ClientListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View leftDivider;
    private final TextView cityText;
    private final ImageView avatar;
    private final View brandIcon;
    private final View rightDivider;
    public final TextView lastLoginText;
    private final TextView nicknameText;
    private final TextView pinyinText;
    private final LinearLayout root;
    private final View bottomDivider;
    private final TextView relationText;
    private int viewMode;
    private boolean isEditable;
    private Client client;
    private ObservableBoolean selected;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    public ClientListItemBinding(DataBindingComponent component, View root) {
        // One observable slot, used for the selected flag.
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 11, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.leftDivider = (View) bindings[1];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[10];
        this.rightDivider.setTag(null);
        this.pinyinText = (TextView) bindings[2];
        this.pinyinText.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        this.brandIcon = (View) bindings[4];
        this.brandIcon.setTag(null);
        this.avatar = (ImageView) bindings[5];
        this.avatar.setTag(null);
        this.nicknameText = (TextView) bindings[6];
        this.nicknameText.setTag(null);
        this.cityText = (TextView) bindings[7];
        this.cityText.setTag(null);
        this.relationText = (TextView) bindings[9];
        this.relationText.setTag(null);
        this.lastLoginText = (TextView) bindings[8];
        this.lastLoginText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, since 0x20 falls inside every mask that executeBindings
            // tests.
            dirtyFlags = 0x20L;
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
        // Ids 39, 22, 40 and 11 map to selected, view mode, editable and client; unknown ids
        // return false.
        if (39 == variableId) {
            setSelected((ObservableBoolean) variable);
        }
        else if (22 == variableId) {
            setViewMode((Integer) variable);
        }
        else if (40 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (11 == variableId) {
            setClient((Client) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(ObservableBoolean selected) {
        // Registering first moves slot 0's listener from any previous flag to this one, or to none
        // when it is null, so later set calls on the flag arrive through onFieldChange.
        updateRegistration(0, selected);
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setClient(Client client) {
        this.client = client;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what ObservableBoolean reports when its value is set; it raises the
            // same bit as setSelected.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock lets a setter that runs mid-pass leave fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean selected = this.selected;
        int viewMode = this.viewMode;
        boolean isEditable = this.isEditable;
        Client client = this.client;

        // view mode 0 shows the pinyin initial, any other mode the brand name
        boolean viewModeIsZero;
        // 0x34 is view mode, client or everything; the client is included because the pinyin or
        // brand text below comes from it.
        if ((dirtyFlags & 0x34L) != 0) {
            viewModeIsZero = viewMode == 0;
            if (viewModeIsZero) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        } else {
            viewModeIsZero = false;
        }
        // 0x29 is selected, editable or everything; 0x20000 marks editable, which lets the
        // selected flag be read below, and 0x10000 marks not editable.
        if ((dirtyFlags & 0x29L) != 0) {
            if (isEditable) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }

        String clientCity;
        String clientGender;
        SpannableStringBuilder clientNicknameSp;
        String clientAvatar;
        String clientLastLoginText;
        String clientRelationText;
        boolean clientGenderIsZero;
        int rightDividerVisibility;
        // 0x30 is client or everything; a null client yields null texts, no group-last mark and a
        // gender that matches neither "0" nor "1".
        if ((dirtyFlags & 0x30L) != 0) {
            String clientLastLogin;
            boolean clientIsGroupLast;
            if (client != null) {
                clientLastLogin = client.getLastLogin();
                clientCity = client.getCity();
                clientNicknameSp = client.getNicknameSp();
                clientAvatar = client.getAvatar();
                clientGender = client.getGender();
                clientRelationText = client.getRelationText();
                clientIsGroupLast = client.isGroupLast();
            } else {
                clientGender = null;
                clientLastLogin = null;
                clientCity = null;
                clientNicknameSp = null;
                clientAvatar = null;
                clientRelationText = null;
                clientIsGroupLast = false;
            }
            if (clientIsGroupLast) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            clientLastLoginText = lastLoginText.getResources().getString(R.string.last_login) + clientLastLogin;
            clientGenderIsZero = "0".equals(clientGender);
            // The right divider is VISIBLE (0) only for the last client of a group and GONE (8)
            // otherwise.
            rightDividerVisibility = clientIsGroupLast ? 0 : 8;
            if (clientGenderIsZero) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            clientCity = null;
            clientGender = null;
            clientNicknameSp = null;
            clientAvatar = null;
            clientLastLoginText = null;
            clientRelationText = null;
            clientGenderIsZero = false;
            rightDividerVisibility = 0;
        }

        // gender "0" shows the female icon, "1" the male one
        Drawable maleDrawable;
        // 0x4000 means gender is not "0"; only "1" then loads the male icon.
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean clientGenderIsOne = "1".equals(clientGender);
            if (clientGenderIsOne) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (clientGenderIsOne) {
                maleDrawable = getDrawableFromResource(nicknameText, R.drawable.male);
            } else {
                maleDrawable = null;
            }
        } else {
            maleDrawable = null;
        }

        boolean selectedChecked;
        // The flag is read only in editable mode; when not editable, or with no flag object, the
        // row counts as unselected.
        if ((dirtyFlags & 0x20000L) != 0 && selected != null) {
            selectedChecked = selected.get();
        } else {
            selectedChecked = false;
        }

        int brandIconVisibility = 0;
        String clientPinyinInitial = null;
        SpannableStringBuilder clientBrandNameSp = null;
        // 0xc0000 is raised only in the view-mode branch, so a change of just the selected flag or
        // the editable switch skips this lookup. The brand name is read only for a non-zero mode
        // and the pinyin only for mode 0.
        if ((dirtyFlags & 0xc0000L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0 && client != null) {
                clientBrandNameSp = client.getBrandNameSp();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                String clientPinyin;
                if (client != null) {
                    clientPinyin = client.getPinyin();
                } else {
                    clientPinyin = null;
                }
                if (clientPinyin != null) {
                    // Keeps the first character, so pinyin "abc" gives "a"; a null pinyin leaves
                    // the initial null.
                    clientPinyinInitial = clientPinyin.substring(0, 1);
                }
            }
        }
        // Gender "0" picks the female icon, otherwise the male-or-null result above; no icon is
        // computed unless client bits are set.
        Drawable genderDrawable = (dirtyFlags & 0x30L) != 0
                ? (clientGenderIsZero ? getDrawableFromResource(nicknameText, R.drawable.female) : maleDrawable)
                : null;

        // the dividers and pinyin row show only while editable and selected
        int editVisibility;
        if ((dirtyFlags & 0x29L) != 0) {
            // The brand icon is the inverse of the edit views: gone while editable and selected,
            // shown in every other case, because not being editable counts as unselected.
            if (!isEditable) {
                selectedChecked = false;
            }
            if (selectedChecked) {
                dirtyFlags |= 0x200L | 0x800L;
            } else {
                dirtyFlags |= 0x100L | 0x400L;
            }
            brandIconVisibility = selectedChecked ? 8 : 0;
            editVisibility = selectedChecked ? 0 : 8;
        } else {
            editVisibility = 0;
        }
        long pinyinDirty = dirtyFlags & 0x34L;
        // With a null client both candidates are null, so the pinyin view receives null content.
        CharSequence pinyinContent = pinyinDirty != 0 ? (viewModeIsZero ? clientPinyinInitial : clientBrandNameSp) : null;

        // Each view group is written only under its own bits, so a pass caused by one input leaves
        // the other groups untouched.
        if ((dirtyFlags & 0x29L) != 0) {
            this.leftDivider.setVisibility(editVisibility);
            this.pinyinText.setVisibility(editVisibility);
            this.bottomDivider.setVisibility(editVisibility);
            this.brandIcon.setVisibility(brandIconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rightDivider.setVisibility(rightDividerVisibility);
            com.elvolio.agent.util.ViewBindings.loadImage(this.avatar, clientAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar_square), false, true, avatar.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setDrawableRight(this.nicknameText, genderDrawable);
            com.elvolio.agent.util.ViewBindings.setTextContent(this.nicknameText, clientNicknameSp);
            TextViewBindingAdapter.setText(this.cityText, clientCity);
            TextViewBindingAdapter.setText(this.relationText, clientRelationText);
            TextViewBindingAdapter.setText(this.lastLoginText, clientLastLoginText);
        }
        if (pinyinDirty != 0) {
            com.elvolio.agent.util.ViewBindings.setTextContent(this.pinyinText, pinyinContent);
        }
    }
}
