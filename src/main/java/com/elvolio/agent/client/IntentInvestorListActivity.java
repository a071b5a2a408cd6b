/*
 * Pages through a client list from TaskListPresenter, filtered by a brand category and a sort
 * order chosen from a popup. categoryId, sortOrder and page hold the query state, and every load
 * passes them to loadTaskPage. The presenter reports back through showClients, showBrandItems and
 * showCount. Pull-to-refresh and filter changes request page 1, load-more raises page, and
 * showClients clears the adapter when page 1 arrives. Categories are requested on the first tap of
 * their button and cached in showBrandItems, while the sort options are a fixed list.
 */
package com.elvolio.agent.client;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.IntentInvestorBinding;
import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.main.adapter.IntentInvestorAdapter;
import com.elvolio.agent.main.contract.ClientListContract;
import com.elvolio.agent.main.home.TaskListPresenter;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class IntentInvestorListActivity extends BaseActivity<TaskListPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener , ClientListContract.View2{

    private IntentInvestorBinding binding;
    /**
     * The page counter starts at 1. onLoadMore raises it, showClients resets it to 1 when page 1
     * arrives, and showCount lowers it.
     */
    private int page = 1;
    private IntentInvestorAdapter adapter;
    /**
     * Null until showBrandItems receives a CATEGORIES list; after that, taps reuse it without
     * asking the presenter.
     */
    private List<BrandCategory> categories;
    /**
     * The positions in this list are mapped to sortOrder values in onPopupItemSelected.
     */
    private List<String> sortOptions = Arrays.asList("默认", "最近咨询", "提成金额从高到低", "提成金额从低到高");
    private PopupWindow popupWindow;
    /**
     * Both filters start null and are passed as they are to the first load.
     */
    private String categoryId;
    private String sortOrder;
    /**
     * The last chosen positions, handed to PopupBrandAdapter so a reopened popup highlights the
     * current choice.
     */
    private int categoryIndex;
    private int sortIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_task);
        binding.setClickListener(this);
        initRecyclerView();
        presenter = new TaskListPresenter(this);
        // The first request uses null filters and page 1.
        presenter.loadTaskPage(categoryId,sortOrder,page);

    }

    private void initRecyclerView() {
        adapter = new IntentInvestorAdapter(context);
        binding.rvIntentInvestor.setAdapterWithProgress(adapter);
        binding.rvIntentInvestor.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this::showIntentInvestorToast);
        // The load-more layout calls onLoadMore when it is reached at the end of the list.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.rvIntentInvestor.setRefreshListener(this);
    }

    private void showIntentInvestorToast(int position) {
        ToastUtil.showToast(context,"意向投资人");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.brand_category:
                // The presenter is asked only while categories is null; once showBrandItems caches
                // the list, later taps open the popup directly.
                if (categories == null) {
                    presenter.loadTaskList();
                } else {
                    showBrandItems(categories, PopupBrandAdapter.PopupType.CATEGORIES);
                }
                break;
            case R.id.sort:
                showBrandItems(sortOptions, PopupBrandAdapter.PopupType.DEFAULT);
                break;
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void showBrandItems(final List<?> list, PopupBrandAdapter.PopupType type) {
        if (type == PopupBrandAdapter.PopupType.CATEGORIES) {
            // Caching here is what stops later category taps from reloading. The unchecked cast
            // assumes the CATEGORIES list holds BrandCategory items.
            categories = (List<BrandCategory>) list;
        }
        // Each call inflates a new window and stores it in popupWindow, which dismissPopup closes
        // and clears.
        View contentView = getLayoutInflater().inflate(R.layout.popup_brand_list2, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        contentView.findViewById(R.id.view_bg2).setOnClickListener(this::onPopupBgClick);
        final PopupBrandAdapter popupBrandAdapter = new PopupBrandAdapter<>(context, list,
                type,
                type == PopupBrandAdapter.PopupType.CATEGORIES ? categoryIndex : sortIndex);
        listView.setAdapter(popupBrandAdapter);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // popupWindow在指定View的下方显示  兼容到7.0
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(binding.tvIntentBottom);
        } else {
            int[] location = new int[2];
            binding.tvIntentBottom.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(binding.tvIntentBottom, Gravity.NO_GRAVITY, 0, y + binding.tvIntentBottom.getHeight());
        }
        // The lambda captures this call's type, list and adapter, so the handler updates the popup
        // it belongs to.
        listView.setOnItemClickListener((parent, view, position, id) ->
                onPopupItemSelected(type, list, popupBrandAdapter, parent, view, position, id));
    }

    private void onPopupBgClick(View view) {
        dismissPopup();
    }

    /**
     * Updates the filter state for the popup that was tapped, reloads page 1 with both filters and
     * closes the popup. The page field itself is reset only when showClients receives page 1.
     */
    final void onPopupItemSelected(PopupBrandAdapter.PopupType type, List list, PopupBrandAdapter popupBrandAdapter, AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case CATEGORIES:
                categoryIndex = position;
                categoryId = ((BrandCategory) list.get(position)).getId();
                popupBrandAdapter.select(position);
                // The category label goes to tvIntentTop, and the sort label goes to
                // tvIntentBottom.
                setTipText(position, binding.tvIntentTop, "品牌 - " + ((BrandCategory) list.get(position)).getName());
                break;
            case DEFAULT:
            default:
                sortIndex = position;
                // "默认", "最近咨询", "提成金额从高到低", "提成金额从低到高"
                switch (sortIndex) {
                    // Positions 2 and 3 set commission_desc and commission_asc; positions 0 and 1,
                    // and any other position, set an empty string.
                    case 0:
                        sortOrder = "";
                        break;
                    case 1:
                        sortOrder = "";
                        break;
                    case 2:
                        sortOrder = "commission_desc";
                        break;
                    case 3:
                        sortOrder = "commission_asc";
                        break;
                    default:
                        sortOrder = "";
                }
                popupBrandAdapter.select(position);
                setTipText(position, binding.tvIntentBottom, "排序 - " + list.get(position));
                break;
        }
        presenter.loadTaskPage(categoryId,sortOrder,1);
        dismissPopup();
    }

    @Override
    public void showClients(List<Client> list, int pages) {
        // When page 1 arrives, the list is replaced and the counter reset; any other page is
        // appended. For example, a refresh with page at 4 clears the rows and sets page back to 1.
        if (pages == 1) {
            page = 1;
            adapter.clear();
        }
        adapter.addAll(list);
    }

    @Override
    public void showCount(int num) {
        // Any count above 1 lowers page by one; for example, page 3 with showCount(2) becomes 2. A
        // count of 0 or 1 leaves it unchanged.
        if (num > 1) {
            page--;
        }
    }

    private void setTipText(int selectStatus, TextView tvType, String text) {
        // Position 0 shows gray text and any other position dark blue; the text itself is set the
        // same way in both branches.
        if (selectStatus == 0) {
            tvType.setText(text);
            tvType.setTextColor(getResources().getColor(R.color.gray));
        } else {
            tvType.setText(text);
            tvType.setTextColor(getResources().getColor(R.color.dark_blue));

        }
    }

    @Override
    public void onLoadMore() {
        // For example, page 1 requests page 2 with the current filters.
        page++;
        presenter.loadTaskPage(categoryId,sortOrder,page);

    }

    @Override
    public void onRefresh() {
        // Requests page 1 without touching page; showClients resets the counter when that page
        // arrives.
        presenter.loadTaskPage(categoryId,sortOrder,1);
    }

}
