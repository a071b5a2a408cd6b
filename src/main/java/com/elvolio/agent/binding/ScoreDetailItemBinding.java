/*
 * Shows one ScoreDetail in a row as three texts: type, creation time and a number description. The
 * only variable comes in through setScoreDetail, which marks bit 0x2 and requests a rebind.
 * executeBindings copies and clears the bits and rewrites all three texts when 0x2 or the full
 * refresh bit 0x4 is set.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.pojo.ScoreDetail;

/**
 * Binds one ScoreDetail row. Dirty bits: 0x2 score detail, 0x4 full refresh set by invalidateAll.
 */
public class ScoreDetailItemBinding extends android.databinding.ViewDataBinding {
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final  SparseIntArray viewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final TextView typeText;
    private final TextView createdAtText;
    private final TextView numDesText;
    private ScoreDetail scoreDetail;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private long dirtyFlags = -1;
    public ScoreDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four views are gathered by index with index 0 as the root; each one's locating tag is
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.numDesText = (TextView) bindings[3];
        this.numDesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings copies and clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 51, the one setScoreDetail reports, is accepted; any other ID returns false.
        if (51 == variableId) {
            setScoreDetail((ScoreDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x6 mask in executeBindings(), so all three texts are rewritten on the next pass.
     */
    public void setScoreDetail(ScoreDetail ScoreDetail) {

        this.scoreDetail = ScoreDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String scoreDetailType = null;
        String scoreDetailNumDes = null;
        String scoreDetailCreatedAt = null;
        ScoreDetail ScoreDetail = this.scoreDetail;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null score detail leaves all three strings null, so the texts are cleared.
                if (ScoreDetail != null) {
                    scoreDetailNumDes = ScoreDetail.getNumDes();
                    scoreDetailCreatedAt = ScoreDetail.getCreatedAt();
                    scoreDetailType = ScoreDetail.getType();
                }
                android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, scoreDetailType);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, scoreDetailCreatedAt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.numDesText, scoreDetailNumDes);
        }
    }
}
