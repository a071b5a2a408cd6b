/*
 * Wires one click listener onto thirteen views of a profile-and-score screen. It also exposes
 * those views plus the avatar, the nickname, the score count and ten score tiles. The listener is
 * the only variable: setClickListener, or setVariable with id 32, stores it and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Whenever either bit is set, executeBindings assigns the listener to
 * every target. No text, image or score value is bound here, so callers fill those through the
 * public fields.
 */
package com.elvolio.agent.binding;

import android.view.View;

import com.elvolio.agent.R;

public class ProfileScoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Registers the fifteen id-mapped views at slots 14 through 28. Slots 1 through 13 are found
     * by layout tag instead, and they are exactly the thirteen views that receive the listener.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_top, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.tv_nickname, 16);
        sViewsWithIds.put(R.id.tv_score_num, 17);
        sViewsWithIds.put(R.id.ll_score, 18);
        sViewsWithIds.put(R.id.tv_score1, 19);
        sViewsWithIds.put(R.id.tv_score2, 20);
        sViewsWithIds.put(R.id.tv_score3, 21);
        sViewsWithIds.put(R.id.tv_score4, 22);
        sViewsWithIds.put(R.id.tv_score5, 23);
        sViewsWithIds.put(R.id.tv_score6, 24);
        sViewsWithIds.put(R.id.tv_score7, 25);
        sViewsWithIds.put(R.id.tv_score8, 26);
        sViewsWithIds.put(R.id.tv_score9, 27);
        sViewsWithIds.put(R.id.tv_score10, 28);
    }

    // views
    public final com.elvolio.agent.widget.CircleImageView ivAvatar;

    public final android.widget.LinearLayout llScore;

    public final android.widget.LinearLayout llMenu;

    public final android.widget.LinearLayout llTop;

    private final android.widget.LinearLayout llRoot;

    public final com.elvolio.agent.widget.CustomToolBar toolBar;

    public final android.widget.TextView tvLevel;

    public final android.widget.TextView tvPhone;

    public final android.widget.TextView tvCompany;

    public final android.widget.TextView tvDate;

    public final android.widget.TextView tvArea;

    public final android.widget.TextView tvStatus;

    public final android.widget.TextView tvTime;

    public final android.widget.TextView tvNickname;

    public final com.flyco.roundview.RoundTextView tvScore1;

    public final com.flyco.roundview.RoundTextView tvScore10;

    public final com.flyco.roundview.RoundTextView tvScore2;

    public final com.flyco.roundview.RoundTextView tvScore3;

    public final com.flyco.roundview.RoundTextView tvScore4;

    public final com.flyco.roundview.RoundTextView tvScore5;

    public final com.flyco.roundview.RoundTextView tvScore6;

    public final com.flyco.roundview.RoundTextView tvScore7;

    public final com.flyco.roundview.RoundTextView tvScore8;

    public final com.flyco.roundview.RoundTextView tvScore9;

    public final android.widget.TextView tvScoreNum;

    public final android.widget.TextView tvLabelA;

    public final android.widget.TextView tvLabelB;

    public final android.widget.TextView tvLabelC;

    public final android.widget.TextView tvLabelD;

    // variables
    private android.view.View.OnClickListener clickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ProfileScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 29 covers the root at slot 0, the thirteen tag-found slots 1 to 13 and the
        // fifteen id slots 14 to 28. A new view needs its own slot here, either in sViewsWithIds
        // or by tag, plus a matching cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.ivAvatar = (com.elvolio.agent.widget.CircleImageView) bindings[15];
        this.llScore = (android.widget.LinearLayout) bindings[18];
        this.llMenu = (android.widget.LinearLayout) bindings[2];
        // Each tag-found view has its tag cleared right after it is cast, and the id-found views
        // are left as they are.
        this.llMenu.setTag(null);
        this.llTop = (android.widget.LinearLayout) bindings[14];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (com.elvolio.agent.widget.CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[9];
        this.tvLevel.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[3];
        this.tvCompany.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[7];
        this.tvDate.setTag(null);
        this.tvArea = (android.widget.TextView) bindings[6];
        this.tvArea.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[12];
        this.tvStatus.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[13];
        this.tvTime.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[16];
        // The score tiles come from slots 19 to 28 in order, so tvScore10 is read from slot 28
        // although it is declared right after tvScore1.
        this.tvScore1 = (com.flyco.roundview.RoundTextView) bindings[19];
        this.tvScore10 = (com.flyco.roundview.RoundTextView) bindings[28];
        this.tvScore2 = (com.flyco.roundview.RoundTextView) bindings[20];
        this.tvScore3 = (com.flyco.roundview.RoundTextView) bindings[21];
        this.tvScore4 = (com.flyco.roundview.RoundTextView) bindings[22];
        this.tvScore5 = (com.flyco.roundview.RoundTextView) bindings[23];
        this.tvScore6 = (com.flyco.roundview.RoundTextView) bindings[24];
        this.tvScore7 = (com.flyco.roundview.RoundTextView) bindings[25];
        this.tvScore8 = (com.flyco.roundview.RoundTextView) bindings[26];
        this.tvScore9 = (com.flyco.roundview.RoundTextView) bindings[27];
        this.tvScoreNum = (android.widget.TextView) bindings[17];
        this.tvLabelA = (android.widget.TextView) bindings[10];
        this.tvLabelA.setTag(null);
        this.tvLabelB = (android.widget.TextView) bindings[11];
        this.tvLabelB.setTag(null);
        this.tvLabelC = (android.widget.TextView) bindings[8];
        this.tvLabelC.setTag(null);
        this.tvLabelD = (android.widget.TextView) bindings[4];
        this.tvLabelD.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It passes the 0x3 test, so all thirteen views get the
                // current listener, including a null one.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 32 is the only variable accepted; any other id returns false.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener as given, sets bit 0x1, notifies under id 32 and requests a rebind. The
     * views receive the listener only when executeBindings runs.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps a listener set during this rebind
        // from being lost, because it sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // For example, setClickListener(l) leaves the flags at 0x1. Then 0x1 & 0x3 is 1, and l is
        // set on all thirteen views. With a null listener, each view's listener is replaced by
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Because one listener serves all thirteen views, it has to branch on the clicked
            // View, for example on its id.
            this.llMenu.setOnClickListener(clickListener);
            // Here the toolbar gets the listener through its own setOnClickListener instead of
            // ViewBindings.setToolbarClickListener, so the listener is attached to the toolbar
            // view itself.
            this.toolBar.setOnClickListener(clickListener);
            this.tvLevel.setOnClickListener(clickListener);
            this.tvPhone.setOnClickListener(clickListener);
            this.tvCompany.setOnClickListener(clickListener);
            this.tvDate.setOnClickListener(clickListener);
            this.tvArea.setOnClickListener(clickListener);
            this.tvStatus.setOnClickListener(clickListener);
            this.tvTime.setOnClickListener(clickListener);
            this.tvLabelA.setOnClickListener(clickListener);
            this.tvLabelB.setOnClickListener(clickListener);
            this.tvLabelC.setOnClickListener(clickListener);
            this.tvLabelD.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
