/*
 * Fills a course list item from two variables, a course and a studied flag. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings rebuilds the course texts
 * and cover image only when the course or a full rebind is pending. It recomputes the short
 * description's visibility only when the studied flag or a full rebind is pending, so changing one
 * variable leaves the other group of views alone. The study status text is formatted through the
 * already_study string resource.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Course;
import com.elvolio.agent.util.ViewBindings;

public class CourseListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivCover;
    private Course mCourse;
    /**
     * Bit 2 is the course, bit 4 the studied flag and bit 8 a full rebind; the constructor's
     * invalidateAll replaces the initial all-ones value with 8.
     */
    private long mDirtyFlags = -1;
    private boolean mStudied;
    private final RelativeLayout rlRoot;
    private final TextView tvDes;
    private final TextView tvDescription;
    private final TextView tvStudyStatus;
    private final TextView tvTitle;

    public CourseListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvStudyStatus = (TextView) bindings[3];
        this.tvStudyStatus.setTag(null);
        this.tvDes = (TextView) bindings[4];
        this.tvDes.setTag(null);
        this.tvDescription = (TextView) bindings[5];
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
        if (16 == variableId) {
            setCourse((Course) variable);
        }
        else if (29 == variableId) {
            // Variable id 29 must carry a non-null Boolean because it is unboxed into setStudied's
            // boolean parameter; id 16 carries the course, and any other id returns false.
            setStudied((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(Course Course) {
        this.mCourse = Course;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setStudied(boolean studied) {
        this.mStudied = studied;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Course course = this.mCourse;
        boolean studied = this.mStudied;
        String descGetter = null;
        String imageGetter = null;
        String durationGetter = null;
        String statusGetter = null;
        String titleGetter = null;
        String statusTextView = null;
        int descVisibility = 0;
        // Mask 10 is course or full rebind: after setCourse the flags are 2 and 2 & 10 = 2, while
        // after setStudied alone they are 4 and 4 & 10 = 0.
        if ((dirtyFlags & 10) != 0) {
            if (course != null) {
                imageGetter = course.getImage();
                durationGetter = course.getDes();
                descGetter = course.getDescription();
                statusGetter = course.getStudyStatus();
                titleGetter = course.getTitle();
            }
            // The resource string is the format pattern and the study status its single argument;
            // with a null course that argument is null.
            str = this.tvStudyStatus.getResources().getString(R.string.already_study);
            statusTextView = String.format(str, new Object[]{statusGetter});
        }
        // Mask 12 is studied or full rebind: flags 4 give 4 & 12 = 4, flags 2 give 0.
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (studied) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // The short description is hidden once the course has been studied.
            if (studied) {
                // 8 is View.GONE; descVisibility otherwise stays 0 (View.VISIBLE), so setting
                // studied back to false shows tvDes again on the next pass.
                descVisibility = 8;
            }
        }
        if ((dirtyFlags & 10) != 0) {
            // Passes the image url, no placeholder drawable and the x5 dimension read from the
            // cover's resources; the two boolean arguments are forwarded as given.
            ViewBindings.loadImage(this.ivCover, imageGetter, (Drawable) null, false, true, this.ivCover.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setText(this.tvTitle, titleGetter);
            TextViewBindingAdapter.setText(this.tvStudyStatus, statusTextView);
            TextViewBindingAdapter.setText(this.tvDes, durationGetter);
            TextViewBindingAdapter.setText(this.tvDescription, descGetter);
        }
        if ((dirtyFlags & 12) != 0) {
            // Written only under mask 12, so a course change alone keeps whatever visibility the
            // last studied value produced.
            this.tvDes.setVisibility(descVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
