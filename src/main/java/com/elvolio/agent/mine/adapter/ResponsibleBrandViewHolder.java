/*
 * Binds one brand entry to the item_responsible_brand layout through data binding and acts as the
 * click listener for its views. Taps on one of five figures open CustomerOrAgentActivity with that
 * figure's id list, a type and a title, while a tap on the brand block opens the brand detail page
 * through RouteUtils. The brand read at click time is the one last handed to the binding by
 * bindBrand, so clicks follow whichever row the holder was most recently bound to.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ResponsibleBrandItemBinding;
import com.elvolio.agent.mine.CustomerOrAgentActivity;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;

public class ResponsibleBrandViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final ResponsibleBrandItemBinding binding;

    public ResponsibleBrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_responsible_brand);
        // Binding the inflated itemView makes the generated binding's views and variables
        // reachable.
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object o) {
        // The adapter passes untyped data, which is cast to a brand, so any other type throws
        // ClassCastException.
        bindBrand((ResponsibleBrandInfo.Brand) o);
    }

    public void bindBrand(ResponsibleBrandInfo.Brand item) {
        // The base holder is given the item before the binding gets it.
        super.setData(item);
        binding.setBrand(item);

        // The holder itself handles clicks; the layout decides which views report to it.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read from the binding, so it is the brand from the latest bindBrand call.
        ResponsibleBrandInfo.Brand brand = binding.getBrand();
        switch (v.getId()) {
            case R.id.ll_access_to_brand_agency: {
                String brand_agent_ids = brand.getAgent().getBrand_agent_ids();
                // A null or empty id list opens nothing.
                if (!TextUtils.isEmpty(brand_agent_ids)) {
                    // Type 1 is used for the two agent figures and type 2 for the three customer
                    // figures.
                    openCustomerList(brand_agent_ids, 1, "获得品牌代理");
                }
            }
            break;
            case R.id.ll_brand_learning: {
                String brand_study_ids = brand.getAgent().getBrand_study_ids();
                if (!TextUtils.isEmpty(brand_study_ids)) {
                    openCustomerList(brand_study_ids, 1, "品牌学习中");
                }
            }
            break;
            case R.id.ll_successful_joining_number: {
                String success_join_ids = brand.getCustomer().getSuccess_join_ids();
                if (!TextUtils.isEmpty(success_join_ids)) {
                    openCustomerList(success_join_ids, 2, "成功加盟人数");
                }
            }
            break;
            case R.id.ll_examined_number_of_votes: {
                // Same check as the other figures, though the ids are read from the customer twice
                // instead of once into a local.
                if (!TextUtils.isEmpty(brand.getCustomer().getConfirm_invite_ids())) {
                    openCustomerList(brand.getCustomer().getConfirm_invite_ids(), 2, "考察到票人数");
                }
            }
            break;
            case R.id.ll_total_number_of_consultants: {
                String accumulative_inquiries_ids = brand.getCustomer().getAccumulative_inquiries_ids();
                if (!TextUtils.isEmpty(accumulative_inquiries_ids)) {
                    openCustomerList(accumulative_inquiries_ids, 2, "累计咨询人数");
                }
            }
            break;
            case R.id.ll_brand: {
                Map<String, String> map = new HashMap<>();
                // The brand id is the route's only parameter, under the key "id".
                map.put("id", brand.getBase_info().getBrand_id());
                RouteUtils.openRoute(getContext(), "https://api.agentapp.example/webapp/agent/brand/detail", map, "");
            }
            break;
        }
    }


    /**
     * Starts CustomerOrAgentActivity from the holder's context, putting ids, type and title as
     * extras under those same key names.
     */
    private void openCustomerList(String ids, int type, String title) {
        Intent intent;
        intent = new Intent(getContext(), CustomerOrAgentActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }
}
