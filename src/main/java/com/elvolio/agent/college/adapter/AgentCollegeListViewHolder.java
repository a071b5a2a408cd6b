/*
 * Shows one college row whose courses are stacked vertically in a non-scrolling nested list. Taps
 * are routed the same way as in the grid variant: to the course list screen or to the web lesson
 * page, followed by an analytics event. The binding and nested CourseAdapter are created once, and
 * setData replaces the adapter's contents for each bound college.
 */
package com.elvolio.agent.college.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CollegeBinding;
import com.elvolio.agent.college.CourseListActivity;
import com.elvolio.agent.pojo.AgentCollege;
import com.elvolio.agent.pojo.Course;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

class AgentCollegeListViewHolder extends BaseViewHolder {

    private CollegeBinding binding;
    private CourseAdapter courseAdapter;

    AgentCollegeListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_agent_college);
        binding = DataBindingUtil.bind(itemView);
        // The divider is removed here, while the grid variant shows it on the same layout.
        binding.dividerView.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new CannotScrollLinearLayoutManager(getContext()));
        // Uses the one-argument constructor, so compact stays false for these course rows.
        courseAdapter = new CourseAdapter(getContext());
        binding.recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this::onCourseClicked);
    }

    final void onCourseClicked(int position) {

        Course course = courseAdapter.getItem(position);
        // For example, a course totalling 2 opens CourseListActivity keyed by its id. A total of 1
        // or less goes to the lesson page keyed by courseId instead.
        if (course.getTotalCourseNum() > 1) {
            getContext().startActivity(new Intent(getContext(), CourseListActivity.class)
                    .putExtra("id", course.getId()));
        } else {
            Map<String, String> map = new HashMap<>(16);
            map.put("id", course.getCourseId());
            RouteUtils.openPageWithParams(getContext(), "https://api.agentapp.example/webapp/agent/lesson/detail", map);
        }

        // Logged on both branches with the same event name the grid holder uses, so the two row
        // styles are not told apart.
        Analytics.trackEventWithValue(getContext(), "home_agent_college_list", Analytics.eventJson("course", course.getId(), 1));
    }

    @Override
    public void setData(Object data) {
        bindCollege((AgentCollege) data);
    }

    public void bindCollege(AgentCollege college) {
        super.setData(college);
        binding.setCollege(college);

        // Without this clear, a recycled holder would keep the earlier college's courses ahead of
        // the new ones.
        courseAdapter.clear();
        courseAdapter.addAll(college.getList());
    }
}
