/*
 * Fills a reminder list row from a RemindClient: date, name, nickname and description texts plus
 * an avatar image. The expanded boolean shows or hides the container view. Both variables are
 * plain values with no observables, so onFieldChange has nothing to handle and changes arrive only
 * through the two setters. Each setter sets a dirty bit and requests a rebind. executeBindings
 * then updates the container for bit 0x2, the row contents for 0x4, and both for the full refresh
 * bit 0x8.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.RemindClient;
import com.elvolio.agent.util.ViewBindings;

/**
 * Binds one RemindClient row. Dirty bits: 0x2 expanded, 0x4 remind, 0x8 full refresh set by
 * invalidateAll.
 */
public class RemindItemBinding extends android.databinding.ViewDataBinding {
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final  SparseIntArray viewsWithIds = null;
    /**
     * Public, like remindDesText and nicknameText; its visibility is rewritten on every pass that
     * has bit 0x2 or 0x8.
     */
    public final LinearLayout container;
    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final ImageView avatarView;
    private final TextView nameText;
    public final TextView remindDesText;
    public final TextView nicknameText;
    /**
     * Defaults to false, so the first pass hides the container if setExpanded has not been called
     * yet.
     */
    private boolean expanded;
    private RemindClient remind;
    /**
     * The constructor's invalidateAll call replaces this with 0x8, so the first pass runs both the
     * expanded and the remind blocks.
     */
    private long dirtyFlags = -1;
    public RemindItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which is why onFieldChange never handles one.
        super(bindingComponent, root, 0);
        // Seven views are gathered by index with index 0 as the root; the indices follow the
        // layout, so nameText is 6 while nicknameText is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.avatarView = (ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.remindDesText = (TextView) bindings[5];
        this.remindDesText.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value for ID 40 is unboxed into setExpanded's boolean, so it must be a non-null
        // Boolean; ID 49 takes a RemindClient or null.
        if (40 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (49 == variableId) {
            setRemind((RemindClient) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpanded(boolean Expanded) {

        this.expanded = Expanded;
        synchronized(this) {
            // Bit 0x2 only matches mask 0xa, so toggling expansion changes the container's
            // visibility without reloading the texts or avatar.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setRemind(RemindClient Remind) {

        this.remind = Remind;
        synchronized(this) {
            // Bit 0x4 only matches mask 0xc, so a new remind rewrites the texts and avatar but
            // leaves the container's visibility alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Expanded = this.expanded;
        String remindDate = null;
        int expandedRemindAdnGoneToVISIBLEViewGONE = 0;
        String remindNickname = null;
        String remindRemindDes = null;
        String remindName = null;
        RemindClient Remind = this.remind;
        String remindAvatar = null;

        // Example: setExpanded(true) alone gives 0x2, so this block yields VISIBLE and both 0xc
        // blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(Expanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            expandedRemindAdnGoneToVISIBLEViewGONE = Expanded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null remind leaves every string null, so the four texts are cleared and the avatar
            // load gets a null string.
            if (Remind != null) {
                remindDate = Remind.getDate();
                remindNickname = Remind.getNickname();
                remindRemindDes = Remind.getRemindDes();
                remindName = Remind.getName();
                remindAvatar = Remind.getAvatar();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.container.setVisibility(expandedRemindAdnGoneToVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, remindDate);
                {
                    // default_avatar_square is passed as the fallback drawable for the avatar.
                    ViewBindings.loadImage(this.avatarView, remindAvatar, getDrawableFromResource(this.avatarView, R.drawable.default_avatar_square), false, true, 0.0f);
                }
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, remindName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.remindDesText, remindRemindDes);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, remindNickname);
        }
    }
}
