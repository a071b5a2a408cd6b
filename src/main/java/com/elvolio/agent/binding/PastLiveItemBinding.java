/*
 * Binds a past Live to a row with a title and a related-brands line. setLive sets bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings copies and clears the bits
 * under the lock and, when either bit is set, reads the title and brand names and sets both texts.
 * The divider, time text and label text are found by id and exposed, with no binding here.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Live;

public class PastLiveItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to their slots: tv_past_title to 3 (exposed as labelText), divider to
     * 4 and tv_live_time to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_past_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_live_time, 5);
    }

    public final View divider;
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView brandText;
    public final TextView timeText;
    public final TextView labelText;

    private Live live;

    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public PastLiveItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The array has six slots; slots 0 to 2 hold the tagged views that are bound below.
        Object[] objects = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.divider = (View) objects[4];
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        this.brandText = (TextView) objects[2];
        this.brandText.setTag(null);
        this.timeText = (TextView) objects[5];
        this.labelText = (TextView) objects[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 together with setLive's 0x1 forms the 0x3 mask tested in executeBindings().
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell that this layout does not declare
        // that variable.
        if (33 == variableId) {
            setLive((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLive(Live live) {
        this.live = live;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock as the copy means a setLive that arrives mid-binding
            // gets its own pass.
            this.dirtyFlags = 0;
        }

        Live live = this.live;
        String liveTitle = null;
        String textViewResourcesGetStringRelatedBra = null;
        String liveBrandNames = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null live leaves the title null, which clears titleText.
            if (live != null) {
                liveTitle = live.getTitle();
                liveBrandNames = live.getBrandNames();
            }


            // The string is read on every bind from brandText's resources, so it follows the
            // current configuration's related_brands string.
            textViewResourcesGetStringRelatedBra = this.brandText.getResources().getString(R.string.related_brands)
                    + (liveBrandNames);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, liveTitle);
            TextViewBindingAdapter.setText(this.brandText, textViewResourcesGetStringRelatedBra);
        }
    }
}
