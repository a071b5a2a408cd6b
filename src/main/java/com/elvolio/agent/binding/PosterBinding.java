/*
 * Binds a poster screen whose back and forward arrows, divider pair and user labels follow
 * observable state. Three observables are registered at local ids 0 to 2, and their value changes
 * come back through onFieldChange as dirty bits. Setters raise bits 1, 2, 4 and 8, while
 * invalidateAll raises 16. Each mask tested in executeBindings (17, 18, 20, 24) includes 16, so a
 * full refresh updates every group. Only bit 16 re-reads the current user from App.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class PosterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private View.OnClickListener clickListener;

    /**
     * This and the next two observables are registered through updateRegistration so that their
     * set() calls mark the binding dirty.
     */
    private ObservableBoolean canForward;

    private ObservableBoolean canBack;

    private ObservableInt visibility;

    public final FrameLayout frameImage;

    public final ImageView ivBack;

    public final RoundTextView tvSend;

    public final TextView tvPosterFour;

    public final TextView tvPosterOne;

    public final LinearLayout llContent;

    public final ImageView ivForward;

    public final ImageView ivRefresh;

    public final TextView tvPosterThree;

    public final TextView tvPosterTwo;

    public final ImageView ivQrcode;

    public final RoundTextView tvShare;

    private final LinearLayout llRoot;

    private final CustomToolBar toolBar;

    private final View viewSplitA;

    private final View viewSplitB;

    private final TextView tvNickname;

    private final TextView tvUsername;

    public final ViewPager viewPagerImage;

    /**
     * Bits: 1 canForward, 2 visibility, 4 canBack, 8 clickListener, 16 full refresh; the -1 is
     * replaced during construction.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 18 are found by id, so llContent, frameImage, viewPagerImage and ivQrcode
        // keep their tags and get no setTag(null).
        sViewsWithIds.put(R.id.vp_image, 17);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.poster, 15);
        sViewsWithIds.put(R.id.iv_qrcode, 18);
    }

    public PosterBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 tells the base class how many observables it tracks, matching local ids 0, 1 and 2
        // used by the setters.
        super(bindingComponent, root, 3);
        // 19 slots: the root plus views 1 to 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[9];
        this.ivBack.setTag(null);
        this.ivRefresh = (ImageView) bindings[2];
        this.ivRefresh.setTag(null);
        this.ivForward = (ImageView) bindings[10];
        this.ivForward.setTag(null);
        this.frameImage = (FrameLayout) bindings[16];
        this.tvSend = (RoundTextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvShare = (RoundTextView) bindings[5];
        this.tvShare.setTag(null);
        this.ivQrcode = (ImageView) bindings[18];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.viewSplitA = (View) bindings[4];
        this.viewSplitA.setTag(null);
        this.viewSplitB = (View) bindings[6];
        this.viewSplitB.setTag(null);
        this.tvNickname = (TextView) bindings[7];
        this.tvNickname.setTag(null);
        this.tvUsername = (TextView) bindings[8];
        this.tvUsername.setTag(null);
        this.llContent = (LinearLayout) bindings[15];
        this.tvPosterFour = (TextView) bindings[14];
        this.tvPosterFour.setTag(null);
        this.tvPosterOne = (TextView) bindings[11];
        this.tvPosterOne.setTag(null);
        this.tvPosterTwo = (TextView) bindings[12];
        this.tvPosterTwo.setTag(null);
        this.tvPosterThree = (TextView) bindings[13];
        this.tvPosterThree.setTag(null);
        this.viewPagerImage = (ViewPager) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone refreshes everything, because each group's mask contains it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 8, 32, 27 and 7 route to the four setters; any other id returns false.
        if (8 == variableId) {
            setCanForward((ObservableBoolean) variable);
        }
        else if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setVisibility((ObservableInt) variable);
        }
        else if (7 == variableId) {
            setCanBack((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCanForward(ObservableBoolean canForward) {
        // Registering before storing moves the change listener from the old observable to the new
        // one at local id 0; a null argument only unregisters.
        updateRegistration(0, canForward);
        this.canForward = canForward;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setVisibility(ObservableInt visibility) {
        updateRegistration(1, visibility);
        this.visibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setCanBack(ObservableBoolean canBack) {
        updateRegistration(2, canBack);
        this.canBack = canBack;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks which observable changed; returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCanForward((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeCanBack((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCanForward(ObservableBoolean canForward, int fieldId) {
        // Only field id 0, the id an observable uses for a change of its whole value, raises the
        // bit; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVisibility(ObservableInt visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCanBack(ObservableBoolean canBack, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that observable changes arriving mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int viewVISIBLE;
        int viewGONE;
        Drawable canForwardDrawable1 = null;
        ObservableBoolean canForward = this.canForward;
        View.OnClickListener clickListener = this.clickListener;
        ObservableInt visibility = this.visibility;
        ObservableBoolean canBack = this.canBack;
        boolean canForwardJavaLangObjectNull = false;
        Drawable canForwardDrawable = null;
        String userUsername = null;
        String userTvNicknameAndroidStringWujiesqTvNicknameAndroidStringWujiesq = null;
        if ((17 & dirtyFlags) != 0) {
            // A null canForward stays false and shows poster_cannot_forward.
            if (canForward != null) {
                canForwardJavaLangObjectNull = canForward.get();
            }
            if ((17 & dirtyFlags) != 0) {
                if (canForwardJavaLangObjectNull) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if (canForwardJavaLangObjectNull) {
                canForwardDrawable = getDrawableFromResource(this.ivForward, R.drawable.poster_forward);
            } else {
                canForwardDrawable = getDrawableFromResource(this.ivForward, R.drawable.poster_cannot_forward);
            }
        }
        if ((16 & dirtyFlags) != 0) {
            // The user is read from the App singleton only on a full refresh, so a changed
            // nickname appears only after invalidateAll.
            App app = App.getInstance();
            User user = null;
            if (app != null) {
                user = app.getCurrentUser();
            }
            String userNickname = null;
            if (user != null) {
                userNickname = user.getNickname();
                userUsername = user.getUsername();
            }
            // Resource text, a space, then the nickname; with no user the nickname part is the
            // text null.
            userTvNicknameAndroidStringWujiesqTvNicknameAndroidStringWujiesq = this.tvNickname.getResources().getString(R.string.wujiesq) + " " + userNickname;
        }
        if ((18 & dirtyFlags) != 0) {
            // A null visibility counts as 0.
            if (visibility != null) {
                viewGONE = visibility.get();
            } else {
                viewGONE = 0;
            }
            // Trace: a value of 0 gives viewSplitA VISIBLE (0) and viewSplitB GONE (8); any
            // nonzero value, say 8, swaps them, so the two dividers always show opposite states.
            boolean viewGONEJavaLangObjectNull = viewGONE == 0;
            if ((18 & dirtyFlags) != 0) {
                if (viewGONEJavaLangObjectNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((18 & dirtyFlags) != 0) {
                if (viewGONEJavaLangObjectNull) {
                    dirtyFlags |= 4096 | dirtyFlags;
                } else {
                    dirtyFlags |= 2048 | dirtyFlags;
                }
            }
            if (viewGONEJavaLangObjectNull) {
                viewVISIBLE = 0;
            } else {
                viewVISIBLE = 8;
            }
            if (viewGONEJavaLangObjectNull) {
                viewGONE = 8;
            } else {
                viewGONE = 0;
            }
        } else {
            // These defaults are never applied, since setVisibility below also requires mask 18.
            viewVISIBLE = 0;
            viewGONE = 0;
        }
        if ((20 & dirtyFlags) != 0) {
            boolean canBackJavaLangObjectNull2;
            // A null canBack counts as false and shows poster_cannot_back.
            if (canBack != null) {
                canBackJavaLangObjectNull2 = canBack.get();
            } else {
                canBackJavaLangObjectNull2 = false;
            }
            if ((20 & dirtyFlags) != 0) {
                if (canBackJavaLangObjectNull2) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (canBackJavaLangObjectNull2) {
                canForwardDrawable1 = getDrawableFromResource(this.ivBack, R.drawable.poster_back);
            } else {
                canForwardDrawable1 = getDrawableFromResource(this.ivBack, R.drawable.poster_cannot_back);
            }
        }
        // Mask 24 means listener or full refresh. One listener serves ten views plus the toolbar,
        // so its handler must tell clicks apart by view.
        if ((24 & dirtyFlags) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivRefresh.setOnClickListener(clickListener);
            this.ivForward.setOnClickListener(clickListener);
            this.tvSend.setOnClickListener(clickListener);
            this.tvShare.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
            this.tvPosterFour.setOnClickListener(clickListener);
            this.tvPosterOne.setOnClickListener(clickListener);
            this.tvPosterTwo.setOnClickListener(clickListener);
            this.tvPosterThree.setOnClickListener(clickListener);
        }
        if ((20 & dirtyFlags) != 0) {
            // Updated only under mask 20, so a canForward change leaves the back arrow as it was.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, canForwardDrawable1);
        }
        if ((17 & dirtyFlags) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivForward, canForwardDrawable);
        }
        if ((18 & dirtyFlags) != 0) {
            this.viewSplitA.setVisibility(viewVISIBLE);
            this.viewSplitB.setVisibility(viewGONE);
        }
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, userTvNicknameAndroidStringWujiesqTvNicknameAndroidStringWujiesq);
            TextViewBindingAdapter.setText(this.tvUsername, userUsername);
        }
    }
}
