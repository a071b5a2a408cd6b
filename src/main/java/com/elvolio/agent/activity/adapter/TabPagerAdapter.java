/*
 * Serves a fixed list of fragments to a view pager and titles each page from a parallel list that
 * uses the same positions. createTabView inflates a custom tab layout showing that title, for
 * callers that draw their own tabs.
 */
package com.elvolio.agent.activity.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. titles must have at least as many entries, or
        // getPageTitle and createTabView throw for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View createTabView(int position, Context context) {
        // Each call inflates a new, unattached view with no parent, so root layout parameters are
        // dropped.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_item, null);
        TextView tabTitle = (TextView) v.findViewById(R.id.tv_tab);
        tabTitle.setText(titles.get(position));
        return v;
    }


}
