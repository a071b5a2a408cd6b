/*
 * Shows the courses that match an id passed in by the starting Intent. onCreate sets up the list
 * and hands the "id" extra to a CollegeSearchPresenter, which delivers results to onCoursesLoaded.
 * Tapping a course opens its lesson detail web page with the course id as the only parameter.
 */
package com.elvolio.agent.college;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RecyclerToolbarBinding;
import com.elvolio.agent.college.adapter.CourseAdapter;
import com.elvolio.agent.college.callback.CourseCallbacks;
import com.elvolio.agent.college.presenter.CollegeSearchPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Course;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListActivity extends BaseActivity<CollegeSearchPresenter>
        implements View.OnClickListener, CourseCallbacks.CourseListCallback {
    private RecyclerToolbarBinding binding;
    private CourseAdapter courseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_list);
        binding.setClickListener(this);

        // The true flag is passed through to CourseAdapter; its effect depends on that adapter.
        courseAdapter = new CourseAdapter(context, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                openCourse(i);
            }
        });

        presenter = new CollegeSearchPresenter(this);
        // If the Intent carries no "id" extra, getStringExtra returns null and that null is what
        // reaches search.
        presenter.search(getIntent().getStringExtra("id"));
    }

    private void openCourse(int i) {
        // The 16 is only an initial capacity for the map; it holds just the id entry.
        Map<String, String> params = new HashMap<>(16);
        params.put("id", courseAdapter.getItem(i).getCourseId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/lesson/detail", params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_left) {
            finish();
        }
    }

    @Override
    public void onCoursesLoaded(List<Course> list) {
        // Results are appended without clearing the adapter first, so each further callback adds
        // rows below the ones already shown.
        courseAdapter.addAll(list);
    }
}
