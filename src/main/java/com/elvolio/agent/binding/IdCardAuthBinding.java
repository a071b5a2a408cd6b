/*
 * Binds an identity-card screen under a root LinearLayout: a toolbar, two ImageViews, four
 * TextViews for the read-out fields and a ShapeButton, all exposed as fields for calling code to
 * fill. There are no binding variables, so setVariable refuses every id, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flags. The constructor resolves the
 * child views by id through mapBindings, clears the root's tag and then calls invalidateAll to
 * schedule the first rebind, which applies nothing.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class IdCardAuthBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids fill slots 1 to 8. Each slot must match the type cast in the
     * constructor; for example, slot 5 (R.id.tv_id_card_num) becomes tvIdCardNum.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ShapeButton btnEnter;
    public final ImageView ivIdCardFront;
    public final ImageView ivTakePhotosFront;
    private final LinearLayout mboundView0;
    public final CustomToolBar toolBar;
    public final TextView tvAge;
    public final TextView tvGender;
    public final TextView tvIdCardNum;
    public final TextView tvRealName;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.iv_id_card_front, 2);
        sViewsWithIds.put(R.id.iv_take_photos_front, 3);
        sViewsWithIds.put(R.id.tv_real_name, 4);
        sViewsWithIds.put(R.id.tv_id_card_num, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.btn_enter, 8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variable exists to receive the value.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Only resets the flags; the copied value is not used since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public IdCardAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        btnEnter = (ShapeButton) bindings[8];
        ivIdCardFront = (ImageView) bindings[2];
        ivTakePhotosFront = (ImageView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        toolBar = (CustomToolBar) bindings[1];
        tvAge = (TextView) bindings[7];
        tvGender = (TextView) bindings[6];
        tvIdCardNum = (TextView) bindings[5];
        tvRealName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 replaces any earlier bits, and hasPendingBindings() reports true until the next executeBindings() runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
