package com.elvolio.agent.college.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Lesson;

/**
 * Lists Lesson items with one view type. Each row is a LessonViewHolder, and storage and
 * notifications come from RecyclerArrayAdapter.
 */
public class LessonAdapter extends RecyclerArrayAdapter<Lesson> {

    public LessonAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(parent);
    }
}
