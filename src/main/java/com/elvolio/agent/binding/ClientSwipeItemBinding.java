/*
 * Fills a swipeable client row from a Client: avatar, name with gender icon, zone, relation, last
 * login, residue and a remark line. The residue and remark views are hidden or shown depending on
 * whether the client has that data. setClient marks the client dirty and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and, when the client or
 * everything is dirty, rewrites all views at once. No observable fields are watched, so the row
 * changes only when a client is set or the binding is invalidated.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.widget.SwipeItemLayout;

public class ClientSwipeItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by their id instead of a binding tag; index 10 is the remark
     * view, picked up as remarkInput.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remark, 10);
    }

    public final ImageView avatar;
    private final SwipeItemLayout swipeLayout;
    private final TextView relationText;
    public final TextView lastLoginText;
    private final LinearLayout remarkContainer;
    public final TextView residueText;
    public final TextView zoneText;
    private final View remarkDivider;
    private final TextView remarkText;
    public final TextView nameText;
    public final TextView remarkInput;
    private Client client;
    private long dirtyFlags = -1;

    public ClientSwipeItemBinding(DataBindingComponent component, View root) {
        // 0 observable slots: nothing is watched, so onFieldChange returns false.
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.swipeLayout = (SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.relationText = (TextView) bindings[5];
        this.relationText.setTag(null);
        this.remarkContainer = (LinearLayout) bindings[6];
        this.remarkContainer.setTag(null);
        this.remarkText = (TextView) bindings[8];
        this.remarkText.setTag(null);
        this.remarkDivider = (View) bindings[9];
        this.remarkDivider.setTag(null);
        // Unlike the tagged views, this one is located by id and gets no value from the binding,
        // so its tag is not cleared.
        this.remarkInput = (TextView) bindings[10];
        this.lastLoginText = (TextView) bindings[4];
        this.lastLoginText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.residueText = (TextView) bindings[7];
        this.residueText.setTag(null);
        this.zoneText = (TextView) bindings[3];
        this.zoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is everything and 0x2 a new client; bits from 0x8 upward appear only in the
            // local copy inside executeBindings.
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
        // 11 is the only id accepted; any other returns false.
        if (11 == variableId) {
            setClient((Client) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClient(Client client) {
        this.client = client;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The client is read once into a local, so the whole pass works from one object.
        Client client = this.client;
        String clientName;
        String clientRemarkText;
        String clientLastLoginText;
        String clientResidue;
        String clientZone;
        String clientRelationText;
        String clientGender;
        String clientAvatar;
        int residueVisibility;
        boolean residueEmpty;
        int remarkVisibility;
        boolean clientGenderIsZero;
        boolean remarkEmpty;

        // 0x6 is client or everything; without either bit nothing below writes to a view.
        if ((dirtyFlags & 0x6L) != 0) {
            String clientLastLogin;
            String clientRemark;
            if (client != null) {
                clientLastLogin = client.getLastLogin();
                clientName = client.getName();
                clientAvatar = client.getAvatar();
                clientResidue = client.getResidue();
                clientZone = client.getZone();
                clientGender = client.getGender();
                clientRelationText = client.getRelationText();
                clientRemark = client.getRemark();
            } else {
                clientResidue = null;
                clientLastLogin = null;
                clientGender = null;
                clientRemark = null;
                clientName = null;
                clientAvatar = null;
                clientZone = null;
                clientRelationText = null;
            }
            clientLastLoginText = lastLoginText.getResources().getString(R.string.last_login) + clientLastLogin;
            // TextUtils.isEmpty treats null and "" alike, so a missing residue or remark hides its
            // view the same way an empty one does.
            residueEmpty = TextUtils.isEmpty(clientResidue);
            clientGenderIsZero = "0".equals(clientGender);
            // A null remark still produces a label here, but the remark view is then hidden by
            // remarkVisibility below.
            clientRemarkText = remarkText.getResources().getString(R.string.client_remark) + clientRemark;
            remarkEmpty = TextUtils.isEmpty(clientRemark);
            if (residueEmpty) {
                dirtyFlags |= 0x100L | 0x4000L;
            } else {
                dirtyFlags |= 0x80L | 0x2000L;
            }
            if (clientGenderIsZero) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (remarkEmpty) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // 8 is View.GONE and 0 View.VISIBLE.
            remarkVisibility = remarkEmpty ? 8 : 0;
            residueVisibility = residueEmpty ? 8 : 0;
        } else {
            clientName = null;
            clientRemarkText = null;
            clientLastLoginText = null;
            clientResidue = null;
            clientZone = null;
            clientRelationText = null;
            clientGender = null;
            clientAvatar = null;
            residueVisibility = 0;
            residueEmpty = false;
            remarkVisibility = 0;
            clientGenderIsZero = false;
            remarkEmpty = false;
        }

        // gender "0" shows the female icon, "1" the male one
        Drawable maleDrawable;
        // 0x200 means gender is not "0"; only "1" then loads the male icon, so null or any other
        // value gives no icon.
        if ((dirtyFlags & 0x200L) != 0) {
            boolean clientGenderIsOne = "1".equals(clientGender);
            if (clientGenderIsOne) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (clientGenderIsOne) {
                maleDrawable = getDrawableFromResource(nameText, R.drawable.male);
            } else {
                maleDrawable = null;
            }
        } else {
            maleDrawable = null;
        }

        // with neither residue nor remark the remark row is hidden and the divider shown
        int remarkDividerVisibility;
        int remarkContainerVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // Trace: residue "" and remark "x" make this false, so the container and remark text
            // show (0) while the residue text and divider are gone (8). Residue and remark both
            // null make it true, hiding the container and showing the divider.
            boolean residueAndRemarkEmpty = residueEmpty && remarkEmpty;
            if (residueAndRemarkEmpty) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            remarkContainerVisibility = residueAndRemarkEmpty ? 8 : 0;
            remarkDividerVisibility = residueAndRemarkEmpty ? 0 : 8;
        } else {
            remarkDividerVisibility = 0;
            remarkContainerVisibility = 0;
        }

        long clientDirty = dirtyFlags & 0x6L;
        // Gender "0" takes the female icon; otherwise the male-or-null result above is used.
        Drawable genderDrawable = clientDirty != 0
                ? (clientGenderIsZero ? getDrawableFromResource(nameText, R.drawable.female) : maleDrawable)
                : null;
        // All views are written as one group, since a new client and invalidateAll are the only
        // triggers.
        if (clientDirty != 0) {
            com.elvolio.agent.util.ViewBindings.loadImage(this.avatar, clientAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar_square), false, true, avatar.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setText(this.relationText, clientRelationText);
            this.remarkContainer.setVisibility(remarkContainerVisibility);
            TextViewBindingAdapter.setText(this.remarkText, clientRemarkText);
            this.remarkText.setVisibility(remarkVisibility);
            this.remarkDivider.setVisibility(remarkDividerVisibility);
            TextViewBindingAdapter.setText(this.lastLoginText, clientLastLoginText);
            TextViewBindingAdapter.setDrawableRight(this.nameText, genderDrawable);
            TextViewBindingAdapter.setText(this.nameText, clientName);
            TextViewBindingAdapter.setText(this.residueText, clientResidue);
            this.residueText.setVisibility(residueVisibility);
            TextViewBindingAdapter.setText(this.zoneText, clientZone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no change to handle.
        return false;
    }
}
