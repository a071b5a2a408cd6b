/*
 * Binds the home screen layout to a click listener and a HomeInfo. Each setter stores its value,
 * ORs a bit into mDirtyFlags, notifies its property id and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock. It then reattaches the listener to
 * the clickable views, reloads the user's avatar into tvLeft1 and, on a full invalidate, sizes
 * mengceng. Views found through the resource-id table are held for callers and never written here.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.AutoRoll;
import com.elvolio.agent.widget.PullLeftRecyclerView;

public class HomeBinding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private View.OnClickListener clickListener;
    // bit 1: click listener, bit 2: info, bit 4: invalidate all
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    public final AutoRoll marqueeView;
    public final TextView marqueeView1;
    public final TextView marqueeView2;
    public final ViewPager mengceng;
    public final RelativeLayout mviewpager;
    public final TextView tvTitle;
    public final FrameLayout toolbar;
    public final FrameLayout toolbar1;
    public final FrameLayout toolbar2;
    public final FrameLayout toolbar3;
    public final ImageView tvCenter;
    public final ImageView tvLeft;
    public final ImageView tvLeft1;
    public final LinearLayout tvLeft2;
    public final LinearLayout maskLayout;
    public final PullLeftRecyclerView lvBrand;
    public final PullLeftRecyclerView lvChannelBrand;
    public final RecyclerView rvBrand;
    public final RecyclerView rvChannelBrand;
    public final SmartRefreshLayout swipeRefresh;
    public final QMUITabSegment tabSegment;
    private HomeInfo info;

    static 
    {
        sIncludes = null;
        // Maps resource ids to slots 13 to 21 of the mapBindings array; slots 0 to 12 are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.tv_center, 14);
        sViewsWithIds.put(R.id.swipeRefresh, 15);
        sViewsWithIds.put(R.id.pv_brand, 16);
        sViewsWithIds.put(R.id.rv_brand, 17);
        sViewsWithIds.put(R.id.pv_channel_brand, 18);
        sViewsWithIds.put(R.id.rv_channel_brand, 19);
        sViewsWithIds.put(R.id.tabSegment, 20);
        sViewsWithIds.put(R.id.mengceng, 21);
    }

    /**
     * mapBindings fills 22 slots, and each cast must match the view type at its slot or a
     * ClassCastException is thrown. Views from slots 13 to 21 keep their tags, and setting
     * mDirtyFlags to -1 makes any pending check during construction report true.
     */
    public HomeBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds);
        marqueeView = (AutoRoll)aobj[3];
        marqueeView.setTag(null);
        marqueeView1 = (TextView)aobj[10];
        marqueeView1.setTag(null);
        marqueeView2 = (TextView)aobj[9];
        marqueeView2.setTag(null);
        mengceng = (ViewPager)aobj[12];
        mengceng.setTag(null);
        toolbar = (FrameLayout)aobj[5];
        toolbar.setTag(null);
        toolbar1 = (FrameLayout)aobj[8];
        toolbar1.setTag(null);
        toolbar2 = (FrameLayout)aobj[6];
        toolbar2.setTag(null);
        toolbar3 = (FrameLayout)aobj[7];
        toolbar3.setTag(null);
        tvCenter = (ImageView)aobj[11];
        tvCenter.setTag(null);
        tvLeft = (ImageView)aobj[2];
        tvLeft.setTag(null);
        tvLeft1 = (ImageView)aobj[1];
        tvLeft1.setTag(null);
        tvLeft2 = (LinearLayout)aobj[4];
        tvLeft2.setTag(null);
        mboundView0 = (FrameLayout)aobj[0];
        mboundView0.setTag(null);
        maskLayout = (LinearLayout)aobj[21];
        lvBrand = (PullLeftRecyclerView)aobj[16];
        lvChannelBrand = (PullLeftRecyclerView)aobj[18];
        rvBrand = (RecyclerView)aobj[17];
        rvChannelBrand = (RecyclerView)aobj[19];
        swipeRefresh = (SmartRefreshLayout)aobj[15];
        tabSegment = (QMUITabSegment)aobj[20];
        mviewpager = (RelativeLayout)aobj[13];
        tvTitle = (TextView)aobj[14];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 4 alone, replacing any earlier bits. Masks 5 and 6 both contain 4, so the next pass
     * rebinds listeners and the avatar and also sizes mengceng, which nothing else triggers.
     */
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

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
     * Variable id 32 goes to setClickListener and id 23 to setInfo; any other id returns false,
     * and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (32 == variableId)
        {
            setClickListener((View.OnClickListener) variable);
        }
        else if (23 == variableId)
        {
            setInfo((HomeInfo) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in bit 1 and notifies under id 32 before the rebind is scheduled.
     */
    public void setClickListener(View.OnClickListener onclicklistener)
    {
        clickListener = onclicklistener;
        synchronized (this) {
            mDirtyFlags = 1L | mDirtyFlags;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * ORs in bit 2, which the info mask 6 picks up in executeBindings.
     */
    public void setInfo(HomeInfo homeinfo)
    {
        info = homeinfo;
        synchronized (this) {
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Returns the last value given to setInfo, which may be null.
     */
    public HomeInfo getInfo()
    {
        return info;
    }

    /**
     * The flags are copied and cleared under the lock, and the fields are read after it is
     * released. A setter that runs during this pass therefore sets fresh bits and schedules
     * another pass.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        View.OnClickListener onclicklistener;
        HomeInfo homeinfo;
        User user;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        onclicklistener = clickListener;
        homeinfo = info;
        // 5 is listener (1) or full (4), and 6 is info (2) or full (4). Example: after only
        // setInfo the flags are 2, so infoDirty is 2 and listenerDirty is 0, and the listeners are
        // left untouched.
        long listenerDirty = dirtyFlags & 5L;
        long infoDirty = dirtyFlags & 6L;
        String avatar = null;
        // A null info or a null user leaves avatar null, and that null is still passed to
        // loadImage.
        if (infoDirty != 0L)
        {
            if (homeinfo != null)
                user = homeinfo.getUser();
            else
                user = null;
            if (user != null)
                avatar = user.getAvatar();
        }
        if (listenerDirty != 0L)
        {
            // One listener instance, possibly null, is set on all eleven views.
            marqueeView.setOnClickListener(onclicklistener);
            marqueeView1.setOnClickListener(onclicklistener);
            marqueeView2.setOnClickListener(onclicklistener);
            toolbar.setOnClickListener(onclicklistener);
            toolbar1.setOnClickListener(onclicklistener);
            toolbar2.setOnClickListener(onclicklistener);
            toolbar3.setOnClickListener(onclicklistener);
            tvCenter.setOnClickListener(onclicklistener);
            tvLeft.setOnClickListener(onclicklistener);
            tvLeft1.setOnClickListener(onclicklistener);
            tvLeft2.setOnClickListener(onclicklistener);
        }
        // Only a full invalidate (bit 4) sizes mengceng, with the fixed arguments 0 and 1090; no
        // setter repeats it.
        if ((4L & dirtyFlags) != 0L)
            ViewBindings.setViewSize(mengceng, 0, 1090);
        if (infoDirty != 0L)
            ViewBindings.loadImage(tvLeft1, avatar, getDrawableFromResource(tvLeft1, R.drawable.default_avatar), true, false, 0.0F);
    }

    /**
     * The binding observes no fields, so it reports false for every change.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

}
