/*
 * Shows an exhibition topic page with a horizontal poster strip, a fixed grid of six tools and a
 * date block. onCreate binds the layout and builds both lists before it creates the presenter and
 * calls loadFolders, so the adapter and binding already exist when the presenter delivers data
 * through showFolder. Tapping a poster opens PosterDetailActivity with every poster URL and the
 * tapped index. Tool taps and header taps open web pages or the invite screen and log an analytics
 * event carrying a position number.
 */
package com.elvolio.agent.exhibition;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ExhibitionFolderBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.exhibition.contract.ExhibitionContract;
import com.elvolio.agent.exhibition.adapter.PosterAdapter;
import com.elvolio.agent.exhibition.adapter.ToolsAdapter;
import com.elvolio.agent.exhibition.presenter.ExhibitionPresenter;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.pojo.ExhibitionFolder;
import com.elvolio.agent.pojo.ExhibitionTool;
import com.elvolio.agent.pojo.Poster;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.web.RouteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 展会专题
 */
public class ExhibitionFolderActivity extends BaseActivity<ExhibitionPresenter> implements
        View.OnClickListener, ExhibitionContract.FolderView {

    private ExhibitionFolderBinding binding;
    /**
     * Kept as a field because showFolder appends the loaded posters to it and openPosterDetail
     * reads its data back.
     */
    private PosterAdapter posterAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exhibition_folder);

        // Runs before the presenter is created, so showFolder never finds posterAdapter or the
        // bound views unset.
        initViews();

        presenter = new ExhibitionPresenter(this);
        presenter.loadFolders();
    }

    private void initViews() {
        setupPosterList();
        setupToolList();

        binding.setClickListener(this);
    }

    private void setupPosterList() {
        binding.posterRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        posterAdapter = new PosterAdapter(context);
        binding.posterRecycler.setAdapter(posterAdapter);
        // The listener gets the adapter position, which openPosterDetail uses as the start index
        // in the detail pager.
        posterAdapter.setOnItemClickListener(position -> openPosterDetail(position));
    }

    private void openPosterDetail(int position) {
        // URLs are gathered in adapter order, so the passed index points at the tapped poster in
        // the list. For example, tapping the third poster sends index 2 together with all URLs,
        // and the pager opens on the third image.
        List<Poster> posters = posterAdapter.getAllData();
        ArrayList<String> list = new ArrayList<>();
        for (Poster poster : posters) {
            list.add(poster.getUrl());
        }
        startActivity(new Intent(context, PosterDetailActivity.class)
                .putStringArrayListExtra("list", list)
                .putExtra("index", position));
    }

    private void setupToolList() {
        // Two columns, so the six tools lay out as three rows.
        binding.toolsRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        ToolsAdapter adapter = new ToolsAdapter(context);
        binding.toolsRecycler.setAdapter(adapter);

        // The order of these adds fixes the positions that onToolClick switches on, so reordering
        // them means renumbering the switch cases too.
        List<ExhibitionTool> tools = new ArrayList<>();
        tools.add(new ExhibitionTool(R.drawable.icon_poster_library, "海报库"));
        tools.add(new ExhibitionTool(R.drawable.icon_business_card, "个人名片"));
        tools.add(new ExhibitionTool(R.drawable.icon_calligraphy, "话术天天练"));
        tools.add(new ExhibitionTool(R.drawable.icon_wechat_marketing, "微信营销"));
        tools.add(new ExhibitionTool(R.drawable.icon_invitation_card, "邀请函"));
        tools.add(new ExhibitionTool(R.drawable.icon_my_brand, "我的品牌"));

        adapter.addAll(tools);
        adapter.setOnItemClickListener(position -> onToolClick(position));
    }

    private void onToolClick(int position) {
        // Positions 0 to 5 match the add order above, and each analytics value is position + 1;
        // any other position does nothing.
        switch (position) {
            case 0: // 海报库
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/poster/list", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(1));
                break;
            case 1: // 个人名片
                // Unlike the other tools, this one goes through openRoute with a null third
                // argument rather than openUrl.
                RouteUtils.openRoute(context, "https://api.agentapp.example/webapp/agent/personal/detail", null, "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(2));
                break;
            case 2: // 话术天天练
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/talkeveryday/detail", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(3));
                break;
            case 3: // 微信营销
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/wechatlist/detail", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(4));
                break;
            case 4: // 邀请函
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/actask/detail", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(5));
                break;
            case 5: // 我的品牌
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/brand/mybrand", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(6));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // View IDs come from the layout through the binding's click listener. The analytics values
        // 7 and 8 continue the 1 to 6 numbering used by the tools.
        switch (v.getId()) {
            case R.id.ll_left: // 返回
                finish();
                break;
            case R.id.tv_invite: // 邀请客户
                startActivity(new Intent(context, InviteActivity.class).putExtra("type", "1"));
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(7));
                break;
            case R.id.tv_more_poster: // 更多海报
                // Opens the same page as tool 0 but logs value 8 instead of 1.
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/poster/list", "");
                Analytics.trackEventWithValue(context,Analytics.businessAssistantType,Analytics.positionJson(8));
                break;
        }
    }

    @Override
    public void showFolder(ExhibitionFolder exhibitionFolder) {
        // The whole object is bound first so layout expressions can read its fields; the date
        // views below are set by hand.
        binding.setExhibitionFolder(exhibitionFolder);
        // 日期为秒级时间戳，补齐为毫秒
        String date = exhibitionFolder.getDate();
        Calendar calendar = Calendar.getInstance();
        // Only a 10-character value is read as seconds; appending "000" turns it into the 13
        // digits of milliseconds that setTimeInMillis expects. An empty, null or other-length
        // value leaves the calendar at the current time, and a 10-character value that is not all
        // digits makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(date) && date.length() == 10) {
            calendar.setTimeInMillis(Long.valueOf(date + "000"));
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and is passed to DateUtil unchanged.
        binding.dayOfWeekText.setText(DateUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)));
        binding.dayOfMonthText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH is zero-based, hence + 1; there is no zero padding, so March prints as
        // the year, a dot, then 3.
        String yearMonth = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1);
        binding.yearMonthText.setText(yearMonth);

        List<Poster> posters = exhibitionFolder.getPosters();
        // addAll appends, so each further showFolder call adds its posters after the ones already
        // shown.
        posterAdapter.addAll(posters);
    }

}
