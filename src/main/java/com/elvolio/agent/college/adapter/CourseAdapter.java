/*
 * Lists Course items, all in one view type. The compact flag chosen at construction is handed
 * unchanged to every CourseViewHolder this adapter creates.
 */
package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Course;

public class CourseAdapter extends RecyclerArrayAdapter<Course> {

    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean compact;

    public CourseAdapter(Context context) {
        super(context);
    }

    public CourseAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(parent, compact);
    }
}
