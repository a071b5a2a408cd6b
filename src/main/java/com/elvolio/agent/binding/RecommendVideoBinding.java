/*
 * Binds a screen that shows two Video items side by side and routes one click listener to eleven
 * views. Three setters store the listener, mVideo or mOtherVideo, OR bit 0x1, 0x2 or 0x4 into the
 * dirty flags and request a rebind; invalidateAll sets 0x8. executeBindings snapshots and clears
 * the flags. For each video whose own bit or 0x8 is set, it then reads the image URL, summary and
 * recommend flag, and it writes only the view groups whose masks match. mOtherVideo fills the
 * first cover, badge and summary, and mVideo fills the second set. Slots 1 to 15 are found by
 * binding tag and have their tags cleared; slots 16 to 29 are found by id.
 */
package com.elvolio.agent.binding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.AutoRoll;
import com.elvolio.agent.widget.PullLeftRecyclerView;

public class RecommendVideoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 16 to 29 come from these ids, and the constructor casts each slot it keeps to the
     * field's type. For example, slot 26 (R.id.scrollable) becomes pullLeftList.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The four views in slots 10, 11, 13 and 14 are private and are written only by
     * executeBindings.
     */
    private ImageView firstCover;
    private ImageView firstBadge;
    private ImageView secondCover;
    private ImageView secondBadge;
    private View.OnClickListener mClickListener;
    private Video mVideo;
    private Video mOtherVideo;
    /**
     * Has no initializer, so it starts at 0; the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags;
    public AutoRoll autoRoll;
    public View empty;
    public FrameLayout authFrame;
    public FrameLayout backFrame;
    public FrameLayout scoreFrame;
    public FrameLayout msgFrame;
    public ImageView bannerImage;
    public LinearLayout cacheLayout;
    public LinearLayout contentLayout;
    public LinearLayout orderLayout;
    public LinearLayout emptyLayout;
    public LinearLayout inviteLayout;
    public LinearLayout scoreLayout;
    public LinearLayout authLayout;
    public LinearLayout titleLayout;
    public PullLeftRecyclerView pullLeftList;
    public RecyclerView brandList;
    public RecyclerView notPayList;
    public RecyclerView ovoList;
    public RecyclerView posterList;
    public TextSwitcher cacheSwitcher;
    public TextView titleView;
    public TextView secondSummary;
    public TextView firstSummary;
    private LinearLayout mboundView0;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_msg, 16);
        sViewsWithIds.put(R.id.tv_cache, 17);
        sViewsWithIds.put(R.id.iv_banner, 18);
        sViewsWithIds.put(R.id.toolbar_top, 19);
        sViewsWithIds.put(R.id.ll_auth, 20);
        sViewsWithIds.put(R.id.ll_back, 21);
        sViewsWithIds.put(R.id.rv_not_pay, 22);
        sViewsWithIds.put(R.id.empty, 23);
        sViewsWithIds.put(R.id.rv_ovo, 24);
        sViewsWithIds.put(R.id.ll_score, 25);
        sViewsWithIds.put(R.id.scrollable, 26);
        sViewsWithIds.put(R.id.rc_ac_ll_content_container, 27);
        sViewsWithIds.put(R.id.rv_poster, 28);
        sViewsWithIds.put(R.id.ll_invitation_letter, 29);
    }

    public RecommendVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirty slots: the root at 0, the tag-found views at 1 to 15 and the id-found views at 16
        // to 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found through binding tags have those tags cleared; views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.autoRoll = (AutoRoll) bindings[1];
        this.autoRoll.setTag(null);
        this.authFrame = (FrameLayout) bindings[2];
        this.authFrame.setTag(null);
        this.backFrame = (FrameLayout) bindings[3];
        this.backFrame.setTag(null);
        this.msgFrame = (FrameLayout) bindings[4];
        this.msgFrame.setTag(null);
        this.scoreFrame = (FrameLayout) bindings[5];
        this.scoreFrame.setTag(null);
        this.orderLayout = (LinearLayout) bindings[6];
        this.orderLayout.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[7];
        this.inviteLayout.setTag(null);
        this.authLayout = (LinearLayout) bindings[8];
        this.authLayout.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.firstCover = (ImageView) bindings[10];
        this.firstCover.setTag(null);
        this.firstBadge = (ImageView) bindings[11];
        this.firstBadge.setTag(null);
        this.firstSummary = (TextView) bindings[12];
        this.firstSummary.setTag(null);
        this.secondCover = (ImageView) bindings[13];
        this.secondCover.setTag(null);
        this.secondBadge = (ImageView) bindings[14];
        this.secondBadge.setTag(null);
        this.secondSummary = (TextView) bindings[15];
        this.secondSummary.setTag(null);
        this.cacheLayout = (LinearLayout) bindings[16];
        this.cacheSwitcher = (TextSwitcher) bindings[17];
        this.bannerImage = (ImageView) bindings[18];
        this.titleLayout = (LinearLayout) bindings[19];
        this.emptyLayout = (LinearLayout) bindings[20];
        this.notPayList = (RecyclerView) bindings[22];
        this.empty = (View) bindings[23];
        this.ovoList = (RecyclerView) bindings[24];
        this.scoreLayout = (LinearLayout) bindings[25];
        this.pullLeftList = (PullLeftRecyclerView) bindings[26];
        this.contentLayout = (LinearLayout) bindings[27];
        this.posterList = (RecyclerView) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than OR-ing into them. 0x8 falls inside all three masks
            // (0x9, 0xa and 0xc), so the next pass rewrites the listeners and both videos' views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set; executeBindings() clears all of them in one step.
     */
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
        // Other ids return false and change nothing. A value of the wrong type for a matched id
        // throws ClassCastException at the cast.
        if (35 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setVideo((Video) variable);
        }
        else if (70 == variableId) {
            setOtherVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 marks only the listener, so the next pass reapplies listeners without
            // touching the video views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setVideo(Video video) {
        this.mVideo = video;
        synchronized(this) {
            // Bit 0x2 marks only mVideo, so the next pass rewrites just the second cover, badge
            // and summary.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setOtherVideo(Video otherVideo) {
        this.mOtherVideo = otherVideo;
        synchronized(this) {
            // Bit 0x4 marks only mOtherVideo, which drives the first cover, badge and summary.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter running during this pass sets
            // a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Video video = mVideo;
        Video otherVideo = mOtherVideo;
        // 0xa is 0x2 (setVideo) plus 0x8 (invalidateAll).
        long videoDirty = dirtyFlags & 0xaL;
        String videoSummary;
        String videoList_img;
        int videoBadgeVisibility;
        if (videoDirty != 0) {
            String videoIsRecommend;
            // A null video leaves the URL, summary and recommend flag null, so the badge hides and
            // the cover and summary receive null.
            if (video != null) {
                // read video.list_img
                videoList_img = video.getList_img();
                // read video.summary
                videoSummary = video.getSummary();
                // read video.isRecommend
                videoIsRecommend = video.getIsRecommend();
            } else {
                videoIsRecommend = null;
                videoList_img = null;
                videoSummary = null;
            }

            // read ("1").equals(video.isRecommend)
            boolean videoRecommended = ("1").equals(videoIsRecommend);

            if (videoDirty != 0) {
                if (videoRecommended) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read ("1").equals(video.isRecommend) ? 0 : 8
            videoBadgeVisibility = videoRecommended ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because the 0xa block below is skipped
            // whenever this branch runs.
            videoSummary = null;
            videoList_img = null;
            videoBadgeVisibility = 0;
        }
        // 0xc is 0x4 (setOtherVideo) plus 0x8 (invalidateAll).
        long otherVideoDirty = dirtyFlags & 0xcL;
        String otherVideoSummary;
        String otherVideoList_img;
        int otherVideoBadgeVisibility;
        if (otherVideoDirty != 0) {
            String otherVideoIsRecommend;
            if (otherVideo != null) {
                // read otherVideo.isRecommend
                otherVideoIsRecommend = otherVideo.getIsRecommend();
                // read otherVideo.list_img
                otherVideoList_img = otherVideo.getList_img();
                // read otherVideo.summary
                otherVideoSummary = otherVideo.getSummary();
            } else {
                otherVideoSummary = null;
                otherVideoIsRecommend = null;
                otherVideoList_img = null;
            }

            // read ("1").equals(otherVideo.isRecommend)
            boolean otherVideoRecommended = ("1").equals(otherVideoIsRecommend);

            if (otherVideoDirty != 0) {
                if (otherVideoRecommended) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read ("1").equals(otherVideo.isRecommend) ? 0 : 8
            otherVideoBadgeVisibility = otherVideoRecommended ? View.VISIBLE : View.GONE;
        } else {
            // As above, the 0xc block below is skipped in this case.
            otherVideoSummary = null;
            otherVideoList_img = null;
            otherVideoBadgeVisibility = 0;
        }
        // 0x9 is 0x1 (setClickListener) plus 0x8. All eleven views get the same listener, which
        // may be null.
        if ((dirtyFlags & 0x9L) != 0) {
                this.autoRoll.setOnClickListener(clickListener);
                this.authFrame.setOnClickListener(clickListener);
                this.backFrame.setOnClickListener(clickListener);
                this.scoreFrame.setOnClickListener(clickListener);
                this.msgFrame.setOnClickListener(clickListener);

                this.orderLayout.setOnClickListener(clickListener);

                this.inviteLayout.setOnClickListener(clickListener);

                this.authLayout.setOnClickListener(clickListener);

                this.titleView.setOnClickListener(clickListener);
                this.secondSummary.setOnClickListener(clickListener);
                this.firstSummary.setOnClickListener(clickListener);
        }
        // Example: after only setOtherVideo the snapshot is 0x4, so this block runs while the 0x9
        // and 0xa blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // The other video's image goes into the first cover; the trailing arguments are passed
            // as they are to ViewBindings.loadImage.
            ViewBindings.loadImage(this.firstCover, otherVideoList_img, (Drawable)null, false, true, 0.0F);
            this.firstBadge.setVisibility(otherVideoBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstSummary, otherVideoSummary);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mVideo feeds the second cover, badge and summary.
            ViewBindings.loadImage(this.secondCover, videoList_img, (Drawable)null, false, true, 0.0F);
            this.secondBadge.setVisibility(videoBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondSummary, videoSummary);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    /**
     * Runs no view mapping and no invalidateAll, so every view field stays null and no rebind is
     * requested.
     */
    protected RecommendVideoBinding() {
        super(null, null, 0);
    }
}
