/*
 * Binds one HomeItemInfo news entry to a home-list layout: title, list image, publish time with a
 * fire icon for hot items, and a share-reward row shown only when the item offers a reward.
 * setItem or invalidateAll sets a dirty bit and asks for a rebind. executeBindings snapshots and
 * clears the bits, reads the item once and writes every bound view under the single mask 0x6. The
 * share layout and its button come only from id lookup and are left to callers.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.util.ViewBindings;

public class HomeNewsItemBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions, so they are placed by id into slots 6
        // and 7, after the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
    }


    // fields
    private HomeItemInfo item;
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor narrows it.
     */
    private long mDirtyFlags = -1;
    public final ImageView image;
    public final LinearLayout shareScoreLayout;
    public final LinearLayout shareLayout;
    public final RoundTextView shareText;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private final TextView shareScoreText;
    private final TextView publishTimeText;


    public HomeNewsItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // The final 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[4];
        this.image.setTag(null);
        this.shareScoreLayout = (LinearLayout) bindings[2];
        this.shareScoreLayout.setTag(null);
        // shareLayout and shareText come from id-only slots, so they carry no binding tag to
        // clear.
        this.shareLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareScoreText = (TextView) bindings[3];
        this.shareScoreText.setTag(null);
        this.publishTimeText = (TextView) bindings[5];
        this.publishTimeText.setTag(null);
        this.shareText = (RoundTextView) bindings[7];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x4 marks a full invalidate and 0x2 a new item; executeBindings handles both through
            // the mask 0x6.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false.
        if (25 == variableId)
        {
            setItem((HomeItemInfo) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(HomeItemInfo Item)
    {
        this.item = Item;
        synchronized (this) {
            // The bit is set before requestRebind so several setItem calls before the next pass
            // bind only the latest item.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a setter that runs during the
            // pass leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titlePublishTime = null;
        String itemHot = null;
        String shareGetScore = null;
        String titleText1 = null;
        String logoUrl = null;
        String shareScoreText1 = null;
        boolean itemHasShareGetScore = false;
        HomeItemInfo item = this.item;
        Drawable titlePublishTimeTopRes = null;
        int titleText1InVisibility = 0;

        if ((dirtyFlags & 0x6) != 0) {
            // With a null item every string stays null, the item is not hot and the share-reward
            // row is GONE.
            if (item != null) {
                // read item.hot
                itemHot = item.getHot();
                // read item.hasShareGetScore
                itemHasShareGetScore = item.hasShareGetScore();
                // read item.shareGetScore
                shareGetScore = item.getShareGetScore();
                // read item.publishTime
                titlePublishTime = item.getPublishTime();
                // read item.listImg
                logoUrl = item.getListImg();
                // read item.title
                titleText1 = item.getTitle();
            }

            if((dirtyFlags & 0x6) != 0) {
                if(itemHasShareGetScore) {
                    dirtyFlags |= 0X10L;
                }else{
                    dirtyFlags |= 0X8L;
                }
            }

            /***** 热门动态 *****/
            boolean hot = "1".equals(itemHot);

            /***** 分享有奖信息 *****/
            int itemHasShareGetScoreInVisibility = itemHasShareGetScore ? View.VISIBLE : View.GONE;
            // The reward amount is substituted into the share_news_get_score format string from
            // the view's resources.
            shareScoreText1 = String.format(shareScoreText.getResources().getString(R.string.share_news_get_score), shareGetScore);

            if((dirtyFlags & 0x6) != 0) {
                if(hot) {
                    dirtyFlags |= 0X40L;
                }else{
                    dirtyFlags |= 0X20L;
                }
            }


            // Only the exact string "1" marks an item as hot; null or any other value leaves the
            // drawable null, which removes any fire icon left by an earlier bind.
            if(hot) {
                titlePublishTimeTopRes = getDrawableFromResource(publishTimeText, R.drawable.fire_red);
            }

            // This value is VISIBLE only when the item has a share reward, and it is applied to
            // shareScoreLayout below.
            titleText1InVisibility = itemHasShareGetScoreInVisibility;
        }

        if ((dirtyFlags & 0x6) != 0) {
            // Only the URL comes from the item; the other arguments are fixed: no placeholder
            // drawable, two false flags and 0f.
            ViewBindings.loadImage(this.image,logoUrl,(Drawable) null,false,false,0.0F);

            this.shareScoreLayout.setVisibility(titleText1InVisibility);

            TextViewBindingAdapter.setText(this.shareScoreText, shareScoreText1);
            // The fire icon sits above the publish-time text, and a null drawable clears the top
            // slot.
            TextViewBindingAdapter.setDrawableTop(this.publishTimeText, titlePublishTimeTopRes);
            TextViewBindingAdapter.setText(this.publishTimeText, titlePublishTime);
            TextViewBindingAdapter.setText(this.titleText, titleText1);
        }
    }

}
