/*
 * Shows a column as a row with a cover image, a title, a lecturer line, the newest date and the
 * newest title. setColumn records a dirty bit and requests a rebind. When the column or everything
 * is dirty, executeBindings reads the column once and writes all five views together.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Column;

public class ColumnItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView lecturerText;
    private final RoundTextView newestDateText;
    private final TextView newestTitleText;
    private final ImageView coverImage;
    private final LinearLayout root;
    private final TextView titleText;
    private Column column;
    private long dirtyFlags = -1;

    public ColumnItemBinding(DataBindingComponent component, View root) {
        // No observable slots; the row changes only through setColumn or invalidateAll.
        super(component, root, 0);
        // Six tagged views, with the root at index 0.
        final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.lecturerText = (TextView) bindings[3];
        this.lecturerText.setTag(null);
        this.newestDateText = (RoundTextView) bindings[4];
        this.newestDateText.setTag(null);
        this.newestTitleText = (TextView) bindings[5];
        this.newestTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is everything and 0x2 a new column; 0x6 in executeBindings means either.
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
        // 14 is the only id accepted; others return false.
        if (14 == variableId) {
            setColumn((Column) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColumn(Column column) {
        this.column = column;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String columnNewestDate = null;
        java.lang.String columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC = null;
        java.lang.String columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC0 = null;
        java.lang.String columnNewestTitle = null;
        java.lang.String columnPhoto = null;
        java.lang.String columnTitle = null;
        java.lang.String columnLecturerAppellation = null;
        java.lang.String columnLecturerName = null;
        // Read once into a local, so the whole pass uses one column.
        Column column = this.column;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null column the title, dates, newest title and photo stay null, and the views
            // are still written with them.
            if (column != null) {
                columnNewestDate = column.getNewestDate();
                columnNewestTitle = column.getNewest_title();
                columnPhoto = column.getPhoto();
                columnTitle = column.getTitle();
                columnLecturerName = column.getLecturer_name();
                columnLecturerAppellation = column.getLecturer_appellation();
            }

            // lecturer name and appellation, separated by two spaces
            columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC = columnLecturerName + "  ";
            // Example: name "Ann" and appellation "Lecturer" give "Ann  Lecturer".
            columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC0 = columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC + columnLecturerAppellation;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the default square avatar drawable and the x10 dimension, where the client
            // rows pass x5.
            com.elvolio.agent.util.ViewBindings.loadImage(this.coverImage, columnPhoto, getDrawableFromResource(this.coverImage, R.drawable.default_avatar_square), false, true, coverImage.getResources().getDimension(R.dimen.x10));
            TextViewBindingAdapter.setText(this.titleText, columnTitle);
            TextViewBindingAdapter.setText(this.lecturerText, columnLecturerJavaLangStringJavaLangObjectNullColumnLecturerC0);
            // RoundTextView is a TextView subclass, so the plain TextView adapter sets its text.
            TextViewBindingAdapter.setText(this.newestDateText, columnNewestDate);
            TextViewBindingAdapter.setText(this.newestTitleText, columnNewestTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }
}
