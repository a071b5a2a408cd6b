/*
 * Colors a step indicator from one int, mSelectedIndex. An index label, tvTine, a divider, a
 * subtitle and an action button switch between dark blue and light gray according to two
 * thresholds, and the divider uses the hint color instead of light gray. No view is found by id,
 * so all six slots are located by binding tags and each has its tag cleared. executeBindings
 * snapshots and clears the dirty flags, computes the five colors only when bit 0x2 or 0x4 is set,
 * and then writes text colors, stroke colors and the divider background. The views are private, so
 * their colors change only through this binding.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;

public class ColorTabBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RoundTextView btnAction;
    private final View colorTabDivider;
    private final LinearLayout mboundView0;
    private final RoundTextView tvIndex;
    private final TextView tvSubtitle;
    private final TextView tvTine;
    // variables
    private int mSelectedIndex;
    /**
     * Starts as all ones, which covers mask 0x6; the constructor's invalidateAll then replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so all five colors below come from the same value.
        int selectedIndex = mSelectedIndex;
        long selectedIndexDirty = dirtyFlags & 0x6L;
        int tvTineColor = 0;
        int btnActionColor;
        int tvSubtitleColor;
        int dividerColor;
        int tvIndexColor;

        if (selectedIndexDirty != 0) {
                // With ints the two thresholds give three bands. At 3 or more, all five views are
                // dark blue. At exactly 2, tvTine, tvIndex and the divider are dark blue while the
                // subtitle and button stay light gray. At 1 or less, the text is light gray and
                // the divider uses the hint color.
                boolean selectedAbove2 = selectedIndex > 2;
                boolean selectedAbove1 = selectedIndex > 1;
                if (selectedIndexDirty != 0) {
                    if(selectedAbove2) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedAbove1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: selectedIndex 3 gives dark_blue here, while 2 gives light_gray; the
                // subtitle below follows the same rule.
                if(selectedAbove2) {
                    btnActionColor = getColorFromResource(btnAction, R.color.dark_blue);
                }
                else {
                    btnActionColor = getColorFromResource(btnAction, R.color.light_gray);
                }

            if(selectedAbove2) {
                tvSubtitleColor = getColorFromResource(this.tvSubtitle, R.color.dark_blue);
            }
            else {
                tvSubtitleColor = getColorFromResource(this.tvSubtitle, R.color.light_gray);
            }
            // Example: selectedIndex 2 passes this test, so tvTine, the divider and tvIndex turn
            // dark blue even though the button stays light gray.
            if(selectedAbove1) {
                tvTineColor = getColorFromResource(this.tvTine, R.color.dark_blue);
            }
            else {
                tvTineColor = getColorFromResource(this.tvTine, R.color.light_gray);
            }
            if(selectedAbove1) {
               dividerColor = getColorFromResource(colorTabDivider, R.color.dark_blue);
            }
            else {
               // Below the threshold the divider uses R.color.hint rather than light_gray, unlike
               // the four text views.
               dividerColor = getColorFromResource(colorTabDivider, R.color.hint);
            }
            if(selectedAbove1) {
               tvIndexColor = getColorFromResource(this.tvIndex, R.color.dark_blue);
            }
            else {
               tvIndexColor = getColorFromResource(this.tvIndex, R.color.light_gray);
            }
        } else {
            // These zeros are never written to views, because the block below runs under the same
            // 0x6 mask that skipped the computation.
            tvIndexColor = 0;
            btnActionColor = 0;
            tvSubtitleColor = 0;
            dividerColor = 0;
        }
        // Uses the same mask as the computation above, so views are written only with colors
        // computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvTine.setTextColor(tvTineColor);
            this.tvIndex.setTextColor(tvIndexColor);
            // The index label gets the same color for its text and, through
            // ViewBindings.setRoundTextStrokeColor, for its stroke.
            ViewBindings.setRoundTextStrokeColor(tvIndex, tvIndexColor);
            // The color int is wrapped in a ColorDrawable so it can serve as the divider's
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.colorTabDivider, android.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.tvSubtitle.setTextColor(tvSubtitleColor);
            this.btnAction.setTextColor(btnActionColor);
            // As with tvIndex, the button's stroke follows its text color.
            ViewBindings.setRoundTextStrokeColor(btnAction, btnActionColor);
        }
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
        // No variable id is accepted: every id returns false and mSelectedIndex is left unchanged.
        return false;
    }

    /**
     * Overwrites the flags instead of OR-ing into them. 0x4 lies inside the 0x6 mask, so the next
     * executeBindings() recomputes every color.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ColorTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, all found by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAction = (RoundTextView) bindings[5];
        this.btnAction.setTag(null);
        this.colorTabDivider = (View) bindings[3];
        this.colorTabDivider.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndex = (RoundTextView) bindings[2];
        this.tvIndex.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvTine = (TextView) bindings[1];
        this.tvTine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
