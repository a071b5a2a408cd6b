/*
 * Wraps a message list row whose child views are only looked up, not bound. Each view is found by
 * id, exposed as a public final field and filled by the caller. No variable is accepted, and
 * executeBindings only clears the pending flag, so nothing this binding does overwrites values the
 * caller sets.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

public class ItemMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps eleven view ids to slots 1 to 11; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View divider;
    public final FrameLayout flAvatar;
    public final FrameLayout flUnread;
    public final ImageView ivAvatar;
    public final ImageView ivUnreadCountBg;
    public final LinearLayout llContent;
    public final LinearLayout llRoot;
    public final LinearLayout llRight;
    private long mDirtyFlags = -1;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvUnreadMsgCount;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_right, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.fl_unread, 8);
        sViewsWithIds.put(R.id.iv_unread_count_bg, 9);
        sViewsWithIds.put(R.id.tv_unread_msg_count, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven id-mapped views. Only the root's binding tag is
        // cleared, because the other views are found by id and are never given setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[11];
        this.flAvatar = (FrameLayout) bindings[1];
        this.flUnread = (FrameLayout) bindings[8];
        this.ivAvatar = (ImageView) bindings[2];
        this.ivUnreadCountBg = (ImageView) bindings[9];
        this.llContent = (LinearLayout) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llRight = (LinearLayout) bindings[6];
        this.tvContent = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[7];
        this.tvUnreadMsgCount = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Every id is rejected, so setVariable calls have no effect on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
