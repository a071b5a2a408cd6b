/*
 * Binds the profile screen layout to three inputs: a visibility flag, a shared click listener and
 * a UserIndex. Each setter stores its value, ORs a bit into mDirtyFlags, notifies its property id
 * and requests a rebind. executeBindings takes a snapshot of the flags, clears them under the lock
 * and then updates only the view groups whose inputs changed. The visibility flag controls the
 * toolbar icon and decides whether the balance texts show real amounts or an asterisk, so toggling
 * it rewrites those views without touching the rest of the UserIndex text.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class MineBinding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the last value from setVisible. When it is false, both balances are masked and the
     * mine_invisible toolbar icon is chosen.
     */
    private boolean visibleFlag;
    private View.OnClickListener clickListener;
    /**
     * May be null. executeBindings then clears every text driven by the user index and uses 0 for
     * score and contactor.
     */
    private UserIndex userIndex;
    // bit 1: visible, bit 2: click listener, bit 4: user index, bit 8: invalidate all
    private long mDirtyFlags;
    public final TextView tvLevel;
    public final CollapsingToolbarLayout collapse;
    public final ImageView ivAvatar;
    public final ImageView ivLevel;
    public final ImageView ivActivity;
    public final LinearLayout menuItem29;
    public final LinearLayout activityLayout;
    public final LinearLayout myAgentsLayout;
    public final LinearLayout applyAgentsLayout;
    public final LinearLayout chargeBrandsLayout;
    public final LinearLayout contractsLayout;
    public final LinearLayout menuItem41;
    public final LinearLayout menuItem40;
    public final LinearLayout menuItem30;
    public final LinearLayout menuItem36;
    public final LinearLayout menuItem35;
    public final LinearLayout customersLayout;
    public final LinearLayout menuItem38;
    public final LinearLayout menuItem39;
    public final LinearLayout menuItem37;
    public final LinearLayout myAchieveLayout;
    public final LinearLayout menuItem9;
    public final LinearLayout downlineAgentsLayout;
    public final LinearLayout downlinesLayout;
    public final LinearLayout teamAchieveDesLayout;
    public final LinearLayout teamAchieveLayout;
    private final FrameLayout mboundView0;
    private final TextView tvMyAchieve;
    private final TextView tvTeamAchieve;
    private final TextView tvCustomers;
    private final TextView tvDownlines;
    private final LinearLayout contactorLayout;
    private final ImageView ivRealname;
    private final TextView tvChargeBrands;
    private final TextView tvMyAgents;
    private final TextView tvApplyAgents;
    private final TextView tvDownlineAgents;
    private final TextView tvTeamAchieveDes;
    private final TextView tvComName;
    private final TextView tvContractsDes;
    private final TextView tvPoint;
    private final TextView tvFreezeBalance;
    private final TextView tvBalance;
    public final LinearLayout scoreLayout;
    public final ImageView parallax;
    public final SmartRefreshLayout refresh;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textView;
    public final CustomToolBar toolbar;

    static 
    {
        sIncludes = null;
        // Maps resource ids to slots 43 to 49. Slots 0 to 42 are the views whose tags the
        // constructor clears, and the views from this table keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parallax, 43);
        sViewsWithIds.put(R.id.swipeRefresh, 44);
        sViewsWithIds.put(R.id.refresh, 45);
        sViewsWithIds.put(R.id.scrollView, 46);
        sViewsWithIds.put(R.id.collapse, 47);
        sViewsWithIds.put(R.id.iv_level, 48);
        sViewsWithIds.put(R.id.textView, 49);
    }

    /**
     * mapBindings fills 50 slots, and every cast has to match the view type at that slot. A
     * mismatch throws ClassCastException while the binding is being built.
     */
    public MineBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds);
        tvLevel = (TextView)aobj[4];
        tvLevel.setTag(null);
        collapse = (CollapsingToolbarLayout)aobj[47];
        ivAvatar = (ImageView)aobj[1];
        ivAvatar.setTag(null);
        ivLevel = (ImageView)aobj[48];
        ivActivity = (ImageView)aobj[34];
        ivActivity.setTag(null);
        menuItem29 = (LinearLayout)aobj[29];
        menuItem29.setTag(null);
        activityLayout = (LinearLayout)aobj[33];
        activityLayout.setTag(null);
        myAgentsLayout = (LinearLayout)aobj[21];
        myAgentsLayout.setTag(null);
        applyAgentsLayout = (LinearLayout)aobj[23];
        applyAgentsLayout.setTag(null);
        chargeBrandsLayout = (LinearLayout)aobj[19];
        chargeBrandsLayout.setTag(null);
        contractsLayout = (LinearLayout)aobj[31];
        contractsLayout.setTag(null);
        menuItem41 = (LinearLayout)aobj[41];
        menuItem41.setTag(null);
        menuItem40 = (LinearLayout)aobj[40];
        menuItem40.setTag(null);
        menuItem30 = (LinearLayout)aobj[30];
        menuItem30.setTag(null);
        menuItem36 = (LinearLayout)aobj[36];
        menuItem36.setTag(null);
        menuItem35 = (LinearLayout)aobj[35];
        menuItem35.setTag(null);
        customersLayout = (LinearLayout)aobj[14];
        customersLayout.setTag(null);
        menuItem38 = (LinearLayout)aobj[38];
        menuItem38.setTag(null);
        menuItem39 = (LinearLayout)aobj[39];
        menuItem39.setTag(null);
        menuItem37 = (LinearLayout)aobj[37];
        menuItem37.setTag(null);
        myAchieveLayout = (LinearLayout)aobj[10];
        myAchieveLayout.setTag(null);
        menuItem9 = (LinearLayout)aobj[9];
        menuItem9.setTag(null);
        downlineAgentsLayout = (LinearLayout)aobj[25];
        downlineAgentsLayout.setTag(null);
        downlinesLayout = (LinearLayout)aobj[16];
        downlinesLayout.setTag(null);
        teamAchieveDesLayout = (LinearLayout)aobj[27];
        teamAchieveDesLayout.setTag(null);
        teamAchieveLayout = (LinearLayout)aobj[12];
        teamAchieveLayout.setTag(null);
        mboundView0 = (FrameLayout)aobj[0];
        mboundView0.setTag(null);
        tvMyAchieve = (TextView)aobj[11];
        tvMyAchieve.setTag(null);
        tvTeamAchieve = (TextView)aobj[13];
        tvTeamAchieve.setTag(null);
        tvCustomers = (TextView)aobj[15];
        tvCustomers.setTag(null);
        tvDownlines = (TextView)aobj[17];
        tvDownlines.setTag(null);
        contactorLayout = (LinearLayout)aobj[18];
        contactorLayout.setTag(null);
        ivRealname = (ImageView)aobj[2];
        ivRealname.setTag(null);
        tvChargeBrands = (TextView)aobj[20];
        tvChargeBrands.setTag(null);
        tvMyAgents = (TextView)aobj[22];
        tvMyAgents.setTag(null);
        tvApplyAgents = (TextView)aobj[24];
        tvApplyAgents.setTag(null);
        tvDownlineAgents = (TextView)aobj[26];
        tvDownlineAgents.setTag(null);
        tvTeamAchieveDes = (TextView)aobj[28];
        tvTeamAchieveDes.setTag(null);
        tvComName = (TextView)aobj[3];
        tvComName.setTag(null);
        tvContractsDes = (TextView)aobj[32];
        tvContractsDes.setTag(null);
        tvPoint = (TextView)aobj[6];
        tvPoint.setTag(null);
        tvFreezeBalance = (TextView)aobj[7];
        tvFreezeBalance.setTag(null);
        tvBalance = (TextView)aobj[8];
        tvBalance.setTag(null);
        scoreLayout = (LinearLayout)aobj[5];
        scoreLayout.setTag(null);
        parallax = (ImageView)aobj[43];
        refresh = (SmartRefreshLayout)aobj[45];
        scrollView = (NestedScrollView)aobj[46];
        swipeRefresh = (SwipeRefreshLayout)aobj[44];
        textView = (TextView)aobj[49];
        toolbar = (CustomToolBar)aobj[42];
        toolbar.setTag(null);
        setRootTag(view);
        // invalidateAll narrows the -1 set above to bit 8, so the first pass refreshes every
        // group.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Every input mask used in executeBindings
     * (0xd, 0xc, 0xa and 9) contains 8, so the next pass rebinds each group.
     */
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including the -1 written in the constructor.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 28 is visible, 32 is the click listener and 63 is the
     * user index. Unknown ids return false and change nothing. The Boolean cast is unboxed for
     * setVisible, so a null passed for id 28 throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (28 == variableId)
        {
            setVisible((Boolean) variable);
        }
        else if (32 == variableId)
        {
            setClickListener((View.OnClickListener) variable);
        }
        else if (63 == variableId)
        {
            setUserIndex((UserIndex) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in bit 1, which the balance mask 0xd and the toolbar-icon mask 9 both read.
     */
    public void setVisible(boolean flag)
    {
        visibleFlag = flag;
        synchronized (this) {
            mDirtyFlags = 1L | mDirtyFlags;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * ORs in bit 2. The pass reads it through mask 0xa and then reattaches the listener to every
     * clickable layout and to the toolbar.
     */
    public void setClickListener(View.OnClickListener onclicklistener)
    {
        clickListener = onclicklistener;
        synchronized (this) {
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * ORs in bit 4. It drives mask 0xc (profile texts and visibilities) and mask 0xd (balances).
     */
    public void setUserIndex(UserIndex userindex)
    {
        userIndex = userindex;
        synchronized (this) {
            mDirtyFlags = 4L | mDirtyFlags;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * The flags are copied and cleared under the lock, and the fields are read after it is
     * released. A setter running during this pass therefore marks new bits and causes another
     * pass.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean visible = visibleFlag;
        View.OnClickListener onclicklistener = clickListener;
        UserIndex userindex = userIndex;
        // 0xd is visible (1) or user index (4) or full (8), because the balance texts depend on
        // both the flag and the data.
        long visibleOrIndexDirty = dirtyFlags & 0xdL;
        Drawable toolbarIcon;
        if (visibleOrIndexDirty != 0L)
        {
            if (visibleOrIndexDirty != 0L)
            {
                // Higher bits are recorded only in the local copy to note which branch was taken.
                // Later, 0x20 and 0x8000 decide whether the real currency values are read.
                // Example: flags of 1 with visible true become 0x8021, so the 0x8020 test below
                // passes.
                if (visible)
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
                else
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
            }
            if ((dirtyFlags & 9L) != 0L)
                dirtyFlags = visible ? dirtyFlags | 0x80L : dirtyFlags | 0x40L;
            // Mask 9 ties the toolbar icon to the flag or a full invalidate only, so a change to
            // the user index alone leaves the icon as it is.
            if ((dirtyFlags & 9L) != 0L)
            {
                CustomToolBar bar;
                int iconRes;
                if (visible)
                {
                    bar = toolbar;
                    iconRes = R.drawable.mine_visible;
                } else
                {
                    bar = toolbar;
                    iconRes = R.drawable.mine_invisible;
                }
                toolbarIcon = getDrawableFromResource(bar, iconRes);
            } else
            {
                toolbarIcon = null;
            }
        } else
        {
            toolbarIcon = null;
        }
        // 0xc is user index (4) or full (8); it guards every text and visibility derived from
        // userindex.
        long indexDirty = dirtyFlags & 0xcL;
        int visibleValue = 0;
        String level;
        String customers;
        String downlines;
        String teamAchieve;
        String myAchieve;
        String avatar;
        String scoreText;
        String contractsDes;
        String applyAgents;
        String comName;
        String myAgents;
        String teamAchieveDes;
        int contactorVisibility;
        int realnameVisibility;
        int activityVisibility;
        String chargeBrandsText;
        if (indexDirty != 0L)
        {
            String realname;
            String haveActivity;
            String chargeBrands;
            int score;
            int contactor;
            if (userindex != null)
            {
                chargeBrands = userindex.getChargeBrands();
                level = userindex.getLevel();
                score = userindex.getScore();
                realname = userindex.getRealname();
                downlines = userindex.getDownlines();
                avatar = userindex.getAvatar();
                teamAchieve = userindex.getTeam_achieve();
                haveActivity = userindex.getHaveActivity();
                myAchieve = userindex.getMy_achieve();
                customers = userindex.getCustomers();
                contactor = userindex.getContactor();
                applyAgents = userindex.getApply_agents();
                myAgents = userindex.getMy_agents();
                comName = userindex.getCom_name();
                teamAchieveDes = userindex.getTeamAchieveDes();
                contractsDes = userindex.getContractsDes();
            } else
            {
                realname = null;
                haveActivity = null;
                chargeBrands = null;
                level = null;
                downlines = null;
                avatar = null;
                teamAchieve = null;
                myAchieve = null;
                customers = null;
                applyAgents = null;
                myAgents = null;
                comName = null;
                teamAchieveDes = null;
                contractsDes = null;
                score = 0;
                contactor = 0;
            }
            // The charge-brands value is formatted into a string resource; chargeBrands is null
            // when userindex is null.
            String brandNumFormat = tvChargeBrands.getResources().getString(R.string.business_brand_num);
            // isContactor stays 1 only when getContactor returns exactly 1. Any other value,
            // including the 0 used for a null userindex, hides contactorLayout.
            int isContactor = 1;
            chargeBrandsText = String.format(brandNumFormat, chargeBrands);
            scoreText = String.valueOf(score);
            // A null or empty realname hides ivRealname, so the icon shows only when a real name
            // is present.
            boolean noRealname = TextUtils.isEmpty(realname);
            // Only the exact string "1" counts as having an activity; null or any other text hides
            // ivActivity.
            boolean hasActivity = "1".equals(haveActivity);
            if (contactor != 1)
                isContactor = 0;
            if (indexDirty != 0L)
            {
                if (noRealname)
                    dirtyFlags |= 0x800L;
                else
                    dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0xcL) != 0L)
                dirtyFlags = hasActivity ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
            if ((dirtyFlags & 0xcL) != 0L)
                dirtyFlags = isContactor != 0 ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
            // 8 and 0 are View.GONE and View.VISIBLE, and visibleValue is 0, so a contactor of 1
            // shows contactorLayout.
            realnameVisibility = noRealname ? 8 : 0;
            activityVisibility = hasActivity ? 0 : 8;
            contactorVisibility = isContactor == 0 ? 8 : visibleValue;
        } else
        {
            level = null;
            customers = null;
            chargeBrandsText = null;
            downlines = null;
            teamAchieve = null;
            myAchieve = null;
            avatar = null;
            scoreText = null;
            contractsDes = null;
            applyAgents = null;
            comName = null;
            myAgents = null;
            teamAchieveDes = null;
            contactorVisibility = 0;
            realnameVisibility = 0;
            activityVisibility = 0;
        }
        String frozenCurrency;
        String currency;
        // Bit 0x20 or 0x8000 is set only when the visibility branch above ran with visible true,
        // so hidden balances never call the currency getters.
        if ((dirtyFlags & 0x8020L) != 0L)
        {
            frozenCurrency = (dirtyFlags & 0x8000L) != 0L && userindex != null ? userindex.getFrozen_currency() : null;
            currency = (dirtyFlags & 0x20L) != 0L && userindex != null ? userindex.getCurrency() : null;
        } else
        {
            currency = null;
            frozenCurrency = null;
        }
        long balanceDirty = dirtyFlags & 0xdL;
        String frozenText;
        if (balanceDirty != 0L)
        {
            // balances are masked with an asterisk while hidden
            if (!visible)
                currency = tvBalance.getResources().getString(R.string.asterisk);
            // When visible is true, frozenText is the frozen currency read above, or null if
            // userindex is null. currency is likewise left as read.
            frozenText = !visible ? tvFreezeBalance.getResources().getString(R.string.asterisk) : frozenCurrency;
        } else
        {
            frozenText = null;
            currency = null;
        }
        // 0xa is click listener (2) or full (8). The same listener, possibly null, goes to
        // twenty-four views directly and to the toolbar through
        // ViewBindings.setToolbarClickListener.
        if ((dirtyFlags & 0xaL) != 0L)
        {
            tvLevel.setOnClickListener(onclicklistener);
            ivAvatar.setOnClickListener(onclicklistener);
            menuItem29.setOnClickListener(onclicklistener);
            activityLayout.setOnClickListener(onclicklistener);
            myAgentsLayout.setOnClickListener(onclicklistener);
            applyAgentsLayout.setOnClickListener(onclicklistener);
            chargeBrandsLayout.setOnClickListener(onclicklistener);
            contractsLayout.setOnClickListener(onclicklistener);
            menuItem41.setOnClickListener(onclicklistener);
            menuItem40.setOnClickListener(onclicklistener);
            menuItem30.setOnClickListener(onclicklistener);
            menuItem36.setOnClickListener(onclicklistener);
            menuItem35.setOnClickListener(onclicklistener);
            customersLayout.setOnClickListener(onclicklistener);
            menuItem38.setOnClickListener(onclicklistener);
            menuItem39.setOnClickListener(onclicklistener);
            menuItem37.setOnClickListener(onclicklistener);
            myAchieveLayout.setOnClickListener(onclicklistener);
            menuItem9.setOnClickListener(onclicklistener);
            downlineAgentsLayout.setOnClickListener(onclicklistener);
            downlinesLayout.setOnClickListener(onclicklistener);
            teamAchieveDesLayout.setOnClickListener(onclicklistener);
            teamAchieveLayout.setOnClickListener(onclicklistener);
            scoreLayout.setOnClickListener(onclicklistener);
            ViewBindings.setToolbarClickListener(toolbar, onclicklistener);
        }
        // Applies every value derived from the user index in one step. With a null userindex the
        // texts are cleared, tvPoint shows "0", and contactorLayout, ivRealname and ivActivity are
        // hidden.
        if ((dirtyFlags & 0xcL) != 0L)
        {
            TextViewBindingAdapter.setText(tvLevel, level);
            ViewBindings.loadImage(ivAvatar, avatar, getDrawableFromResource(ivAvatar, R.drawable.default_avatar), true, false, 0.0F);
            ivActivity.setVisibility(activityVisibility);
            TextViewBindingAdapter.setText(tvMyAchieve, myAchieve);
            TextViewBindingAdapter.setText(tvTeamAchieve, teamAchieve);
            TextViewBindingAdapter.setText(tvCustomers, customers);
            TextViewBindingAdapter.setText(tvDownlines, downlines);
            contactorLayout.setVisibility(contactorVisibility);
            ivRealname.setVisibility(realnameVisibility);
            TextViewBindingAdapter.setText(tvChargeBrands, chargeBrandsText);
            TextViewBindingAdapter.setText(tvMyAgents, myAgents);
            TextViewBindingAdapter.setText(tvApplyAgents, applyAgents);
            TextViewBindingAdapter.setText(tvDownlineAgents, downlines);
            TextViewBindingAdapter.setText(tvTeamAchieveDes, teamAchieveDes);
            TextViewBindingAdapter.setText(tvComName, comName);
            TextViewBindingAdapter.setText(tvContractsDes, contractsDes);
            TextViewBindingAdapter.setText(tvPoint, scoreText);
        }
        if (balanceDirty != 0L)
        {
            TextViewBindingAdapter.setText(tvFreezeBalance, frozenText);
            TextViewBindingAdapter.setText(tvBalance, currency);
        }
        // Under mask 9, toolbarIcon is the drawable chosen from visibleFlag, or null on the paths
        // that skip that choice.
        if ((dirtyFlags & 9L) != 0L)
            ViewBindings.setToolbarIcon(toolbar, toolbarIcon);
    }

    /**
     * No observable fields are tracked, so every change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

}
