/*
 * Binds a Lesson to a list row with a cover image and two text views. setLesson stores the lesson
 * and sets bit 0x2, invalidateAll sets 0x4, and each of them schedules a rebind. executeBindings
 * then copies and clears the bits under the lock. When any bit of the 0x6 mask is set, it pushes
 * the lesson's image, view and subject into the views. The layout lookup happens once, in the
 * constructor.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Lesson;
import com.elvolio.agent.util.ViewBindings;

public class LessonItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout carries a binding tag, so none is looked up by plain
     * id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView coverImage;
    private final TextView viewText;
    private final TextView subjectText;

    private Lesson lesson;

    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x4.
     */
    private long dirtyFlags = -1L;

    public LessonItemBinding(DataBindingComponent bindingComponent, View view) {
        // There are no observables, which matches onFieldChange always returning false. Only
        // setLesson or invalidateAll trigger a refresh.
        super(bindingComponent, view, 0);
        // The array has four slots: the root container in slot 0, then the cover image, the view
        // text and the subject text.
        Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.coverImage = (ImageView) objects[1];
        this.coverImage.setTag(null);
        this.viewText = (TextView) objects[2];
        this.viewText.setTag(null);
        this.subjectText = (TextView) objects[3];
        this.subjectText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 together with setLesson's 0x2 makes up the 0x6 mask tested in executeBindings().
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
        // Any id other than 30 returns false, so the caller can tell that this layout has no such
        // variable.
        if (30 == variableId) {
            setLesson((Lesson) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Taking and clearing the bits in one locked step lets a setLesson that arrives during
            // binding schedule its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String lessonSubject = null;
        String lessonImage = null;
        String viewGetLessonView = null;
        Lesson lesson = this.lesson;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null lesson leaves all three strings null, which clears both texts and passes a
            // null image string to loadImage.
            if (lesson != null) {
                lessonSubject = lesson.getSubject();
                lessonImage = lesson.getImage();
                viewGetLessonView = lesson.getView();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The x5 dimension is read from resources on every bind and passed as the last
            // argument to loadImage. The default_brand drawable goes in as the third argument.
            ViewBindings.loadImage(this.coverImage, lessonImage, getDrawableFromResource(this.coverImage, R.drawable.default_brand),
                    false, true, this.coverImage.getResources().getDimension(R.dimen.x5));
            TextViewBindingAdapter.setText(this.viewText, viewGetLessonView);
            TextViewBindingAdapter.setText(this.subjectText, lessonSubject);
        }
    }
}
