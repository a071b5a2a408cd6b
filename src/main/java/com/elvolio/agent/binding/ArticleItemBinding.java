/*
 * Binds one HomeItemInfo article to a list-item layout: title, author, comment count, list image
 * and a share-reward row. setItem or invalidateAll sets a dirty bit and asks for a rebind, and the
 * data-binding framework later calls executeBindings. executeBindings snapshots and clears the
 * bits under the lock, reads the item once and writes the results to the views. All item-derived
 * work hangs off the single mask 0x6, so any change rewrites every bound view.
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

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.util.ViewBindings;

public class ArticleItemBinding extends ViewDataBinding
{
    /**
     * With no included layouts and no id-only views, mapBindings finds every view through its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // fields
    private HomeItemInfo item;
    /**
     * Bit 0x2 means a new item and 0x4 means a full invalidate; the constructor's invalidateAll
     * replaces the starting all-ones value with 0x4.
     */
    private long mDirtyFlags = -1;

    public final ImageView image;
    public final LinearLayout shareScoreLayout;
    public final TextView authorText;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private final TextView shareScoreText;
    private final TextView commentsText;


    public ArticleItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // The final 0 means this binding observes no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Collects the seven tagged views into an array indexed by binding slot; each setTag(null)
        // that follows clears the tag the layout used for that lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[4];
        this.image.setTag(null);
        this.shareScoreLayout = (LinearLayout) bindings[2];
        this.shareScoreLayout.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareScoreText = (TextView) bindings[3];
        this.shareScoreText.setTag(null);
        this.commentsText = (TextView) bindings[6];
        this.commentsText.setTag(null);
        this.authorText = (TextView) bindings[5];
        this.authorText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first bind before any item is set, so every text is bound from null values and
        // the share-score row is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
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
        // Only this id is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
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
            // The bit is set before requestRebind so the next executeBindings sees the change even
            // if several setters run before that pass.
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
        // Copying and clearing the flags under the same lock means a setter that runs during the
        // pass raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText1 = null;
        String authorText1 = null;
        String comments1 = null;
        String logoUrl = null;
        String shareGetScore = null;
        boolean hasShareGetScore = false;
        int shareScoreLayoutInVisibility = 0;

        HomeItemInfo item = this.item;

        // True for either 0x2 or 0x4; right after construction the flags are 0x4, and 0x4 & 0x6 =
        // 0x4, so the whole block runs.
        if ((dirtyFlags & 0x6) != 0) {

            // With a null item every string stays null and hasShareGetScore stays false.
            if (item != null) {
                // read item.hasShareGetScore
                hasShareGetScore = item.hasShareGetScore();
                // read item.shareGetScore
                shareGetScore = item.getShareGetScore();
                // read item.author
                authorText1 = item.getAuthor();
                // read item.comments
                comments1 = item.getComments();
                // read item.listImg
                logoUrl = item.getListImg();
                // read item.title
                titleText1 = item.getTitle();
            }

            if((dirtyFlags & 0x6) != 0 ) {
                if(hasShareGetScore) {
                    dirtyFlags |= 0x10;
                }else{
                    dirtyFlags |= 0x08;
                }
            }

            /****** 分享奖励积分，是否显示 ******/
            boolean itemHasShareGetScore1 = hasShareGetScore;
            int itemHasShareGetScoreInVisibility = itemHasShareGetScore1 ? View.VISIBLE : View.GONE;
            // The reward amount is substituted into the share_news_get_score format string read
            // from the view's resources.
            String shareScoreText1 = String.format(shareScoreText.getResources().getString(R.string.share_news_get_score), shareGetScore);

            // The comment count is joined with the comment resource suffix only when an item
            // exists; with no item the text is null and the view is cleared.
            String comments = item != null ? comments1 + commentsText.getResources().getString(R.string.comment) : null;
            shareScoreLayoutInVisibility = itemHasShareGetScoreInVisibility;

            // The formatted values overwrite the raw ones so the apply block below writes the
            // display strings.
            comments1 = comments;
            shareGetScore = shareScoreText1;
        }

        if ((dirtyFlags & 0x6) != 0) {
            // Only the URL comes from the item; the other arguments are fixed: no placeholder
            // drawable, two false flags and 0f.
            ViewBindings.loadImage(this.image,logoUrl,(Drawable) null,false,false,0.0F);

            this.shareScoreLayout.setVisibility(shareScoreLayoutInVisibility);

            TextViewBindingAdapter.setText(this.shareScoreText, shareGetScore);
            TextViewBindingAdapter.setText(this.commentsText, comments1);
            TextViewBindingAdapter.setText(this.authorText, authorText1);
            TextViewBindingAdapter.setText(this.titleText, titleText1);
        }
    }

}
