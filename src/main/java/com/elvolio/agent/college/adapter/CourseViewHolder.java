/*
 * Binds one Course to the item_course row layout. It also passes the holder's compact flag to the
 * layout as its studied variable, so both values are set on every bind.
 */
package com.elvolio.agent.college.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CourseListItemBinding;
import com.elvolio.agent.pojo.Course;

class CourseViewHolder extends BaseViewHolder {

    private CourseListItemBinding binding;
    /**
     * Fixed for the holder's lifetime and taken from the adapter that created it.
     */
    private boolean compact;

    CourseViewHolder(ViewGroup parent, boolean compact) {
        super(parent, R.layout.item_course);
        this.compact = compact;
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bindCourse((Course) data);
    }

    public void bindCourse(Course course) {
        super.setData(course);
        binding.setCourse(course);
        // The layout receives compact, not a per-course value, so every row from one adapter gets
        // the same studied state.
        binding.setStudied(compact);
    }
}
