/*
 * Row holder for an Experience.Entity, where setData routes to bindExperience. That method binds
 * the entity and sets the detail flag from the editable choice made when the holder was created.
 */
package com.elvolio.agent.mine.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ExperienceBinding;
import com.elvolio.agent.pojo.Experience;

class ExperienceViewHolder extends BaseViewHolder<Experience.Entity> {
    /**
     * Field initializers run after the super constructor, so itemView is already inflated from
     * item_experience when it is bound here.
     */
    private ExperienceBinding binding = (ExperienceBinding) android.databinding.DataBindingUtil.bind(itemView);
    private boolean editable;

    @Override
    public void setData(final Experience.Entity experience) {
        bindExperience(experience);
    }

    ExperienceViewHolder(final ViewGroup parent, final boolean editable) {
        super(parent, R.layout.item_experience);
        this.editable = editable;
    }

    public void bindExperience(final Experience.Entity experience) {
        super.setData(experience);
        binding.setExperience(experience);
        binding.setShowDetail(editable);
    }
}
