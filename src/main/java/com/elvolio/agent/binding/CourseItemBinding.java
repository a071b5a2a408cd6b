/*
 * Binds a Course to a rounded card that shows a cover image and a title. setCourse marks bit 0x2
 * and schedules a rebind. executeBindings then loads the course image into coverImage and sets the
 * title, but only when the course changed or a full rebind is pending.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundRelativeLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Course;
import com.elvolio.agent.util.ViewBindings;

public class CourseItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView coverImage;
    // variables
    private Course course;
    // 0x2: course changed, 0x4: rebind everything
    private long mDirtyFlags = -1;
    private final RoundRelativeLayout cardLayout;
    private final TextView titleView;

    public CourseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled from binding tags: the RoundRelativeLayout root, the cover image
        // and the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.cardLayout = (com.flyco.roundview.RoundRelativeLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0x4 is included in mask 0x6, so the constructor's call makes the first pass load the
     * image and the title.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 16 is accepted, and it is routed to setCourse. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setCourse((Course) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the course, sets bit 0x2 under the lock shared with executeBindings, notifies
     * property 16 and schedules a rebind.
     */
    public void setCourse(Course Course) {
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseImage = null;
        java.lang.String courseTitle = null;
        com.elvolio.agent.pojo.Course course = this.course;

        // A null course leaves the image and title null, so the title is cleared and loadImage
        // receives a null source.
        if ((dirtyFlags & 0x6L) != 0) {


                if (course != null) {
                    // read course.image
                    courseImage = course.getImage();
                    // read course.title
                    courseTitle = course.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Unlike the brand bindings, the last argument here is 0 and both boolean arguments
            // are false. The fallback is still the default_brand drawable.
            ViewBindings.loadImage(this.coverImage, courseImage, getDrawableFromResource(this.coverImage, R.drawable.default_brand), false, false, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseTitle);
        }
    }

    /**
     * No observable fields are tracked, so only setCourse and invalidateAll cause rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
