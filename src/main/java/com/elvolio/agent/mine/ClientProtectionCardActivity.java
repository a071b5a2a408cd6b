/*
 * Shows client protection cards in two tabs, titled for unused cards and for used or expired
 * cards. Each tab is backed by a ClientProtectionCardFragment created with index 0 or 1. The
 * top-right action closes the screen when the previous activity is BuyProtectCardActivity, and
 * opens that screen otherwise. Going back and forth between the two screens therefore returns to
 * the existing purchase screen instead of stacking a new one.
 */
package com.elvolio.agent.mine;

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
import com.elvolio.agent.binding.ClientProtectionCardBinding;
import com.elvolio.agent.client.BuyProtectCardActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientProtectionCardActivity extends BaseActivity implements View.OnClickListener {

    private ClientProtectionCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_client_protection_card);
        initTabs();
    }

    private void initTabs() {
        // Tab 标题
        List<String> tabItem = new ArrayList<>();
        tabItem.add("未使用");
        tabItem.add("已使用或已过期");

        // Titles and fragments are paired by position, so tab i shows fragment i and the two lists
        // must stay in the same order.
        List<Fragment> fragments = new ArrayList<>();

        // Index 0 backs the first tab and index 1 the second, whatever the variable names say.
        ClientProtectionCardFragment protectFriendsFragment =
                ClientProtectionCardFragment.newInstance(0);
        ClientProtectionCardFragment protectClientFragment =
                ClientProtectionCardFragment.newInstance(1);
        fragments.add(protectFriendsFragment);
        fragments.add(protectClientFragment);


        // Takes the TabLayout's first child, cast to LinearLayout, and gives it a white background
        // with padded dividers between tabs.
        LinearLayout tab = (LinearLayout) binding.tabLayout.getChildAt(0);
        tab.setBackgroundColor(getResources().getColor(R.color.white));
        tab.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tab.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.y19));
        tab.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_item_divider));
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), tabItem, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and paging in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                if (App.getPreviousActivity() instanceof BuyProtectCardActivity) {
                    finish();
                } else {
                    startActivity(new Intent(context, BuyProtectCardActivity.class));
                }
                break;
        }
    }
}
