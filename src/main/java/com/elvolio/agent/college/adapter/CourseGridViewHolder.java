/*
 * Binds one Course to the item_agent_college_grid cell layout. The data-binding object is created
 * once and then receives each course passed to setData.
 */
package com.elvolio.agent.college.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CourseItemBinding;
import com.elvolio.agent.pojo.Course;

class CourseGridViewHolder extends BaseViewHolder {

    private CourseItemBinding binding;

    CourseGridViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_agent_college_grid);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        // Casting here means only Course items can be shown; anything else throws
        // ClassCastException.
        bindCourse((Course) data);
    }

    public void bindCourse(Course course) {
        super.setData(course);
        binding.setCourse(course);
    }
}
