/*
 * Fills one client row from a Client: avatar image, name with a gender icon on its right, zone,
 * residue and a last-login line, plus a check icon that follows the client's observable select
 * flag. Setters and the select listener only record dirty bits and request a rebind.
 * executeBindings later copies and clears those bits under the lock and updates just the views the
 * bits cover. A change of the select flag alone touches only the check icon, while a new client or
 * invalidateAll rewrites every view.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Client;

/**
 * Binds one Client to a list row. Dirty bits: 0x1 means the client's select flag changed, 0x4 a
 * new client was set, and 0x8 means everything (set by invalidateAll). Bits from 0x10 upward appear
 * only in the local copy inside executeBindings, where they record which branch was taken.
 */
public class ClientItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView avatar;
    public final TextView lastLoginText;
    public final TextView nameText;
    private final TextView residueText;
    private final ImageView checkIcon;
    public final TextView zoneText;
    private final RelativeLayout container;
    private Client client;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x8 before any
     * binding pass.
     */
    private long dirtyFlags = -1;

    public ClientItemBinding(DataBindingComponent component, View root) {
        // The 1 is the number of observable slots this binding watches; slot 0 holds the client's
        // select flag, registered in executeBindings.
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.residueText = (TextView) bindings[5];
        this.residueText.setTag(null);
        this.checkIcon = (ImageView) bindings[6];
        this.checkIcon.setTag(null);
        this.lastLoginText = (TextView) bindings[4];
        this.lastLoginText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.zoneText = (TextView) bindings[3];
        this.zoneText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all views, even before any client
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending bits are replaced, since 0x8 already reaches
            // every view.
            dirtyFlags = 0x8L;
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
        // 11 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setClient((Client) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClient(Client client) {
        // Only the dirty bits are written under the lock; executeBindings reads whichever client
        // is stored when it runs.
        this.client = client;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSelectChanged(ObservableBoolean Select, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a newly set value with field id 0, so each flip of the
            // flag marks the check icon for rebinding.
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
            // Bits are copied and cleared in one locked step, so a setter that runs during this
            // pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Client client = this.client;
        boolean clientGenderIsZero = false;
        String clientResidue;
        String clientLastLoginText;
        String clientZone;
        String clientGender;
        int checkIconVisibility;
        String clientName;
        String clientAvatar;

        // 0xd is 0x1 | 0x4 | 0x8: a select change, a new client or a full invalidation enters
        // here.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean genderIsZero;
            // 0xc leaves out 0x1, so a select-only change skips reading the client and leaves the
            // text views alone.
            if ((dirtyFlags & 0xcL) != 0) {
                String clientLastLogin;
                if (client != null) {
                    clientLastLogin = client.getLastLogin();
                    clientName = client.getName();
                    clientAvatar = client.getAvatar();
                    clientResidue = client.getResidue();
                    clientZone = client.getZone();
                    clientGender = client.getGender();
                } else {
                    clientLastLogin = null;
                    clientGender = null;
                    clientName = null;
                    clientAvatar = null;
                    clientResidue = null;
                    clientZone = null;
                }
                // The label is the last_login string resource, looked up through the view's
                // resources, followed by the client's last-login value.
                clientLastLoginText = lastLoginText.getResources().getString(R.string.last_login) + clientLastLogin;
                genderIsZero = "0".equals(clientGender);
                if (genderIsZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                clientLastLoginText = null;
                genderIsZero = false;
                clientGender = null;
                clientName = null;
                clientAvatar = null;
                clientResidue = null;
                clientZone = null;
            }
            ObservableBoolean clientSelect;
            if (client != null) {
                clientSelect = client.getSelect();
            } else {
                clientSelect = null;
            }
            // Re-registers slot 0 on each pass with the current client's flag, so after setClient
            // the listener moves to the new client's flag; a null flag leaves nothing watched.
            updateRegistration(0, clientSelect);
            boolean selected;
            if (clientSelect != null) {
                selected = clientSelect.get();
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE: the icon shows only for a true flag and is
            // gone when there is no client or no flag.
            checkIconVisibility = selected ? 0 : 8;
            clientGenderIsZero = genderIsZero;
        } else {
            clientResidue = null;
            clientLastLoginText = null;
            clientZone = null;
            clientGender = null;
            checkIconVisibility = 0;
            clientName = null;
            clientAvatar = null;
        }

        // gender "0" shows the female icon, "1" the male one
        Drawable genderDrawable;
        // 0x40 is raised only when the client was read and its gender is not "0"; gender "1" then
        // gets the male icon, and any other value, such as null or "2", gets no icon.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean clientGenderIsOne = "1".equals(clientGender);
            if (clientGenderIsOne) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (clientGenderIsOne) {
                genderDrawable = getDrawableFromResource(nameText, R.drawable.male);
            } else {
                genderDrawable = null;
            }
        } else {
            genderDrawable = null;
        }
        long clientDirty = dirtyFlags & 0xcL;
        // With client bits set, gender "0" swaps in the female icon; otherwise the male-or-null
        // result above stands. Trace: gender "0" sets 0x80, skips the male lookup and is caught
        // here.
        if (clientDirty != 0) {
            if (clientGenderIsZero) {
                genderDrawable = getDrawableFromResource(nameText, R.drawable.female);
            }
        } else {
            genderDrawable = null;
        }
        // Images and texts are written only when the client or everything changed; a select-only
        // pass leaves them as they are.
        if (clientDirty != 0) {
            com.elvolio.agent.util.ViewBindings.loadImage(this.avatar, clientAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar_square), false, true, avatar.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setText(this.residueText, clientResidue);
            TextViewBindingAdapter.setText(this.lastLoginText, clientLastLoginText);
            TextViewBindingAdapter.setDrawableRight(this.nameText, genderDrawable);
            TextViewBindingAdapter.setText(this.nameText, clientName);
            TextViewBindingAdapter.setText(this.zoneText, clientZone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
        }
    }
}
