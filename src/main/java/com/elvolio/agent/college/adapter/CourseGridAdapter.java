package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Course;

/**
 * Lists Course items for the three-column college grid. Every position uses the same
 * CourseGridViewHolder, regardless of view type.
 */
public class CourseGridAdapter extends RecyclerArrayAdapter<Course> {

    public CourseGridAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseGridViewHolder(parent);
    }
}
