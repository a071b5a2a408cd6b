/*
 * Gives a web sharing screen typed handles to a toolbar frame, an icon, six text views, a progress
 * bar and several containers, among them lyWebview, lyNetError and shareMengceng. The constructor
 * maps fifteen slots, fourteen of them through sViewsWithIds, and casts each into a public field.
 * The dirty-flag cycle still runs, with invalidateAll() setting 2 and executeBindings() clearing
 * it. Callers set all content and visibility on the fields directly.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvolio.agent.R;

/**
 * Binding over fifteen view slots with no bound variables, so executeBindings() only consumes the dirty flags
 * and pushes nothing to the views.
 */
public class WebShareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivShare;
    public final LinearLayout llLeft;
    public final LinearLayout lyNetError;
    public final LinearLayout lyWebview;
    public final LinearLayout shareMengceng;
    public final FrameLayout toolbar;
    public final TextView tvBrand;
    public final TextView tvData;
    public final TextView tvDetail;
    public final TextView tvLesson;
    public final TextView tvStudyingDetail;
    public final TextView tvVideo;
    public final TextView txtLoadAgain;
    public final ProgressBar webProgress;
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices here must match the casts in the constructor, for example webprogress at 10
        // to the ProgressBar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.tv_brand, 4);
        sViewsWithIds.put(R.id.tv_studying_detail, 5);
        sViewsWithIds.put(R.id.tv_data, 6);
        sViewsWithIds.put(R.id.tv_lesson, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.tv_video, 9);
        sViewsWithIds.put(R.id.webprogress, 10);
        sViewsWithIds.put(R.id.ly_webview, 11);
        sViewsWithIds.put(R.id.ly_net_error, 12);
        sViewsWithIds.put(R.id.txt_loadagain, 13);
        sViewsWithIds.put(R.id.share_mengceng, 14);
    }

    public WebShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Placeholder only; invalidateAll() at the end of the constructor overwrites it with 2.
        mDirtyFlags = -1L;
        // Slot 0, the root, has no id entry and is the only view whose tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivShare = (ImageView) bindings[3];
        this.llLeft = (LinearLayout) bindings[2];
        this.lyNetError = (LinearLayout) bindings[12];
        this.lyWebview = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareMengceng = (LinearLayout) bindings[14];
        // Slot 1 is cast to FrameLayout, so the view at this id must be a FrameLayout or a
        // subclass of it.
        this.toolbar = (FrameLayout) bindings[1];
        this.tvBrand = (TextView) bindings[4];
        this.tvData = (TextView) bindings[6];
        this.tvDetail = (TextView) bindings[8];
        this.tvLesson = (TextView) bindings[7];
        this.tvStudyingDetail = (TextView) bindings[5];
        this.tvVideo = (TextView) bindings[9];
        this.txtLoadAgain = (TextView) bindings[13];
        this.webProgress = (ProgressBar) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no setters, 2 is the only nonzero value ever stored apart from the
            // constructor's placeholder.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit is set; only executeBindings() resets them to zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // The constructor reserved no observable slots, so nothing is watched.
        return false;
    }


}
