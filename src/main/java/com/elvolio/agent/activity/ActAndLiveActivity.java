/*
 * Shows two tabs, an activity list and a live list, in a ViewPager tied to a TabLayout, and gives
 * each tab a custom view with a title and a tip image. The live tab's tip starts visible when the
 * launching intent sets "hasLiveRemind". The presenter can turn a tab's tip on through showBrand.
 * Selecting a tab hides its tip and recolors the titles. On finish, the tips still visible are
 * read back and reported over RxBus as three remind events.
 */
package com.elvolio.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.activity.adapter.TabPagerAdapter;
import com.elvolio.agent.binding.TabPagerBinding;
import com.elvolio.agent.brand.contract.BrandDetailContract;
import com.elvolio.agent.brand.presenter.LiveRemindPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.live.LiveFragment;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动与直播两个标签页
 */
public class ActAndLiveActivity extends BaseActivity<LiveRemindPresenter>
        implements View.OnClickListener, BrandDetailContract.BrandDetailView {

    private TabPagerBinding binding;
    private TabPagerAdapter tabAdapter;
    /**
     * Position of the selected tab. It stays 0 until onTabSelected first runs, which matches the
     * first tab being selected at start.
     */
    private int selectedTab;

    /**
     * These flags are set by showBrand when a tip arrives for the tab the user is already viewing.
     * finish then does not report that tab's tip, even though it is visible.
     */
    private boolean activityTipShown;
    private boolean liveTipShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_act_live);
        presenter = new LiveRemindPresenter(this);
        initViews();
    }

    private void initViews() {
        List<String> titleList = new ArrayList<>();
        titleList.add("活动");
        titleList.add("直播");

        List<Fragment> fragments = new ArrayList<>();
        ActivityFragment activity = new ActivityFragment();
        LiveFragment live = new LiveFragment();
        fragments.add(activity);
        fragments.add(live);
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                titleList, fragments);
        binding.viewPager.setAdapter(tabAdapter);

        // This builds one tab per adapter title. It must run before updateTabTips, which loops
        // over getTabCount and replaces each tab's view.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.setClickListener(this);

        int margin = getResources().getDimensionPixelSize(R.dimen.x28);

        // Posted to the tab layout's message queue so the padding is applied after the tabs have
        // been laid out.
        binding.tabLayout.post(() -> setTabMargins(margin));

        boolean hasLiveRemind = getIntent().getBooleanExtra("hasLiveRemind", false);
        updateTabTips(hasLiveRemind);
    }

    private void setTabMargins(int margin) {
        CommonUtils.setTabPadding(binding.tabLayout, margin, margin);
    }

    private void updateTabTips(boolean hasLive) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // A fresh view is built for each index and then set as that tab's custom view. Later
            // code finds the tip and title through getCustomView.
            View tabView = tabAdapter.createTabView(i, context);
            ImageView ivTips = (ImageView) tabView.findViewById(R.id.iv_tips);

            // Only the second tab (index 1) can start with its tip visible. The first tab is the
            // selected one at start, so its tip is hidden.
            if (i == 1 && hasLive) {
                ivTips.setVisibility(View.VISIBLE);
            } else {
                ivTips.setVisibility(View.GONE);
            }

            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(tabView);
        }

        // The listener is added only after this block, so the initial selection of tab 0 never
        // reaches onTabSelected. Its tip and selected color are set by hand here.
        View currentTab = binding.tabLayout.getTabAt(0).getCustomView();
        currentTab.findViewById(R.id.iv_tips).setVisibility(View.GONE);
        ((TextView) currentTab.findViewById(R.id.tv_tab))
                .setTextColor(getResources().getColor(R.color.dark_blue));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                View view = tab.getCustomView();
                view.findViewById(R.id.iv_tips).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_tab))
                        .setTextColor(getResources().getColor(R.color.dark_blue));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
                        .setTextColor(getResources().getColor(R.color.dark_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showBrand(int brandList) {
        // brandList is used as a tab index. Example: with selectedTab 1, showBrand(1) sets
        // liveTipShown and shows the live tip. finish then sees hasLive true but does not report
        // it.
        switch (brandList) {
            case 0:
                if (0 == selectedTab) activityTipShown = true;
                break;
            case 1:
                if (1 == selectedTab) liveTipShown = true;
                break;
        }
        binding.tabLayout.getTabAt(brandList).getCustomView()
                .findViewById(R.id.iv_tips).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        boolean hasActivity = false;
        boolean hasLive = false;
        // Index 0 feeds hasActivity and every other index feeds hasLive, so with two tabs each
        // flag reflects one tip.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            View view = binding.tabLayout.getTabAt(i).getCustomView()
                    .findViewById(R.id.iv_tips);
            if (0 == i) {
                hasActivity = view.getVisibility() == View.VISIBLE ? true : false;
            } else {
                hasLive = view.getVisibility() == View.VISIBLE ? true : false;
            }
        }

        // A tab counts as pending only if its tip is visible and was not flagged by showBrand. The
        // combined event is true if either tab is pending, and each per-tab event carries its own
        // result. Otherwise all three are posted false.
        if ((hasActivity && !activityTipShown) || (hasLive && !liveTipShown)) {
            RxBus.getInstance().post("home_act_live_remind", true);
            if (hasActivity && !activityTipShown) {
                RxBus.getInstance().post("home_activity_remind", true);
            } else {
                RxBus.getInstance().post("home_activity_remind", false);
            }
            if (hasLive && !liveTipShown) {
                RxBus.getInstance().post("home_live_remind", true);
            } else {
                RxBus.getInstance().post("home_live_remind", false);
            }
        } else {
            RxBus.getInstance().post("home_act_live_remind", false);
            RxBus.getInstance().post("home_live_remind", false);
            RxBus.getInstance().post("home_activity_remind", false);
        }

        // The events are posted before the activity actually closes.
        super.finish();
    }

}
