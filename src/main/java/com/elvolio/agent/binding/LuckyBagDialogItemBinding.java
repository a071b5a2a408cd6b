/*
 * Shows one lucky-bag entry in a dialog list. setLuckyBag stores it, sets dirty bit 1 and requests
 * a rebind. executeBindings reads its getters, builds the validity and threshold texts from string
 * resources, and writes them along with the name, description and quota. An empty or missing logo
 * hides the logo frame. The divider is found by id and exposed untouched.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.util.ViewBindings;

public class LuckyBagDialogItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds only the divider, in slot 8; slots 0 to 7 are reached through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View divider;
    private final ConstraintLayout clRoot;
    private final FrameLayout flLogo;
    private final ImageView ivLogo;
    private LuckyBag mLuckyBag;
    /**
     * Bit 1 is the lucky bag and bit 2 a full rebind; executeBindings acts when either is set
     * (mask 3).
     */
    private long mDirtyFlags = -1;
    private final TextView tvDescription;
    private final TextView tvFull;
    private final TextView tvName;
    private final TextView tvQuota;
    private final TextView tvValidity;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }

    public LuckyBagDialogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[8];
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.flLogo = (FrameLayout) bindings[1];
        this.flLogo.setTag(null);
        this.ivLogo = (ImageView) bindings[2];
        this.ivLogo.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvDescription = (TextView) bindings[4];
        this.tvDescription.setTag(null);
        this.tvValidity = (TextView) bindings[5];
        this.tvValidity.setTag(null);
        this.tvQuota = (TextView) bindings[6];
        this.tvQuota.setTag(null);
        this.tvFull = (TextView) bindings[7];
        this.tvFull.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 34 is accepted; any other id returns false.
        if (34 == variableId) {
            setLuckyBag((LuckyBag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLuckyBag(LuckyBag luckyBag) {
        this.mLuckyBag = luckyBag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int flLogoVisibility = 0;
        String fullTextView = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LuckyBag LuckyBag = this.mLuckyBag;
        String quotaGetter = null;
        String logoGetter = null;
        String fullValueGetter = null;
        String descriptionGetter = null;
        String expiredTimeGetter = null;
        String nameGetter = null;
        String validityTextView = null;
        if ((dirtyFlags & 3) != 0) {
            if (LuckyBag != null) {
                nameGetter = LuckyBag.getName();
                logoGetter = LuckyBag.getLogo();
                fullValueGetter = LuckyBag.getFullValue();
                descriptionGetter = LuckyBag.getDescription();
                expiredTimeGetter = LuckyBag.getExpiredTime();
                quotaGetter = LuckyBag.getQuota();
            }
            // TextUtils.isEmpty is true for null and "", so a null bag or missing logo hides the
            // logo frame.
            boolean logoEmpty = TextUtils.isEmpty(logoGetter);
            String fullTextView2 = this.tvFull.getResources().getString(R.string.full) + fullValueGetter;
            // The validity resource is followed directly by the expiry value; a null value appends
            // the text "null".
            validityTextView = this.tvValidity.getResources().getString(R.string.validity) + expiredTimeGetter;
            if (!(dirtyFlags == 0)) {
                if (logoEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            flLogoVisibility = logoEmpty ? 8 : 0;
            // Example: with full value 100 and quota 10, the text is the full resource, then 100,
            // then the subtract resource, then 10, joined with no added spaces.
            fullTextView = fullTextView2 + this.tvFull.getResources().getString(R.string.subtract) + quotaGetter;
        }
        if ((dirtyFlags & 3) != 0) {
            this.flLogo.setVisibility(flLogoVisibility);
            // The image load runs even when the logo is empty and its frame hidden; the null
            // placeholder, the two false flags and 0.0f are passed as given.
            ViewBindings.loadImage(this.ivLogo, logoGetter, (Drawable) null, false, false, 0.0f);
            TextViewBindingAdapter.setText(this.tvName, nameGetter);
            TextViewBindingAdapter.setText(this.tvDescription, descriptionGetter);
            TextViewBindingAdapter.setText(this.tvValidity, validityTextView);
            // The quota appears on its own here and also at the end of tvFull's text.
            TextViewBindingAdapter.setText(this.tvQuota, quotaGetter);
            TextViewBindingAdapter.setText(this.tvFull, fullTextView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
