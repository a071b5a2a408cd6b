/*
 * Shows the brands the user is responsible for, with a header block and links to the contract and
 * inspection order screens. BrandPresenter loads a page and answers through one of two callbacks.
 * onBrandSelected fills the header and replaces the list, while onBrandsLoaded appends rows.
 * onLoadError steps the page counter back.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ResponsibleBrandBinding;
import com.elvolio.agent.business.ContractOrderActivity;
import com.elvolio.agent.business.InspectionOrderActivity;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.ResponsibleBrandAdapter;
import com.elvolio.agent.mine.callback.ResponsibleBrandCallbacks;
import com.elvolio.agent.mine.presenter.BrandPresenter;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;

import java.util.List;

public class ResponsibleBrandsActivity extends BaseActivity<BrandPresenter> implements

        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, ResponsibleBrandCallbacks.Listener {

    private ResponsibleBrandBinding binding;
    private ResponsibleBrandAdapter brandAdapter;
    /**
     * Page last requested; onRefresh sets it to 1, and onLoadMore raises it before asking.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_responsible_brands);
        presenter = new BrandPresenter(this);
        // The handler is set before any data arrives, so back and the order links work while the
        // list is still loading.
        binding.setClickHandler(this);

        initRecycler();
        // onRefresh doubles as the first load: it sets page to 1 and asks for it, the same way a
        // pull-to-refresh does.
        onRefresh();
    }

    private void initRecycler() {
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(context));
        brandAdapter = new ResponsibleBrandAdapter(context);
        binding.rvBrand.setAdapterWithProgress(brandAdapter);
        binding.rvBrand.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadBrands(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadBrands(page);
    }

    @Override
    public void onBrandSelected(ResponsibleBrandInfo info) {
        // Binds the header data, sets the handler again and reveals llExtra, which keeps its
        // layout visibility until the first such result. The rows are replaced, not appended, so a
        // refresh does not duplicate them.
        binding.setBrandInfo(info);
        binding.setClickHandler(this);
        binding.llExtra.setVisibility(View.VISIBLE);
        brandAdapter.clear();
        brandAdapter.addAll(info.getBrands());
    }

    @Override
    public void onBrandsLoaded(List<ResponsibleBrandInfo.Brand> brands) {
        // Appends without clearing, so these rows follow whatever is already listed.
        brandAdapter.addAll(brands);
    }

    @Override
    public void onLoadError() {
        // A failed load-more steps back so the next one asks for the same page again; the counter
        // never drops below 1 here.
        if (page > 1)
            page--;
    }

    @Override
    public void onClick(View v) {
        // Only back and the two order links react; any other id is ignored, as the switch has no
        // default.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_join_order:
                startActivity(new Intent(context, ContractOrderActivity.class));
                break;
            case R.id.ll_inspect_order:
                startActivity(new Intent(context, InspectionOrderActivity.class));
                break;
        }
    }
}
