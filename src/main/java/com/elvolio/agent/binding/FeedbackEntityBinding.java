/*
 * Binds one marketing feedback entry to a row with text views, an avatar image and an action area.
 * setEntity and setShowAction each store the new value, set a dirty bit and ask for a rebind.
 * executeBindings later copies and clears the dirty bits under the lock and updates only the views
 * whose inputs changed. The entity drives the date, avatar, zone, brand and nickname views, while
 * showAction drives only the action layout's visibility. invalidateAll, called at the end of the
 * constructor, sets the bit that both masks share, so the first pass fills every bound view.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.MarketingFeedback;
import com.elvolio.agent.util.ViewBindings;

public class FeedbackEntityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the array that
     * mapBindings returns. tv_des lands in slot 7, which is why descriptionText is read from there
     * and keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_des, 7);
    }

    private final LinearLayout container;
    private final TextView dateText;
    private final ImageView avatar;
    private final TextView zoneText;
    private final TextView brandText;
    public final TextView descriptionText;
    public final TextView nicknameText;

    private MarketingFeedback.Entity entity;

    private boolean showAction;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * The bits are 0x2 for entity, 0x4 for showAction and 0x8 for all.
     */
    private long dirtyFlags = -1L;

    public final LinearLayout actionLayout;

    public FeedbackEntityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The array has 8 slots. Slots 0 to 6 hold views that carry binding tags, and those tags
        // are cleared right after lookup below.
        Object[] objects = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.actionLayout = (LinearLayout) objects[1];
        this.actionLayout.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.dateText = (TextView) objects[2];
        this.dateText.setTag(null);
        this.avatar = (ImageView) objects[3];
        this.avatar.setTag(null);
        this.zoneText = (TextView) objects[5];
        this.zoneText.setTag(null);
        this.brandText = (TextView) objects[6];
        this.brandText.setTag(null);
        this.descriptionText = (TextView) objects[7];
        this.nicknameText = (TextView) objects[4];
        this.nicknameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here instead of OR-ing drops any other pending bits, but 0x8 is in both
            // the 0xa and 0xc masks, so every view is rebound anyway.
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
        // An id that matches neither branch returns false, so the caller knows this layout has no
        // such variable. The value for id 40 must be a non-null Boolean, because it is unboxed for
        // setShowAction.
        if (35 == variableId) {
            setEntity((MarketingFeedback.Entity) variable);
        }
        else if (40 == variableId) {
            setShowAction((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(MarketingFeedback.Entity entity) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means that a setter called while the views
            // are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String entityZone = null;
        String entityZoneTrim = null;
        String zoneLabel = null;
        boolean entityZoneIsEmpty = false;
        String avatarString = null;
        MarketingFeedback.Entity entity = this.entity;
        String entityDate = null;
        String entityBrand = null;

        boolean showAction = this.showAction;
        int zoneViewVISIBLEViewGONE = 0;
        String nicknameString = null;
        int actionLayoutViewVISIBLEViewGONE = 0;

        // 0xa is entity (0x2) or all (0x8). After only setShowAction the flags are 0x4, so this
        // block and the text updates below are skipped, and the entity views keep their content.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null entity leaves every string null, which clears the texts and hides the zone.
            if (entity != null) {
                avatarString = entity.getAvatar();
                entityZone = entity.getZone();
                entityBrand = entity.getBrand();
                entityDate = entity.getDate();
                nicknameString = entity.getNickname();
            }


            // The label is built before the null check, so a null zone yields "(null)", but the
            // test below hides the view in that case. A zone of "North" gives "(North)".
            zoneLabel = ("(") + (entityZone) + (")");
            if (entityZone != null) {
                entityZoneTrim = entityZone.trim();
            }


            // The zone is hidden when it is missing or blank
            entityZoneIsEmpty = TextUtils.isEmpty(entityZoneTrim);
            if ((dirtyFlags & 0xaL) != 0) {
                if (entityZoneIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, a zone of "  " trims to "", so the zone text is GONE, while "North"
            // keeps it VISIBLE.
            zoneViewVISIBLEViewGONE = entityZoneIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                if (showAction) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // showAction starts as false, so the action layout stays GONE until
            // setShowAction(true) is called.
            actionLayoutViewVISIBLEViewGONE = showAction ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionLayout.setVisibility(actionLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, entityDate);
            // Whenever the entity changes, the avatar is reloaded with the entity's avatar string,
            // passing the default_avatar_square drawable as the third argument.
            ViewBindings.loadImage(this.avatar, avatarString, getDrawableFromResource(this.avatar, R.drawable.default_avatar_square), false, true, 0.0f);
            TextViewBindingAdapter.setText(this.zoneText, zoneLabel);
            this.zoneText.setVisibility(zoneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.brandText, entityBrand);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameString);
        }
    }
}
