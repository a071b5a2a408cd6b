/*
 * Shows the lucky-bag screen: two tabs of LuckyBagListFragment (types 0 and 1) under a TabLayout,
 * plus an extract area driven by LuckyBagPresenter. onCreate asks the presenter for page 1 of type
 * 2. The presenter's callbacks set emptyState and bagCount, which later clicks read. Clicking the
 * extract image runs extractLuckyBag, which either hands the animated image to the presenter or
 * shows NotLuckyBagDialog at once. Dismissing that dialog restores the no-bag layout from
 * emptyState, and the list-paging callbacks do nothing here.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.activity.adapter.TabPagerAdapter;
import com.elvolio.agent.binding.LuckyBagBinding;
import com.elvolio.agent.client.BuyRedPackageActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.LuckyBagCallbacks;
import com.elvolio.agent.mine.presenter.LuckyBagPresenter;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.widget.dialog.LuckyBagDialog;
import com.elvolio.agent.widget.dialog.NotLuckyBagDialog;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagListActivity extends BaseActivity<LuckyBagPresenter> implements View.OnClickListener,
        LuckyBagCallbacks.Listener {
    private LuckyBagBinding binding;

    /**
     * True when the latest onBagsLoaded got a null or empty list; onResultDismiss reads it to
     * decide whether the no-bag layout comes back.
     */
    private boolean emptyState;

    /**
     * Extract count from onExtractCountLoaded; it stays 0 until that callback arrives, so an early
     * extract click goes straight to the nothing-extracted dialog.
     */
    private int bagCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lucky_bag_list);
        presenter = new LuckyBagPresenter(this);
        // Page 1 with type 2, a type neither tab fragment uses; the arguments follow the same
        // (page, type) order as the fragment's calls.
        presenter.loadLuckyBags(1, 2);
        initTabs();
    }

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        // Title index follows fragment order: the first tab (not sent) shows type 0 and the second
        // (sent) shows type 1.
        titles.add("未发送");
        titles.add("已发送");
        List<Fragment> fragments = new ArrayList<>();
        LuckyBagListFragment fragment0 = LuckyBagListFragment.newInstance(0);
        LuckyBagListFragment fragment1 = LuckyBagListFragment.newInstance(1);
        fragments.add(fragment0);
        fragments.add(fragment1);
        // Child 0 of the TabLayout is cast to LinearLayout as the tab strip, so the white
        // background and middle dividers are drawn between the tab views.
        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.white));
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.y19));
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.tab_item_divider));
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.setClickListener(this);
        // Plays the anim_extract drawable as a GIF in backButton, the same view later handed to
        // presenter.extractLuckyBag.
        com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.anim_extract)).asGif().into(binding.backButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_extract:
            case R.id.tv_extract1:
                // When this screen was opened from BuyRedPackageActivity, finishing returns to it
                // instead of stacking a second copy on top.
                if (App.getPreviousActivity() instanceof BuyRedPackageActivity) {
                    finish();
                } else {
                    Intent intent = new Intent(context, BuyRedPackageActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_left:
                finish();
                break;

            case R.id.iv_extract:
                // The extract GIF draws a bag.
                extractLuckyBag();
                break;
        }
    }

    @Override
    public void onExtractCountLoaded(int count) {
        // extractLuckyBag extracts only when the count is above zero.
        bagCount = count;
    }

    @Override
    public void onBagsLoaded(List<LuckyBag> bags) {
        // Both branches show the content and extract layouts and hide the no-bag layout; only the
        // value stored in emptyState differs.
        if (bags == null || bags.size() == 0) {
            binding.noLuckyBagLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.extractLayout.setVisibility(View.VISIBLE);
            emptyState = true;
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.extractLayout.setVisibility(View.VISIBLE);
            binding.noLuckyBagLayout.setVisibility(View.GONE);
            emptyState = false;
        }
    }

    @Override
    public void onBagsExtracted(List<LuckyBag> bags) {
        LuckyBagDialog dialog = new LuckyBagDialog(context, bags);
        dialog.show();
    }

    @Override
    public void onNothingExtracted(int confirmId) {
        NotLuckyBagDialog dialog = new NotLuckyBagDialog(context, confirmId);
        dialog.show();
        // The listener is attached after show(), and on dismiss onResultDismiss decides whether
        // the no-bag layout reappears.
        dialog.setOnDismissListener(this::onResultDismiss);
    }

    void onResultDismiss(DialogInterface dialog) {
        if (emptyState) {
            binding.noLuckyBagLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noLuckyBagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void extractLuckyBag() {
        // Hidden before each attempt; onResultDismiss shows it again only when emptyState is true.
        binding.noLuckyBagLayout.setVisibility(View.GONE);
        if (bagCount > 0) {
            presenter.extractLuckyBag(binding.backButton);
        } else {
            // With bagCount at 0 or below, no request is made and the nothing-extracted dialog
            // opens with confirm id 0.
            onNothingExtracted(0);
        }
    }

    @Override
    public void onLoadError(int type) {
    }

    @Override
    public void onListRefreshed(int type) {
    }

    @Override
    public void onBagsPageLoaded(List<LuckyBag> bags, int type) {
    }

    @Override
    public void onBagsPageAppended(List<LuckyBag> bags, int type) {
    }
}
