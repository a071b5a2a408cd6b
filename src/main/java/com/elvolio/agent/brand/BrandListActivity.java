/*
 * Shows a paged list of brands that can be narrowed by a two-level industry category, an
 * investment-amount band, a commission band, a sort order and a join way, each picked from a
 * full-screen popup anchored under the filter bar. Each popup choice is stored twice: as a row
 * index used to re-highlight the row when the popup is rebuilt, and as request values used to
 * build the query. Filter changes go through reloadBrands, which clears the list and resets to
 * page 1; refresh and load-more change only the page. requestBrands then copies all stored state
 * into one reused Brand query and hands it to the presenter. Results come back through the
 * contract callbacks showCategories, showBrands, appendBrands and dismissLoading.
 */
package com.elvolio.agent.brand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.brand.adapter.BrandAdapter;
import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.brand.contract.BrandListContract;
import com.elvolio.agent.brand.presenter.BrandListPresenter;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.binding.FilterBrandBinding;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandListActivity extends BaseActivity<BrandListPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, BrandListContract.BrandListView {
    private FilterBrandBinding binding;

    /**
     * Selected row of the amount, commission, sort and join-way popups. All start at 0, the "全部"
     * row, and are re-highlighted each time a popup is rebuilt.
     */
    private int amountIndex;
    private int commissionIndex;
    private int sortIndex;
    private int joinWayIndex;
    /**
     * Read once in initViews from the App singleton and sent as agent_id with every page request.
     */
    private String agentId;


    /**
     * Page number, starting at 1. Refresh and any filter change set it to 1, onLoadMore adds one,
     * and dismissLoading takes one back while it is above 1.
     */
    private int page = 1;
    /**
     * A single Brand is reused as the request object. requestBrands overwrites every filter field
     * on it before each call, so stale values never leak between requests.
     */
    private Brand query;
    private BrandAdapter adapter;
    /**
     * Null until the presenter delivers categories through showCategories. While it is null,
     * tapping the industry header asks the presenter instead of opening a popup.
     */
    private List<BrandCategory> categories;
    private PopupWindow categoryPopup;
    private PopupWindow amountPopup;
    private PopupWindow commissionPopup;
    private PopupWindow sortPopup;
    private PopupWindow joinWayPopup;
    /**
     * Row order must match the cases in applyAmountFilter: index 2, "10-20万", becomes min "10" and
     * max "20". Index 0 clears both bounds.
     */
    private String[] amountStringSource = new String[]{"全部", "10万以下", "10-20万", "20-50万", "50-100万",  "100万以上"};
    /**
     * Row index maps one-to-one to the orderBy values in applySortFilter, so reordering this array
     * changes which sort is sent.
     */
    private String[] sortStringSource = new String[]{"全部", "提成金额从高到低", "提成金额从低到高", "人气最高", "最新加入", "加盟金额从高到低", "加盟金额从低到高", "已举办过招商会", "加盟人数从高到低", "加盟人数从低到高"};
    /**
     * Row index maps to agencyWay in applyJoinWayFilter. Index 0 keeps the default "0".
     */
    private String[] joinWayStringSource = new String[]{ "全部", "渠道加盟", "品牌加盟"};
    /**
     * Row order must match applyCommissionFilter: index 8, "35-45%", becomes min "35" and max
     * "45". Index 9 has no upper bound.
     */
    private String[] commissionStringSource = new String[]{"全部", "5%以下", "5-10%", "10-15%", "15-20%", "20-25%", "25-30%", "30-35%", "35-45%", "45%以上"};
    /**
     * Starts as the category passed in the launching intent, which may be null. It is replaced
     * when a child category is picked in the popup.
     */
    private String categoryId;
    private String subCategoryId;
    private String categoryName;
    /**
     * True until the category popup is first built. Only that first build maps the intent's
     * categoryId onto a row, so later picks are not overwritten.
     */
    private boolean isFirstLoad = true;
    /**
     * Bounds are sent as strings; null means that side is open, as in the first and last bands.
     */
    private String investmentMin;
    private String investmentMax;
    private String percentMin;
    private String percentMax;
    private String orderBy;
    /**
     * Default "0" is the same value applyJoinWayFilter sets for row 0, so the first request
     * matches the "全部" row.
     */
    private String agencyWay = "0";
    /**
     * Cached in initList so that resetList can hide it and showBrands or appendBrands can show it
     * again.
     */
    private View emptyView;
    /**
     * Analytics label slots: 0 category, 1 amount, 2 commission, 3 sort. The join way is never
     * written here. Slot 0 takes the intent's category name when one is given.
     */
    private String[] eventValues = new String[]{"全部", "全部", "全部", "全部"};
    /**
     * First visible rows of the left (parent) and right (child) category lists. They are saved
     * when scrolling stops and restored after each rebuild. The child position is shared by every
     * parent.
     */
    private int categoryScrollPosition;
    private int childScrollPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_list);
        // The presenter must exist before initViews, because that issues the first
        // request through it.
        presenter = new BrandListPresenter(this);
        initViews();
    }

    private void initViews() {
        query = new Brand();
        // Without these extras, categoryId and categoryName stay null. The first request then has
        // no category filter, and the headers fall back to their default texts.
        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("category_name");
        agentId = App.getInstance().getAgentId();
        if(!TextUtils.isEmpty(categoryName)){
            eventValues[0] = categoryName;
        }
        // The first page request is sent with the intent category and default filters. The list
        // adapter that displays it is set up in initList just after.
        requestBrands();
        initHeader();
        initList();
        bindClickListeners();
    }

    private void initHeader() {
        binding.toolbar.setOnClickListener(this);
        // The toolbar title and the industry label both show the intent category name when given.
        // Otherwise they use string resources.
        binding.toolbar.setCenterText(TextUtils.isEmpty(categoryName) ? getString(R.string.brand_investment) : categoryName);
        binding.tvIndustry.setText(TextUtils.isEmpty(categoryName) ? getString(R.string.industry_category) : categoryName);
        // Color convention used by every filter label here: gray while the filter is at its
        // default, dark blue once a value is chosen.
        binding.tvIndustry.setTextColor(TextUtils.isEmpty(categoryName) ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.dark_blue));
    }

    private void initList() {
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BrandAdapter(context);
        binding.rvBrand.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so reaching the load-more footer
        // calls onLoadMore, which requests page + 1.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        adapter.setOnItemClickListener(this::openBrandDetail);
        binding.rvBrand.setRefreshListener(this);
        binding.rvBrand.setEmptyView(R.layout.layout_empty_brand_list);
        emptyView = binding.rvBrand.getEmptyView();
    }

    /**
     * The position indexes the adapter's full data list. The brand id is sent both as the route
     * parameter and in the analytics event, and the label is eventValues joined with commas, for
     * example "全部,10-20万,5-10%,人气最高".
     */
    void openBrandDetail(int position) {
        Map<String, String> data = new HashMap<>();
        String brandId = adapter.getAllData().get(position).getId();
        data.put("id", brandId);
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/brand/detail", data);
        Analytics.trackEventWithLabel(context, "brand_detail",
                CommonUtils.join(eventValues, ","), Analytics.eventJson("brand", brandId, 4));
    }

    private void bindClickListeners() {
        binding.llIndustry.setOnClickListener(this);
        binding.llAmount.setOnClickListener(this);
        binding.llCommissionRatio.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        binding.llJoinWay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any open filter popup is closed first. Tapping a filter header while another popup is
        // open therefore replaces it with a freshly built one.
        dismissPopups();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(context, SearchActivity.class)
                        .putExtra("type", "品牌"));
                break;
            case R.id.iv_right_two:
                startActivity(new Intent(context, CommitBrandActivity.class));
                break;
            case R.id.ll_industry:
                // When categories are not loaded yet, this tap only asks the presenter. The popup
                // is built later in showCategories, which also caches the list so the next tap
                // opens it directly.
                if (categories == null) {
                    presenter.loadBrands();
                } else {
                    showCategories(categories);
                }
                break;
            case R.id.ll_amount:
                showAmountPopup();
                break;
            case R.id.ll_commission_ratio:
                showCommissionPopup();
                break;
            case R.id.ll_sort:
                showSortPopup();
                break;
            case R.id.ll_join_way:
                showJoinWayPopup();
                break;
        }
    }

    /**
     * item is the parent name and category is the child name. A child named "全部" shows the parent
     * on the label. A parent named "全部分类" resets the toolbar to its default title and grays the
     * label, as for no filter.
     */
    private void showCategory(String item, String category) {
        if ("全部".equals(category)) {
            binding.tvIndustry.setText(item);
            eventValues[0] = item;
        } else {
            binding.tvIndustry.setText(category);
            eventValues[0] = category;
        }
        if (!"全部分类".equals(item)) {
            binding.toolbar.setCenterText(item);
            binding.tvIndustry.setTextColor(getResources().getColor(R.color.dark_blue));
        } else {
            binding.toolbar.setCenterText(getString(R.string.brand_investment));
            binding.tvIndustry.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Updates analytics slot 1. Row 0 restores the header's default text in gray; any other row
     * shows the band text itself in dark blue.
     */
    private void updateAmountLabel(int position) {
        eventValues[1] = amountStringSource[position];
        if (position == 0){
            binding.tvAmount.setText(getString(R.string.initial_fund));
            binding.tvAmount.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvAmount.setText(amountStringSource[position]);
            binding.tvAmount.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Same pattern as the amount label, for commission bands and analytics slot 2.
     */
    private void updateCommissionLabel(int position) {
        eventValues[2] = commissionStringSource[position];
        if (position == 0){
            binding.tvCommissionRatio.setText(getString(R.string.commission_ratio));
            binding.tvCommissionRatio.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvCommissionRatio.setText(commissionStringSource[position]);
            binding.tvCommissionRatio.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Same pattern for the sort order and analytics slot 3.
     */
    private void updateSortLabel(int position) {
        eventValues[3] = sortStringSource[position];
        if (position == 0){
            binding.tvSort.setText(getString(R.string.order_by));
            binding.tvSort.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvSort.setText(sortStringSource[position]);
            binding.tvSort.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Same label pattern, but this one updates no analytics slot.
     */
    private void updateJoinWayLabel(int position) {
        if (position == 0){
            binding.tvJoinWay.setText(getString(R.string.join_way));
            binding.tvJoinWay.setTextColor(getResources().getColor(R.color.gray));
        } else {
            binding.tvJoinWay.setText(joinWayStringSource[position]);
            binding.tvJoinWay.setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * 显示分类集合
     * @param categories 分类的数据源
     */
    @Override
    public void showCategories(final List<BrandCategory> categories) {
        // The popup view and both adapters are rebuilt on every call. Only the list, the selected
        // indexes and the scroll positions carry over between openings.
        this.categories = categories;
        View popupView = View.inflate(context, R.layout.popup_brand_list, null);
        final ListView leftListView = (ListView) popupView.findViewById(R.id.lv_left);
        final ListView rightListView = (ListView) popupView.findViewById(R.id.lv_right);
        View bgView = popupView.findViewById(R.id.view_bg);
        bgView.setOnClickListener(this::onCategoryBackgroundClick);
        categoryPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final PopupBrandAdapter leftAdapter = new PopupBrandAdapter(context, categories, PopupBrandAdapter.PopupType.CATEGORIES);
        // Maps the intent category id to a left-list index once. Without this, the popup would
        // open on row 0 instead of the category the screen was launched with.
        if (isFirstLoad) {
            restoreCategorySelection(categories);
            isFirstLoad = false;
        }
        // setSelection is posted so it runs after the list has its adapter and layout; calling it
        // now would have nothing to scroll.
        leftListView.post(() -> restoreCategoryScroll(leftListView));
        // Fills and highlights the right list for the remembered parent before the left adapter is
        // attached.
        selectCategory(selectedCategoryIndex, leftAdapter, categories, rightListView);
        leftListView.setAdapter(leftAdapter);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);
        // Setting a background lets outside touches dismiss the popup along with
        // setOutsideTouchable. Every popup in this class is set up the same way.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing the popup, by any route, puts the header arrow back to the gray down arrow.
        // Opening it set the blue up arrow.
        categoryPopup.setOnDismissListener(this::resetCategoryArrow);
        CommonUtils.showPopupCompat(categoryPopup, binding.llIndustry, 0, 0);
        binding.ivIndustry.setImageResource(R.drawable.icon_blue_arrow_up);
        // Picking a parent resets the child index to 0, so the new parent's first child is
        // highlighted rather than the old child's position.
        leftListView.setOnItemClickListener((parent, view, position, id) ->
                onCategoryItemClick(leftAdapter, categories, rightListView, parent, view, position, id));
        leftListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view1, int scrollState) {
                // Only the settled position is saved, not every intermediate scroll frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    categoryScrollPosition = leftListView.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView view1, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void onCategoryBackgroundClick(View view) {
        dismissPopups();
    }

    private void restoreCategoryScroll(ListView leftListView) {
        leftListView.setSelection(categoryScrollPosition);
    }

    void resetCategoryArrow() {
        binding.ivIndustry.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    private void onCategoryItemClick(PopupBrandAdapter leftAdapter, List<BrandCategory> categories, ListView rightListView, AdapterView<?> parent, View view, int position, long id) {
        selectedChildIndex = 0;
        selectCategory(position, leftAdapter, categories, rightListView);
    }

    /**
     * Linear search by id. If categoryId is null or matches no row, selectedCategoryIndex keeps
     * its current value, which is 0 on first use.
     */
    private void restoreCategorySelection(List<BrandCategory> categories) {
        if (categoryId != null) {
            for (int i = 0; i < categories.size(); i++) {
                BrandCategory one = categories.get(i);
                if (categoryId.equals(one.getId())) {
                    selectedCategoryIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Index into categories of the highlighted parent, and index into that parent's children of
     * the highlighted child.
     */
    private int selectedCategoryIndex;
    private int selectedChildIndex;

    /**
     * Highlights the parent, remembers it, then builds a new right-list adapter from the parent's
     * children and highlights selectedChildIndex there. The child click handler captures this
     * parent, so a child pick always applies together with its own parent's id.
     */
    private void selectCategory(int position, PopupBrandAdapter leftAdapter, List<BrandCategory> categories, ListView rightListView) {
        highlightItem(position, leftAdapter);
        selectedCategoryIndex = position;
        final BrandCategory one = categories.get(position);
        final List<BrandCategory> rightData = one.getChildren();
        final PopupBrandAdapter rightAdapter = new PopupBrandAdapter(context, rightData, PopupBrandAdapter.PopupType.CATEGORIES);
        highlightItem(selectedChildIndex, rightAdapter);
        // Posted for the same reason as the left list. The child scroll position is global, so
        // switching parents restores the same offset.
        rightListView.post(() -> restoreChildScroll(rightListView));
        rightListView.setAdapter(rightAdapter);
        rightListView.setOnItemClickListener((parent, view, itemPosition, id) ->
                onChildItemClick(rightAdapter, one, rightData, parent, view, itemPosition, id));
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    childScrollPosition = rightListView.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void restoreChildScroll(ListView rightListView) {
        rightListView.setSelection(childScrollPosition);
    }

    /**
     * A child pick updates the highlight, both labels and the query. The local categoryId is the
     * parent's id and is passed on to applyCategoryFilter, which stores it in the field.
     */
    private void onChildItemClick(PopupBrandAdapter rightAdapter, BrandCategory one, List<BrandCategory> rightData, AdapterView<?> parent, View view, int position, long id1) {
        selectedChildIndex = position;
        highlightItem(position, rightAdapter);
        String categoryId = one.getId();
        String subCateId = rightData.get(position).getId();
        // The toolbar shows the parent; the label shows the chosen child, or the parent when the
        // child is "全部".
        showCategory(one.getName(), rightData.get(position).getName());
        applyCategoryFilter(categoryId, subCateId);
    }

    /**
     * Sets the adapter's highlighted row, then invalidates the data set so every visible row is
     * redrawn. Used for the category, amount, sort, commission and join-way adapters alike.
     */
    private void highlightItem(int position, PopupBrandAdapter leftAdapter) {
        leftAdapter.setSelectedPosition(position);
        leftAdapter.notifyDataSetInvalidated();
    }

    private List<String> amountItems;
    /**
     * The row list is built from the string array once and reused; only the popup and adapter are
     * recreated on each opening.
     */
    private void showAmountPopup() {
        if (amountItems == null){
            amountItems = CommonUtils.toList(amountStringSource);
        }
        View popupView = View.inflate(context, R.layout.popup_brand_list2, null);
        amountPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ListView amountListView = (ListView) popupView.findViewById(R.id.lv);
        View bgView = popupView.findViewById(R.id.view_bg2);
        bgView.setOnClickListener(this::onAmountBackgroundClick);
        PopupBrandAdapter amountAdapter = new PopupBrandAdapter(context, amountItems);
        amountListView.setAdapter(amountAdapter);
        highlightItem(amountIndex, amountAdapter);
        amountPopup.setOutsideTouchable(true);
        amountPopup.setFocusable(true);
        amountPopup.setBackgroundDrawable(new BitmapDrawable());
        amountPopup.setOnDismissListener(this::resetAmountArrow);
        // Like every filter popup here, it is anchored under the industry header rather than under
        // the tapped header.
        CommonUtils.showPopupCompat(amountPopup, binding.llIndustry, 0, 0);
        binding.ivAmount.setImageResource(R.drawable.icon_blue_arrow_up);
        amountListView.setOnItemClickListener((parent, view, position, id) ->
                onAmountItemClick(amountAdapter, parent, view, position, id));
    }

    private void onAmountBackgroundClick(View view) {
        dismissPopups();
    }
    void resetAmountArrow() {
        binding.ivAmount.setImageResource(R.drawable.icon_gray_arrow_down);
    }
    /**
     * Order: store the index for the next rebuild, highlight, update the label and analytics slot,
     * then apply the filter, which triggers a reload.
     */
    void onAmountItemClick(PopupBrandAdapter amountAdapter, AdapterView<?> parent, View view, int position, long id) {
        amountIndex = position;
        highlightItem(position, amountAdapter);
        updateAmountLabel(position);
        applyAmountFilter(position);
    }

    /**
     * Same build steps as the amount popup, using sortItems and sortIndex.
     */
    private void showSortPopup() {
        if (sortItems == null){
            sortItems = CommonUtils.toList(sortStringSource);
        }
        View popupView = View.inflate(context, R.layout.popup_brand_list2, null);
        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ListView listView = (ListView) popupView.findViewById(R.id.lv);
        View bgView = popupView.findViewById(R.id.view_bg2);
        bgView.setOnClickListener(this::onSortBackgroundClick);
        PopupBrandAdapter sortAdapter = new PopupBrandAdapter(context, sortItems);
        highlightItem(sortIndex, sortAdapter);
        listView.setAdapter(sortAdapter);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOnDismissListener(this::resetSortArrow);
        CommonUtils.showPopupCompat(sortPopup, binding.llIndustry, 0, 0);
        binding.ivSort.setImageResource(R.drawable.icon_blue_arrow_up);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onSortItemClick(sortAdapter, parent, view, position, id));
    }

    private void onSortBackgroundClick(View view) {
        dismissPopups();
    }

    void resetSortArrow() {
        binding.ivSort.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    /**
     * Same order as the amount handler; applySortFilter ends with a reload.
     */
    void onSortItemClick(PopupBrandAdapter sortAdapter, AdapterView<?> parent, View view, int position, long id) {
        sortIndex = position;
        highlightItem(position, sortAdapter);
        updateSortLabel(position);
        applySortFilter(position);
    }

    private List<String> sortItems;
    /**
     * Same build steps, using commissionItems and commissionIndex.
     */
    private void showCommissionPopup() {
        if (commissionItems == null){
            commissionItems = CommonUtils.toList(commissionStringSource);
        }
        View popupView = View.inflate(context, R.layout.popup_brand_list2, null);
        commissionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ListView listView = (ListView) popupView.findViewById(R.id.lv);
        View bgView = popupView.findViewById(R.id.view_bg2);
        bgView.setOnClickListener(this::onCommissionBackgroundClick);
        PopupBrandAdapter commissionAdapter = new PopupBrandAdapter(context, commissionItems);
        listView.setAdapter(commissionAdapter);
        highlightItem(commissionIndex, commissionAdapter);
        commissionPopup.setOutsideTouchable(true);
        commissionPopup.setFocusable(true);
        commissionPopup.setBackgroundDrawable(new BitmapDrawable());
        commissionPopup.setOnDismissListener(this::resetCommissionArrow);
        CommonUtils.showPopupCompat(commissionPopup, binding.llIndustry, 0, 0);
        binding.ivCommissionRatio.setImageResource(R.drawable.icon_blue_arrow_up);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onCommissionItemClick(commissionAdapter, parent, view, position, id));
    }

    private void onCommissionBackgroundClick(View view) {
        dismissPopups();
    }

    void resetCommissionArrow() {
        binding.ivCommissionRatio.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    /**
     * Same order; applyCommissionFilter ends with a reload.
     */
    void onCommissionItemClick(PopupBrandAdapter commissionAdapter, AdapterView<?> parent, View view, int position, long id) {
        commissionIndex = position;
        highlightItem(position, commissionAdapter);
        updateCommissionLabel(position);
        applyCommissionFilter(position);
    }

    private List<String> commissionItems;
    /**
     * Same build steps, using joinWayItems and joinWayIndex.
     */
    private void showJoinWayPopup() {
        if (joinWayItems == null){
            joinWayItems = CommonUtils.toList(joinWayStringSource);
        }
        View popupView = View.inflate(context, R.layout.popup_brand_list2, null);
        joinWayPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ListView listView = (ListView) popupView.findViewById(R.id.lv);
        View bgView = popupView.findViewById(R.id.view_bg2);
        bgView.setOnClickListener(this::onJoinWayBackgroundClick);
        PopupBrandAdapter joinWayAdapter = new PopupBrandAdapter(context, joinWayItems);
        listView.setAdapter(joinWayAdapter);
        highlightItem(joinWayIndex, joinWayAdapter);
        joinWayPopup.setOutsideTouchable(true);
        joinWayPopup.setFocusable(true);
        joinWayPopup.setBackgroundDrawable(new BitmapDrawable());
        joinWayPopup.setOnDismissListener(this::resetJoinWayArrow);
        CommonUtils.showPopupCompat(joinWayPopup, binding.llIndustry, 0, 0);
        binding.ivJoinWay.setImageResource(R.drawable.icon_blue_arrow_up);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onJoinWayItemClick(joinWayAdapter, parent, view, position, id));
    }

    private void onJoinWayBackgroundClick(View view) {
        dismissPopups();
    }

    void resetJoinWayArrow() {
        binding.ivJoinWay.setImageResource(R.drawable.icon_gray_arrow_down);
    }

    /**
     * Same order; applyJoinWayFilter ends with a reload.
     */
    void onJoinWayItemClick(PopupBrandAdapter joinWayAdapter, AdapterView<?> parent, View view, int position, long id) {
        joinWayIndex = position;
        highlightItem(position, joinWayAdapter);
        updateJoinWayLabel(position);
        applyJoinWayFilter(position);
    }

    private List<String> joinWayItems;
    /**
     * 应用分类筛选
     * @param categoryId 父分类id
     * @param subCateId 子分类id
     */
    private void applyCategoryFilter(String categoryId, String subCateId) {
        // Stored in fields so later page loads and refreshes keep the category. requestBrands
        // writes both ids onto the query again from these fields.
        this.categoryId = categoryId;
        this.subCategoryId = subCateId;
        query.setCategorys1_id(categoryId);
        query.setCategorys2_id(subCateId);
        reloadBrands();
    }

    /**
     * 应用加盟金额筛选
     * @param position 在listView的位置
     */
    private void applyAmountFilter(int position) {
        // Bounds follow the label text: position 3, "20-50万", gives "20" and "50". A position
        // outside 0 to 5 leaves the bounds unchanged but still reloads.
        switch (position) {
            case 0:
                investmentMin = null;
                investmentMax = null;
                break;
            case 1:
                investmentMin = null;
                investmentMax = "10";
                break;
            case 2:
                investmentMin = "10";
                investmentMax = "20";
                break;
            case 3:
                investmentMin = "20";
                investmentMax = "50";
                break;
            case 4:
                investmentMin = "50";
                investmentMax = "100";
                break;
            case 5:
                investmentMin = "100";
                investmentMax = null;
                break;
        }
        reloadBrands();
    }

    /**
     * 应用提成筛选
     * @param position 在listView的位置
     */
    private void applyCommissionFilter(int position) {
        // Position 9, "45%以上", gives min "45" with no max; position 0 clears both. Other positions
        // outside 0 to 9 keep the previous bounds.
        switch (position) {
            case 0:
                percentMin = null;
                percentMax = null;
                break;
            case 1:
                percentMin = null;
                percentMax = "5";
                break;
            case 2:
                percentMin = "5";
                percentMax = "10";
                break;
            case 3:
                percentMin = "10";
                percentMax = "15";
                break;
            case 4:
                percentMin = "15";
                percentMax = "20";
                break;
            case 5:
                percentMin = "20";
                percentMax = "25";
                break;
            case 6:
                percentMin = "25";
                percentMax = "30";
                break;
            case 7:
                percentMin = "30";
                percentMax = "35";
                break;
            case 8:
                percentMin = "35";
                percentMax = "45";
                break;
            case 9:
                percentMin = "45";
                percentMax = null;
                break;
        }
        reloadBrands();
    }

    /**
     * 应用排序筛选
     * @param position 在listView的位置
     */
    private void applySortFilter(int position) {
        // Position 0 sends no order at all (null). Each other position sends the value listed for
        // it, in the same order as sortStringSource.
        switch (position) {
            case 0:
                orderBy = null;
                break;
            case 1:
                orderBy = "commission_desc";
                break;
            case 2:
                orderBy = "commission_asc";
                break;
            case 3:
                orderBy = "host";
                break;
            case 4:
                orderBy = "new";
                break;
            case 5:
                orderBy = "investment_desc";
                break;
            case 6:
                orderBy = "investment_asc";
                break;
            case 7:
                orderBy = "joined";
                break;
            case 8:
                orderBy = "join_num_desc";
                break;
            case 9:
                orderBy = "join_num_asc";
                break;
        }
        reloadBrands();
    }

    /**
     * 应用加盟途径筛选
     * @param position 加盟途径的位置
     */
    private void applyJoinWayFilter(int position) {
        // Positions 0, 1 and 2 send "0", "4" and "2" respectively. These are the values the
        // request carries as agency_way.
        switch (position) {
            case 0:
                agencyWay = "0";
                break;
            case 1:
                agencyWay = "4";
                break;
            case 2:
                agencyWay = "2";
                break;
        }
        reloadBrands();
    }

    /**
     * 获取数据, 初始化页面
     */
    private void reloadBrands() {
        // Clears rows, hides the empty view and returns to page 1 before any new data arrives, so
        // results for the new filter never mix with the old list.
        resetList();
        //子分类Id与父分类Id相同时, 只按父分类Id筛选
        if (categoryId != null && categoryId.equals(subCategoryId)) {
            subCategoryId = null;
        }
        requestBrands();
    }

    /**
     * 询问P层请求数据
     */
    private void requestBrands() {
        // Every request is rebuilt from the stored fields, so any filter state changed before this
        // call takes effect. The page size is fixed at 10.
        query.setPage(page);
        query.setPage_size(10);
        query.setAgent_id(agentId);
        query.setCategorys1_id(categoryId);
        query.setCategorys2_id(subCategoryId);
        query.setInvestment_min(investmentMin);
        query.setInvestment_max(investmentMax);
        query.setPercent_min(percentMin);
        query.setPercent_max(percentMax);
        query.setOrderby(orderBy);
        query.setAgency_way(agencyWay);
        presenter.loadBrandPage(query);
    }

    /**
     * 关闭所有筛选弹窗
     */
    @Override
    public void dismissPopups() {
        // Each open popup is dismissed, which fires its arrow-reset listener, and the field is
        // cleared. Every show method builds a new PopupWindow anyway.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
        if (amountPopup != null && amountPopup.isShowing()) {
            amountPopup.dismiss();
            amountPopup = null;
        }
        if (sortPopup != null && sortPopup.isShowing()){
            sortPopup.dismiss();
            sortPopup = null;
        }
        if (commissionPopup != null && commissionPopup.isShowing()){
            commissionPopup.dismiss();
            commissionPopup = null;
        }
        if (joinWayPopup != null && joinWayPopup.isShowing()) {
            joinWayPopup.dismiss();
            joinWayPopup = null;
        }
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 without clearing the adapter here; replacing the rows is left to
        // showBrands, which clears before adding.
        page = 1;
        requestBrands();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page. dismissLoading takes this step back, so a later load-more asks
        // for the same page again.
        page += 1;
        requestBrands();
    }

    @Override
    public void appendBrands(List<Brand> brands) {
        // Adds rows after the existing ones, for pages after the first, and shows the empty view
        // that resetList hid.
        adapter.addAll(brands);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        // Page 1 is never lowered, so the counter cannot drop below 1.
        if (page > 1){
            page -= 1;
        }
    }

    /**
     * 清空后重新填充列表数据
     * @param brands 品牌数据源
     */
    @Override
    public void showBrands(List<Brand> brands) {
        // Clears before adding, so the list holds only this result set even after a refresh that
        // kept the old rows.
        adapter.clear();
        adapter.addAll(brands);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 移除全部数据
     */
    private void resetList() {
        // Also used by reloadBrands. The empty view stays hidden until showBrands or appendBrands
        // shows it again.
        page = 1;
        adapter.clear();
        emptyView.setVisibility(View.GONE);
    }
}
