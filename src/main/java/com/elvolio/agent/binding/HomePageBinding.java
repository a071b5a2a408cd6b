/*
 * Binds the home page. Its root holds five containers, each wrapping one included item layout:
 * past activity, brand list, video list, hot news and channel brand. The host binds no variables
 * of its own. It resolves the includes and five "more" layouts, forwards invalidateAll() to each
 * include, and in executeBindings() clears its flags and runs any pending work in each include.
 * onFieldChange() records which include changed as a bit, but executeBindings() clears all bits
 * without reading them.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

/**
 * Screen binding with five included layouts. Its own dirty bits track only changes in those
 * includes, and hasPendingBindings() also asks each include for pending work.
 */
public class HomePageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LinearLayout activityMoreLayout;
    public final AgentBrandItemBinding brandList;
    public final LinearLayout brandListRoot;
    public final LinearLayout brandMoreLayout;
    public final BazaarBrandItemBinding channelBrand;
    public final LinearLayout channelBrandMoreLayout;
    public final LinearLayout channelBrandRoot;
    public final LinearLayout channelRoot;
    public final LinearLayout courseMoreLayout;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings() reports pending work until the constructor's
     * invalidateAll() narrows it to 32.
     */
    private long dirtyFlags = -1;
    public final NewsBinding hotNews;
    public final LinearLayout hotNewsRoot;
    public final LinearLayout newsMoreLayout;
    public final LinearLayout ovoInvestmentPastRoot;
    public final PastActivityBinding ovoInvestmentPast;
    public final VideoItemBinding videoList;
    public final LinearLayout videoListRoot;

    static {
        // Sixteen slots: root 0, containers 1 to 5, includes 6 to 10, and the id-mapped "more"
        // layouts 11 to 15.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // Each call ties one container slot to the include slot it holds and to that include's
        // layout resource. Here container 1 holds slot 6, the past activity include.
        includedLayouts.setIncludes(1, new String[]{"item_ovo_investment_past"}, new int[]{6}, new int[]{R.layout.item_ovo_investment_past});
        includedLayouts.setIncludes(2, new String[]{"item_brand_list"}, new int[]{7}, new int[]{R.layout.item_brand_list});
        includedLayouts.setIncludes(3, new String[]{"item_video_list"}, new int[]{8}, new int[]{R.layout.item_video_list});
        includedLayouts.setIncludes(4, new String[]{"item_hot_news"}, new int[]{9}, new int[]{R.layout.item_hot_news});
        includedLayouts.setIncludes(5, new String[]{"item_channel_brand"}, new int[]{10}, new int[]{R.layout.item_channel_brand});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_activity_more, 11);
        viewIdMap.put(R.id.ll_brand_more, 12);
        viewIdMap.put(R.id.ll_course_more, 13);
        viewIdMap.put(R.id.ll_news_more, 14);
        viewIdMap.put(R.id.ll_channel_brand_more, 15);
    }

    public HomePageBinding(android.databinding.DataBindingComponent component, View view) {
        // Five observable local fields, ids 0 to 4, matching the five cases in onFieldChange().
        super(component, view, 5);
        Object[] bindings = mapBindings(component, view, 16, includedLayouts, viewIdMap);
        this.ovoInvestmentPast = (PastActivityBinding) bindings[6];
        // Marks this binding as the include's container, so rebind requests from the include go
        // through the host.
        setContainedBinding(this.ovoInvestmentPast);
        this.brandList = (AgentBrandItemBinding) bindings[7];
        setContainedBinding(this.brandList);
        this.channelBrand = (BazaarBrandItemBinding) bindings[10];
        setContainedBinding(this.channelBrand);
        this.hotNews = (NewsBinding) bindings[9];
        setContainedBinding(this.hotNews);
        this.videoList = (VideoItemBinding) bindings[8];
        setContainedBinding(this.videoList);
        // The container views at slots 0 to 5 have their tags cleared. The "more" layouts at slots
        // 11 to 15 are stored as found.
        this.brandListRoot = (LinearLayout) bindings[1];
        this.brandListRoot.setTag(null);
        this.activityMoreLayout = (LinearLayout) bindings[11];
        this.ovoInvestmentPastRoot = (LinearLayout) bindings[0];
        this.ovoInvestmentPastRoot.setTag(null);
        this.brandMoreLayout = (LinearLayout) bindings[12];
        this.videoListRoot = (LinearLayout) bindings[2];
        this.videoListRoot.setTag(null);
        this.channelBrandMoreLayout = (LinearLayout) bindings[15];
        this.channelBrandRoot = (LinearLayout) bindings[5];
        this.channelBrandRoot.setTag(null);
        this.courseMoreLayout = (LinearLayout) bindings[13];
        this.hotNewsRoot = (LinearLayout) bindings[3];
        this.hotNewsRoot.setTag(null);
        this.newsMoreLayout = (LinearLayout) bindings[14];
        this.channelRoot = (LinearLayout) bindings[4];
        this.channelRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit, above the five per-include bits 1 to 16.
            this.dirtyFlags = 32;
        }
        // Each include is invalidated too, because the host itself binds nothing and only the
        // includes' own passes redraw their content.
        this.ovoInvestmentPast.invalidateAll();
        this.brandList.invalidateAll();
        this.videoList.invalidateAll();
        this.hotNews.invalidateAll();
        this.channelBrand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the host's flags. Each include is queried after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout counts as pending here too
        if (this.ovoInvestmentPast.hasPendingBindings()) {
            return true;
        }
        if (this.brandList.hasPendingBindings()) {
            return true;
        }
        if (this.videoList.hasPendingBindings()) {
            return true;
        }
        if (this.hotNews.hasPendingBindings()) {
            return true;
        }
        if (this.channelBrand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits as follows: 0 past activity gives 1, 1 channel brand gives 2, 2
        // video list gives 4, 3 hot news gives 8, and 4 brand list gives 16.
        switch (localFieldId) {
            case 0:
                return onChangeOvoInvestmentPast((PastActivityBinding) object, fieldId);
            case 1:
                return onChangeChannelBrand((BazaarBrandItemBinding) object, fieldId);
            case 2:
                return onChangeVideoList((VideoItemBinding) object, fieldId);
            case 3:
                return onChangeHotNews((NewsBinding) object, fieldId);
            case 4:
                return onChangeBrandList((AgentBrandItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOvoInvestmentPast(PastActivityBinding OvoInvestmentPast, int fieldId) {
        // Field id 0 signals that the whole include changed. Narrower field changes are ignored
        // and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeChannelBrand(BazaarBrandItemBinding ChannelBrand, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVideoList(VideoItemBinding VideoList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHotNews(NewsBinding HotNews, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeBrandList(AgentBrandItemBinding BrandList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing first means an include change that arrives during the loop below sets a bit
        // that keeps the next pass pending.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Each include is brought up to date in turn. An include with no pending work has nothing
        // to run.
        executeBindingsOn(this.ovoInvestmentPast);
        executeBindingsOn(this.brandList);
        executeBindingsOn(this.videoList);
        executeBindingsOn(this.hotNews);
        executeBindingsOn(this.channelBrand);
    }
}
