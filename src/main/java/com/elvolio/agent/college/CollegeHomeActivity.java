/*
 * Builds the college home screen: a date header, three lists (recommended items, columns and
 * lessons) and a row of shortcut buttons. A CollegeHomePresenter loads one CollegeHome object and
 * passes it to onCollegeHomeLoaded, which binds it, refills all three adapters and derives the
 * date header. Tapping a list item or a button opens a web page through RouteUtils with the item's
 * id as a parameter. Most of these taps also log an Analytics event. A pull-to-refresh simply asks
 * the presenter to load the home data again.
 */
package com.elvolio.agent.college;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CollegeHomeBinding;
import com.elvolio.agent.college.adapter.ColumnAdapter;
import com.elvolio.agent.college.adapter.LessonAdapter;
import com.elvolio.agent.college.adapter.RecommendAdapter;
import com.elvolio.agent.college.callback.CollegeHomeCallbacks;
import com.elvolio.agent.college.presenter.CollegeHomePresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.CollegeHome;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CannotScrollGridLayoutManager;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CollegeHomeActivity extends BaseActivity<CollegeHomePresenter>
        implements View.OnClickListener, CollegeHomeCallbacks.CollegeHomeCallback {
    private CollegeHomeBinding binding;
    private RecommendAdapter recommendAdapter;
    private ColumnAdapter columnAdapter;
    private LessonAdapter lessonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_college_home);
        binding.setClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });
        // The adapters must exist before loadHome is called, since the load callback clears and
        // fills them.
        initLists();

        presenter = new CollegeHomePresenter(this);
        presenter.loadHome();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        presenter.loadHome();
        // The argument is a delay in milliseconds, so the indicator stays visible for half a
        // second after the reload request instead of closing at once.
        refreshLayout.finishRefresh(500);
    }

    private void initLists() {
        recommendAdapter = new RecommendAdapter(context);
        binding.recommendList.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        binding.recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                openRecommend(i);
            }
        });

        columnAdapter = new ColumnAdapter(context);
        binding.columnList.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        binding.columnList.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                openColumn(i);
            }
        });

        lessonAdapter = new LessonAdapter(context);
        // Lessons are laid out two per row, while the recommend and column lists use one item per
        // row.
        binding.classList.setLayoutManager(new CannotScrollGridLayoutManager(context, 2));
        binding.classList.setAdapter(lessonAdapter);
        lessonAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                openLesson(i);
            }
        });
    }

    /**
     * Chooses the detail page from the item's type, checked in a fixed order: video first, then
     * audio, and anything else is treated as an article. Each branch logs its own event type with
     * the content id and the value 1.
     */
    final void openRecommend(int i) {
        String contentId = recommendAdapter.getItem(i).getContentId();
        Map<String, String> params = new HashMap<>();
        params.put("id", contentId);
        if (recommendAdapter.getItem(i).isVideo()) {
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/videoclass/detail", params);
            Analytics.trackEventWithValue(context, Analytics.videoClassType, Analytics.eventJson("video_class", contentId, 1));
        } else if (recommendAdapter.getItem(i).isAudio()) {
            // Only audio items get the extra audio_len parameter; the other pages receive just the
            // id.
            params.put("audio_len", recommendAdapter.getItem(i).getAudioLength());
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/walkman/detail", params);
            Analytics.trackEventWithValue(context, Analytics.audioType, Analytics.eventJson("audio", contentId, 1));
        } else {
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/hotmessage/detail", params);
            Analytics.trackEventWithValue(context, Analytics.hotArticleType, Analytics.eventJson("hot_article", contentId, 1));
        }
    }

    private void openColumn(int i) {
        Map<String, String> params = new HashMap<>();
        params.put("id", columnAdapter.getItem(i).getColumn_id());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/column/detail", params);
        Analytics.trackEventWithValue(context, Analytics.lecturerColumnsType, Analytics.eventJson("columns", columnAdapter.getItem(i).getColumn_id(), 1));
    }

    private void openLesson(int i) {
        Map<String, String> params = new HashMap<>();
        params.put("id", lessonAdapter.getItem(i).getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/videoclass/detail", params);
        // The same video detail page is opened here as from a video recommendation, but this event
        // passes 2 as its value where openRecommend passes 1.
        Analytics.trackEventWithValue(context, Analytics.videoClassType, Analytics.eventJson("video_class", lessonAdapter.getItem(i).getId(), 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onCollegeHomeLoaded(CollegeHome home) {
        // Binding the whole object lets the layout fill its own bound fields, while the lists are
        // filled by hand below.
        binding.setCollegeHome(home);
        // All three adapters are cleared before any is refilled, so a refresh replaces each list
        // rather than appending to it.
        recommendAdapter.clear();
        columnAdapter.clear();
        lessonAdapter.clear();
        recommendAdapter.addAll(home.getRecommend());
        columnAdapter.addAll(home.getColumn());
        lessonAdapter.addAll(home.getLesson());

        // The calendar starts at the current time and is moved to the server date only when that
        // value looks usable.
        Calendar calendar = Calendar.getInstance();
        // A 10-character value is read as seconds since the epoch; adding three zeros turns it
        // into milliseconds, e.g. 1500000000 becomes 1500000000000. An empty value or one of any
        // other length leaves today's date in place.
        if (!TextUtils.isEmpty(home.getDate()) && home.getDate().length() == 10) {
            calendar.setTimeInMillis(Long.valueOf(home.getDate() + "000"));
        }
        binding.dayOfWeekText.setText(DateUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)));
        binding.dayOfMonthText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH counts from zero, hence the +1; month 2 is shown as 3, with no leading
        // zero.
        binding.yearMonthText.setText(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1));
    }

    @Override
    public void onClick(View v) {
        // Each shortcut button logs collegeHomeButtonType with its own position number from 1 to
        // 4. The back button and the more-videos link log nothing.
        switch (v.getId()) {
            case R.id.ll_knowledge_tree:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/knowledgetree/detail");
                Analytics.trackEventWithValue(context,Analytics.collegeHomeButtonType,Analytics.positionJson(4));
                break;
            case R.id.ll_walkman:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/walkman/walkman");
                Analytics.trackEventWithValue(context,Analytics.collegeHomeButtonType,Analytics.positionJson(3));
                break;
            case R.id.ll_left:
                finish();
                break;

            // Opens the same video list page as ll_video_class, but sends no analytics event.
            case R.id.more_video_class:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/videoclass/list");
                break;
            case R.id.ll_video_class:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/videoclass/list");
                Analytics.trackEventWithValue(context,Analytics.collegeHomeButtonType,Analytics.positionJson(2));
                break;
            case R.id.ll_hot_article:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/articles/list");
                Analytics.trackEventWithValue(context,Analytics.collegeHomeButtonType,Analytics.positionJson(1));
                break;
            default:
                break;
        }
    }
}
