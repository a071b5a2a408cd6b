package com.elvolio.agent.college.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LessonItemBinding;
import com.elvolio.agent.pojo.Lesson;

/**
 * Binds one Lesson to the item_lesson layout through data binding. The binding is obtained once
 * per holder and updated on each setData.
 */
class LessonViewHolder extends BaseViewHolder {

    private LessonItemBinding binding;

    LessonViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_lesson);

        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        // A non-Lesson item throws ClassCastException at this cast.
        bindLesson((Lesson) data);
    }

    public void bindLesson(Lesson lesson) {
        super.setData(lesson);
        binding.setLesson(lesson);
    }
}
