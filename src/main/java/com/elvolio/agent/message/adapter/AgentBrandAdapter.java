/*
 * Recycler adapter that lists Brand items through AgentBrandViewHolder rows, passing each holder
 * the scene string so one list can show different sections on different screens.
 */
package com.elvolio.agent.message.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

import java.util.List;

public class AgentBrandAdapter extends RecyclerArrayAdapter<Brand> {

    private String scene;

    public AgentBrandAdapter(Context context, String scene) {
        super(context);
        this.scene = scene;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same scene given to the constructor, and the holder uses it to
        // decide which sections to hide.
        return new AgentBrandViewHolder(parent, scene);
    }

    public List<Brand> getData() {
        return getAllData();
    }

    public void setData(List<Brand> brands) {
        clear();
        addAll(brands);
    }

    /**
     * Adds the header count because the library's positions include header views: with one header,
     * data position 0 notifies adapter item 1.
     */
    public void refreshItem(int position) {
        notifyItemChanged(getHeaderCount() + position);
    }
}
