/*
 * Binds a bottom tab bar and routes one View.OnClickListener to its tabs. setVariable or
 * setClickListener stores the listener, ORs bit 0x1 into the dirty flags and asks the base class
 * for a rebind. executeBindings later snapshots and clears the flags and, if bit 0x1 or 0x2 is
 * set, attaches the stored listener to the four tabs at slots 1 to 4. The root homeTab, the labels
 * and the unread badge are only exposed as fields. executeBindings reads the listener after
 * clearing the flags.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;

public class MainTabBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the labels and badge are found by id, at slots 5 to 9. Slots 0 to 4 are the root and
     * the four tabs, which are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * May be null; executeBindings passes it on unchanged, and setting a null listener removes any
     * listener from the tabs.
     */
    private View.OnClickListener mClickListener;
    public final LinearLayout clientTab;
    public final TextView clientLabel;
    public final LinearLayout homeTab;
    public final TextView homeLabel;
    public final LinearLayout mineTab;
    public final TextView mineLabel;
    public final LinearLayout msgTab;
    public final TextView msgLabel;
    public final LinearLayout unusedTab;
    public final RoundTextView unreadBadge;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.home, 5);
        sViewsWithIds.put(R.id.msg, 6);
        sViewsWithIds.put(R.id.tv_unread_msg_count, 7);
        sViewsWithIds.put(R.id.client, 8);
        sViewsWithIds.put(R.id.mine, 9);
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
        boolean variableSet = true;
        // Any other id returns false and leaves the listener unchanged. A value that is not a
        // listener but arrives with this id fails the cast with ClassCastException.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps any bit set by invalidateAll, so a listener change and a full invalidation
            // that are pending together are both handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Bit 0x1 comes from setClickListener and bit 0x2 from invalidateAll; either one reapplies
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four tabs get the same listener, so it receives clicks from every one of them
            // and can tell them apart only by the View argument.
            this.msgTab.setOnClickListener(clickListener);
            this.clientTab.setOnClickListener(clickListener);
            this.mineTab.setOnClickListener(clickListener);
            this.unusedTab.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MainTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the tabs at 1 to 4 and the ids at 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        clientLabel = (TextView) bindings[8];
        homeLabel = (TextView) bindings[5];
        homeTab = (LinearLayout) bindings[0];
        this.homeTab.setTag(null);
        msgTab = (LinearLayout) bindings[3];
        this.msgTab.setTag(null);
        clientTab = (LinearLayout) bindings[1];
        this.clientTab.setTag(null);
        mineTab = (LinearLayout) bindings[4];
        this.mineTab.setTag(null);
        unusedTab = (LinearLayout) bindings[2];
        this.unusedTab.setTag(null);
        mineLabel = (TextView) bindings[9];
        msgLabel = (TextView) bindings[6];
        unreadBadge = (RoundTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which lies in mask 0x3, so the next executeBindings() sets the current
     * listener again, including null.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
