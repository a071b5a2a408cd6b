/*
 * Binds a Live to a list row with a cover image, a title, a related-brands text and a status icon
 * whose visibility depends on the live's type. setLive stores the live and sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings copies and clears the bits,
 * then updates all four bound views when either bit is set. The invite button, divider and time
 * text are only looked up and exposed to callers; no expression here touches them.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.ShapeButton;

public class LiveItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the mapBindings array:
     * divider to 5, time to 6 and the invite button to 7. These views keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_live_time, 6);
        sViewsWithIds.put(R.id.btn_invite, 7);
    }

    public final ShapeButton inviteButton;
    public final View divider;
    public final ImageView statusIcon;
    private final LinearLayout container;
    private final ImageView listImage;
    private final TextView titleText;
    private final TextView brandText;
    public final TextView timeText;

    private Live live;

    /**
     * Begins with every bit set, and invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public LiveItemBinding(DataBindingComponent bindingComponent, View view) {
        // There are no observables. Only setLive or invalidateAll trigger a refresh.
        super(bindingComponent, view, 0);
        // The array has eight slots. Slots 0 to 4 hold the tagged, bound views, and slots 5 to 7
        // hold the id-only views listed in sViewsWithIds.
        Object[] objects = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.inviteButton = (ShapeButton) objects[7];
        this.divider = (View) objects[5];
        this.statusIcon = (ImageView) objects[2];
        this.statusIcon.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.listImage = (ImageView) objects[1];
        this.listImage.setTag(null);
        this.titleText = (TextView) objects[3];
        this.titleText.setTag(null);
        this.brandText = (TextView) objects[4];
        this.brandText.setTag(null);
        this.timeText = (TextView) objects[6];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 together with setLive's 0x1 forms the 0x3 mask tested in executeBindings().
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
        // Ids other than 33 return false, which tells the caller that this layout has no such
        // variable.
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
            // Copying and clearing under the lock means a setLive during binding is not lost: it
            // sets a new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int liveTypeEqualsProcessingViewVISIBLEViewGONE = 0;
        Live live = this.live;
        String liveListImg = null;
        String liveTitle = null;
        String textViewResourcesGetStringRelatedBra = null;
        String liveBrandNames = null;
        String liveType = null;

        boolean liveTypeEqualsProcessing = false;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null live leaves every value null, so the title is cleared and the status icon is
            // hidden.
            if (live != null) {
                liveListImg = live.getList_img();
                liveTitle = live.getTitle();
                liveBrandNames = live.getBrandNames();
                liveType = live.getType();
            }


            // The status icon is only shown while the live is running
            liveTypeEqualsProcessing = "processing".equals(liveType);


            // The related_brands string is looked up on every bind, and the brand names are
            // appended directly after it. With brand names "A, B", the text is the resource string
            // followed by "A, B".
            textViewResourcesGetStringRelatedBra = this.brandText.getResources().getString(R.string.related_brands)
                    + (liveBrandNames);
            if ((dirtyFlags & 0x3L) != 0) {
                if (liveTypeEqualsProcessing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, type "processing" gives VISIBLE, while "finished" or null gives GONE.
            // Calling equals on the literal avoids any dereference of a null type.
            liveTypeEqualsProcessingViewVISIBLEViewGONE = liveTypeEqualsProcessing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusIcon.setVisibility(liveTypeEqualsProcessingViewVISIBLEViewGONE);
            // The list image is loaded with a null drawable argument.
            ViewBindings.loadImage(this.listImage, liveListImg, (Drawable) null, false, false, 0.0f);
            TextViewBindingAdapter.setText(this.titleText, liveTitle);
            TextViewBindingAdapter.setText(this.brandText, textViewResourcesGetStringRelatedBra);
        }
    }
}
