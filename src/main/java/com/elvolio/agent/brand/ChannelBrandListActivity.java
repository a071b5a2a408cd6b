/*
 * Shows a paged, filterable list of channel brands for the current agent. One Brand object serves
 * as the query: onCreate seeds it with page 1, page size 10 and the agent id. Each of the three
 * filter popups (category, first-stock price, sort) writes its field into that object, clears the
 * list, resets paging and asks the presenter to reload. Results come back through showBrandsPage,
 * and showSelectedTab rolls the page counter back and ends the refresh spinner. Every tab click
 * first closes any open popup, so at most one is on screen.
 */
package com.elvolio.agent.brand;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.FilterSortBinding;
import com.elvolio.agent.brand.adapter.ChannelBrandAdapter;
import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.brand.contract.BrandSearchContract;
import com.elvolio.agent.brand.presenter.BrandSearchPagePresenter;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.web.RouteUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelBrandListActivity extends BaseActivity<BrandSearchPagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, BrandSearchContract.BrandSearchView {

    /**
     * Page last requested by onLoadMore. It starts at 1 to match the first query and goes back to
     * 1 when a filter changes or when page 1 arrives in showBrandsPage.
     */
    private int page = 1;
    /**
     * Selected row in each popup, kept so a reopened popup highlights the current choice. All
     * start at 0, which is the catch-all first option of each list.
     */
    private int priceIndex, sortIndex, categoryIndex;
    /**
     * Query object shared by every load. Filters build up in it, so changing one filter keeps the
     * others.
     */
    private Brand mBrand;
    /**
     * Each window is created when its tab is tapped and set back to null by dismissPopupWindow.
     */
    private PopupWindow priceWindow, sortWindow, categoryWindow;
    private List<String> priceList = Arrays.asList("全部", "1万以下", "1-5万", "5-10万", "10-30万", "30万以上");
    private List<String> sortList = Arrays.asList("全部", "人气最高", "最新加入");
    /**
     * Cached category list. It stays null until the first showSearchCategories call, and onClick
     * checks it to decide whether a load is needed.
     */
    private List<BrandCategory> categories;
    /**
     * Current labels for category, price and sort at indexes 0, 1 and 2. openBrandDetail joins
     * them with commas as the analytics label. Each starts equal to the first option of its list.
     */
    private String[] strings = {"全部", "全部", "全部"};
    private FilterSortBinding binding;
    private ChannelBrandAdapter brandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FilterSortBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_channel_brand_list);
        binding.setClickListener(this);

        // The presenter must exist before the first loadBrandDetail below, and it gets this
        // activity so results come back through the view callbacks.
        presenter = new BrandSearchPagePresenter(this);
        initRecyclerView();
        mBrand = new Brand();
        mBrand.setPage(1);
        mBrand.setPage_size(10);
        // Because the same object is reused, the agent id set here goes out with every later page
        // and filter request.
        mBrand.setAgent_id(App.getInstance().getAgentId());

        presenter.loadBrandDetail(mBrand);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        // Any open popup is closed first, even when the same tab is tapped again; that tap then
        // builds a fresh window.
        dismissPopupWindow();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_sort:
                showSortFilter();
                break;
            case R.id.ll_first:
                showPriceFilter();
                break;
            case R.id.ll_industry:
                // The first tap asks the presenter for categories. Once showSearchCategories has
                // stored them, later taps open the popup from the cache without a new request.
                if (categories == null) {
                    presenter.loadAllBrands();
                } else {
                    showSearchCategories(categories);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {       //下拉刷新
        // Only the query's page is reset here. The page field returns to 1 when showBrandsPage
        // receives page 1.
        mBrand.setPage(1);
        presenter.loadBrandDetail(mBrand);
    }

    @Override
    public void onLoadMore() {  //上拉加载更多
        // The counter moves forward before the request. showSelectedTab steps it back when that
        // page is reported, for example from 3 to 2, so the next scroll asks for 3 again.
        page++;
        mBrand.setPage(page);
        presenter.loadBrandDetail(mBrand);
    }

    //品牌列表
    private void initRecyclerView() {
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(context));
        brandAdapter = new ChannelBrandAdapter(context);
        binding.rvBrand.setAdapterWithProgress(brandAdapter);
        // The load-more footer calls onLoadMore on this activity. The no-more and error layouts
        // take its place when paging ends or fails.
        brandAdapter.setMore(R.layout.load_more_layout, this);
        brandAdapter.setNoMore(R.layout.no_more_layout);
        brandAdapter.setError(R.layout.error_layout);
        brandAdapter.setOnItemClickListener(this::openBrandDetail);
        binding.rvBrand.setRefreshListener(this);
        binding.rvBrand.setEmptyView(R.layout.layout_empty_brand_list);
    }

    /**
     * Opens the web detail page for the tapped brand and logs the event. The id is read from the
     * adapter's full data by position. The label carries the current filters: after picking price
     * row 2 it reads category label, then 1-5万, then sort label, joined by commas.
     */
    final void openBrandDetail(int position) {
        Map<String, String> params = new HashMap<>(16);
        String brandId = brandAdapter.getAllData().get(position).getId();
        params.put("id", brandId);
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/channelagency/detail", params);
        Analytics.trackEventWithLabel(context, "brand_detail", CommonUtils.join(strings, ","),
                Analytics.eventJson("brand", brandId, 13));
    }

    //招商分类
    @Override
    public void showSearchCategories(List<BrandCategory> brandCategories) {
        // Caches the list so later tabs skip the load, then builds the category popup. It
        // highlights the saved choice and turns the tab arrow up while the popup is open.
        this.categories = brandCategories;
        View mView = View.inflate(context, R.layout.popup_brand_list2, null);
        // Both sizes are -1, which is MATCH_PARENT, so the popup fills the space. Its view_bg2
        // area works as a mask that closes the popup when tapped.
        categoryWindow = new PopupWindow(mView, -1, -1);
        ListView listView = (ListView) mView.findViewById(R.id.lv);
        mView.findViewById(R.id.view_bg2).setOnClickListener(this::onCategoryMaskClick);

        final PopupBrandAdapter<BrandCategory> adapter = new PopupBrandAdapter<>(context, brandCategories, PopupBrandAdapter.PopupType.CATEGORIES);
        listView.setAdapter(adapter);
        highlightItem(categoryIndex, adapter);
        categoryWindow.setOutsideTouchable(true);
        categoryWindow.setFocusable(true);
        // A background is set together with outside-touchable and focusable so that outside
        // touches and the back key dismiss the window on older Android versions.
        categoryWindow.setBackgroundDrawable(new BitmapDrawable());
        // However the window closes, the arrow goes back to its down state.
        categoryWindow.setOnDismissListener(this::resetCategoryArrow);
        // All three popups are anchored to llFirst with no offset.
        CommonUtils.showPopupCompat(categoryWindow, binding.llFirst, 0, 0);
        binding.ivIndustry.setImageResource(R.drawable.icon_blue_arrow_up);

        //招商分类点击事件
        listView.setOnItemClickListener((parent, view, position, id) -> onCategorySelected(adapter, parent, view, position, id));
    }

    private void onCategoryMaskClick(View v) {
        dismissPopupWindow();
    }

    final void resetCategoryArrow() {
        binding.ivIndustry.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    /**
     * Stores the choice, updates the label and the filter, then restarts from page 1. The adapter
     * is cleared first so rows from the old filter don't mix with the new results.
     */
    final void onCategorySelected(PopupBrandAdapter<BrandCategory> adapter, AdapterView<?> parent, View view, int position, long id) {
        categoryIndex = position;
        highlightItem(position, adapter);
        updateCategoryLabel(position);
        // The category id is read by list position, so the popup rows must follow the order of the
        // cached categories.
        mBrand.setCategorys1_id(categories.get(position).getId());
        dismissPopupWindow();
        brandAdapter.clear();
        page = 1;
        mBrand.setPage(1);
        presenter.loadBrandDetail(mBrand);
    }

    /**
     * Index 0 counts as the no-filter entry: the tab shows its placeholder in gray. Any other
     * choice shows the category name in dark blue. The analytics slot always gets the chosen name,
     * index 0 included.
     */
    private void updateCategoryLabel(int index) {
        strings[0] = categories.get(index).getName();
        if (index == 0) {
            binding.tvIndustry.setText("行业分类");
            binding.tvIndustry.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvIndustry.setText(categories.get(index).getName());
            binding.tvIndustry.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    @Override
    public void showBrandsPage(List<Brand> brands, int page) {
        // A first page replaces the list and resets the counter. Any later page is appended.
        if (page == 1) {
            brandAdapter.clear();
            this.page = 1;
        }
        brandAdapter.addAll(brands);
    }

    @Override
    public void showSelectedTab(int page) {
        // Steps back only when past the first page, so the counter never drops below 1. The
        // refresh spinner is stopped in every case.
        if (page > 1) {
            this.page--;
        }
        binding.rvBrand.setRefreshing(false);
    }

    /**
     * 首批进货价格筛选
     */
    private void showPriceFilter() {
        // Built the same way as the category popup, but over the fixed priceList.
        View mView = View.inflate(context, R.layout.popup_brand_list2, null);
        priceWindow = new PopupWindow(mView, -1, -1);
        ListView listView = (ListView) mView.findViewById(R.id.lv);
        mView.findViewById(R.id.view_bg2).setOnClickListener(this::onPriceMaskClick);

        final PopupBrandAdapter<String> adapter = new PopupBrandAdapter<>(context, priceList);
        listView.setAdapter(adapter);
        highlightItem(priceIndex, adapter);
        priceWindow.setOutsideTouchable(true);
        priceWindow.setFocusable(true);
        priceWindow.setBackgroundDrawable(new BitmapDrawable());
        priceWindow.setOnDismissListener(this::resetPriceArrow);
        CommonUtils.showPopupCompat(priceWindow, binding.llFirst, 0, 0);
        binding.ivFirst.setImageResource(R.drawable.icon_blue_arrow_up);

        listView.setOnItemClickListener((parent, view, position, id) -> onPriceSelected(adapter, parent, view, position, id));
    }

    private void onPriceMaskClick(View v) {
        dismissPopupWindow();
    }

    final void resetPriceArrow() {
        binding.ivFirst.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    /**
     * Same order as category selection: remember the index, highlight it, relabel the tab, then
     * applyPriceFilter reloads.
     */
    final void onPriceSelected(PopupBrandAdapter<String> adapter, AdapterView<?> parent, View view, int position, long id) {
        priceIndex = position;
        highlightItem(position, adapter);
        updatePriceLabel(position);
        applyPriceFilter(position);
    }

    private void updatePriceLabel(int index) {
        strings[1] = priceList.get(index);
        if (index == 0) {
            binding.tvFirst.setText("首批进货价");
            binding.tvFirst.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvFirst.setText(priceList.get(index));
            binding.tvFirst.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Maps the price row to bounds that match the numbers in the row labels. Row 2 sends min 1 and
     * max 5, row 1 only max 1, row 5 only min 30, and row 0 clears both. Any other index leaves
     * the bounds as they are but still reloads.
     */
    private void applyPriceFilter(int index) {
        switch (index) {
            case 0:
                mBrand.setFirst_stock_price_min(null);
                mBrand.setFirst_stock_price_max(null);
                break;
            case 1:
                mBrand.setFirst_stock_price_min(null);
                mBrand.setFirst_stock_price_max("1");
                break;
            case 2:
                mBrand.setFirst_stock_price_min("1");
                mBrand.setFirst_stock_price_max("5");
                break;
            case 3:
                mBrand.setFirst_stock_price_min("5");
                mBrand.setFirst_stock_price_max("10");
                break;
            case 4:
                mBrand.setFirst_stock_price_min("10");
                mBrand.setFirst_stock_price_max("30");
                break;
            case 5:
                mBrand.setFirst_stock_price_min("30");
                mBrand.setFirst_stock_price_max(null);
                break;
        }
        // Same reset as onCategorySelected: close the popup, clear the list, go to page 1 and
        // reload.
        dismissPopupWindow();
        brandAdapter.clear();
        page = 1;
        mBrand.setPage(1);
        presenter.loadBrandDetail(mBrand);
    }

    /**
     * 排序
     */
    private void showSortFilter() {
        // Same popup structure as the price filter, over sortList.
        View mView = View.inflate(context, R.layout.popup_brand_list2, null);
        sortWindow = new PopupWindow(mView, -1, -1);
        ListView listView = (ListView) mView.findViewById(R.id.lv);
        mView.findViewById(R.id.view_bg2).setOnClickListener(this::onSortMaskClick);

        final PopupBrandAdapter<String> adapter = new PopupBrandAdapter<>(context, sortList);
        highlightItem(sortIndex, adapter);
        listView.setAdapter(adapter);
        sortWindow.setOutsideTouchable(true);
        sortWindow.setFocusable(true);
        sortWindow.setBackgroundDrawable(new BitmapDrawable());
        sortWindow.setOnDismissListener(this::resetSortArrow);
        CommonUtils.showPopupCompat(sortWindow, binding.llFirst, 0, 0);
        binding.ivSort.setImageResource(R.drawable.icon_blue_arrow_up);

        listView.setOnItemClickListener((parent, view, position, id) -> onSortSelected(adapter, parent, view, position, id));
    }

    private void onSortMaskClick(View v) {
        dismissPopupWindow();
    }

    final void resetSortArrow() {
        binding.ivSort.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    final void onSortSelected(PopupBrandAdapter<String> adapter, AdapterView<?> parent, View view, int position, long id) {
        sortIndex = position;
        highlightItem(position, adapter);
        updateSortLabel(position);
        applySortFilter(position);
    }

    private void updateSortLabel(int index) {
        strings[2] = sortList.get(index);
        if (index == 0) {
            binding.tvSort.setText(getString(R.string.order_by));
            binding.tvSort.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvSort.setText(sortList.get(index));
            binding.tvSort.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Row 0 sets orderby to null, row 1 sets hot and row 2 sets new. The list then reloads from
     * page 1 as with the other filters.
     */
    private void applySortFilter(int index) {
        switch (index) {
            case 0:
                mBrand.setOrderby(null);
                break;
            case 1:
                mBrand.setOrderby("hot");
                break;
            case 2:
                mBrand.setOrderby("new");
                break;
        }
        dismissPopupWindow();
        brandAdapter.clear();
        page = 1;
        mBrand.setPage(1);
        presenter.loadBrandDetail(mBrand);
    }


    /**
     * Closes whichever popup is showing and drops its reference so the next tap builds a new one.
     * A window that exists but isn't showing keeps its reference until its tab replaces it.
     */
    public void dismissPopupWindow() {
        if (categoryWindow != null && categoryWindow.isShowing()) {
            categoryWindow.dismiss();
            categoryWindow = null;
        }
        if (priceWindow != null && priceWindow.isShowing()) {
            priceWindow.dismiss();
            priceWindow = null;
        }
        if (sortWindow != null && sortWindow.isShowing()) {
            sortWindow.dismiss();
            sortWindow = null;
        }
    }

    /**
     * Sets the selected row, then invalidates the adapter so the list redraws with the new
     * highlight.
     */
    private void highlightItem(int position, PopupBrandAdapter<?> adapter) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetInvalidated();
    }

}
