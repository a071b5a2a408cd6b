/*
 * Shows one recommended item as a title with a type icon to the right of the text. Video items get
 * a video icon, audio items an audio icon, and everything else a news icon. setCollegeRecommend
 * records a dirty bit and requests a rebind. executeBindings then reads the item, chooses the icon
 * and writes the title and icon together.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.CollegeRecommend;

public class CollegeRecommendItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView titleText;
    private CollegeRecommend collegeRecommend;
    private long dirtyFlags = -1;

    public CollegeRecommendItemBinding(DataBindingComponent component, View root) {
        // No observable slots, so onFieldChange has nothing to handle.
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is everything and 0x2 a new item; 0x8 to 0x40 appear only inside executeBindings
            // as branch marks.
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
        // 47 is the only id accepted; others return false.
        if (47 == variableId) {
            setCollegeRecommend((CollegeRecommend) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCollegeRecommend(CollegeRecommend collegeRecommend) {
        this.collegeRecommend = collegeRecommend;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String collegeRecommendTitle = null;
        boolean collegeRecommendVideo = false;
        android.graphics.drawable.Drawable collegeRecommendVideoContextGetDrawableR = null;
        android.graphics.drawable.Drawable resourcesGetDrawableR$drawableContextGetDrawableR$drawable = null;
        boolean collegeRecommendAudio = false;
        // Read once into a local, so the whole pass uses one item.
        CollegeRecommend collegeRecommend = this.collegeRecommend;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null item keeps the title null and both flags false, so it takes the non-video
            // path and ends with the news icon.
            if (collegeRecommend != null) {
                collegeRecommendTitle = collegeRecommend.getTitle();
                collegeRecommendVideo = collegeRecommend.isVideo();
            }
            // 0x10 marks a video and 0x8 a non-video; only 0x8 leads to the audio check.
            if (collegeRecommendVideo) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // the audio/news icon is only needed when the item is not a video
        if ((dirtyFlags & 0x8L) != 0) {

            if (collegeRecommend != null) {
                collegeRecommendAudio = collegeRecommend.isAudio();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (collegeRecommendAudio) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (collegeRecommendAudio) {
                resourcesGetDrawableR$drawableContextGetDrawableR$drawable = getDrawableFromResource(titleText, R.drawable.icon_audio);
            } else {
                resourcesGetDrawableR$drawableContextGetDrawableR$drawable = getDrawableFromResource(titleText, R.drawable.icon_news);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Video wins over audio: an item with both flags true gets the video icon, because the
            // audio check ran only for non-video items.
            if (collegeRecommendVideo) {
                collegeRecommendVideoContextGetDrawableR = getDrawableFromResource(titleText, R.drawable.icon_video);
            } else {
                collegeRecommendVideoContextGetDrawableR = resourcesGetDrawableR$drawableContextGetDrawableR$drawable;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Icon and title are written together whenever the item or everything changed.
            TextViewBindingAdapter.setDrawableRight(this.titleText, collegeRecommendVideoContextGetDrawableR);
            TextViewBindingAdapter.setText(this.titleText, collegeRecommendTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this reports no change.
        return false;
    }
}
