/*
 * Shows a paged, pull-to-refresh list of clients, filtered by a brand category and ordered by a
 * sort key, both picked from a full-screen popup list. onActivityCreated builds the adapter and
 * the presenter and requests the first page. Results come back through the view callbacks
 * showClients, showCount and showBrandItems. Every request sends the shared fields categoryId,
 * sortOrder and page. A popup pick or a refresh asks for page 1, whose arrival clears the list,
 * while load-more appends the next page.
 */
package com.elvolio.agent.main;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.IntentInvestorBinding;
import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.main.adapter.IntentInvestorAdapter;
import com.elvolio.agent.main.contract.ClientListContract;
import com.elvolio.agent.main.home.TaskListPresenter;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.pojo.Client;

import java.util.Arrays;
import java.util.List;

/**
 * 派单任务: the consult (intent investor) list with brand-category and sort popups, the fragment
 * form of client.IntentInvestorListActivity. Hosted by TaskActivity (back closes it) or by the
 * client tab of MainActivity (no back).
 */
public class TaskFragment extends BaseFragment<TaskListPresenter> implements ClientListContract.View2,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener {

    /**
     * Argument key read in onActivityCreated; an absent key or missing arguments both mean tab
     * mode.
     */
    private static final String KEY_IN_ACTIVITY = "in_activity";

    private IntentInvestorBinding binding;
    private IntentInvestorAdapter adapter;
    /**
     * Pages are 1-based. showClients resets this to 1 whenever the first page arrives.
     */
    private int page = 1;
    /**
     * Stays null until showBrandItems gets a CATEGORIES list.
     */
    private List<BrandCategory> categories;
    /**
     * Popup positions 0 to 3. onPopupItemSelected maps positions 2 and 3 to the commission sort
     * keys, so reordering this list changes which key is sent.
     */
    private List<String> sortOptions = Arrays.asList("默认", "最近咨询", "提成金额从高到低", "提成金额从低到高");
    private PopupWindow popupWindow;
    /**
     * Both stay null until the first pick and are passed to loadTaskPage unchanged, so the first
     * request has no category and no sort key.
     */
    private String categoryId;
    private String sortOrder;
    /**
     * Last picked positions, 0 by default, given to the popup adapter as the row to highlight when
     * that popup is opened again.
     */
    private int categoryIndex;
    private int sortIndex;
    private boolean inActivity;

    /**
     * @param inActivity true when the host is TaskActivity, whose back button then closes it
     */
    public static TaskFragment newInstance(boolean inActivity) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IN_ACTIVITY, inActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inActivity = getArguments() != null && getArguments().getBoolean(KEY_IN_ACTIVITY);
        if (!inActivity) {
            // In tab mode the left toolbar icon is hidden, and onClick ignores ll_left as well.
            binding.toolbar.hideLeftIcon();
        }
        binding.setClickListener(this);
        adapter = new IntentInvestorAdapter(hostActivity);
        binding.rvIntentInvestor.setAdapterWithProgress(adapter);
        binding.rvIntentInvestor.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Registers this fragment as the load-more listener, so scrolling to the end runs
        // onLoadMore.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.rvIntentInvestor.setRefreshListener(this);
        // The presenter must exist before the first request below and before any click reaches
        // onClick.
        presenter = new TaskListPresenter(this);
        presenter.loadTaskPage(categoryId, sortOrder, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes an open popup, whose anchor is a view of this layout.
        dismissPopup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                if (inActivity) {
                    ((Activity) hostActivity).finish();
                }
                break;
            case R.id.brand_category:
                // Without cached categories the click only asks the presenter through
                // loadTaskList. Once showBrandItems has received a CATEGORIES list, later clicks
                // open the popup from that cached list.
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

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void showBrandItems(List<?> list, PopupBrandAdapter.PopupType type) {
        if (type == PopupBrandAdapter.PopupType.CATEGORIES) {
            categories = (List<BrandCategory>) list;
        }
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.popup_brand_list2, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        contentView.findViewById(R.id.view_bg2).setOnClickListener(view -> dismissPopup());
        PopupBrandAdapter popupBrandAdapter = new PopupBrandAdapter<>(hostActivity, list, type,
                type == PopupBrandAdapter.PopupType.CATEGORIES ? categoryIndex : sortIndex);
        listView.setAdapter(popupBrandAdapter);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Below API 24 the popup drops down from tvIntentBottom. From 24 on, its top is set in
        // screen coordinates to the anchor's bottom edge: an anchor at y 300 with height 48 puts
        // the popup at y 348.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(binding.tvIntentBottom);
        } else {
            int[] location = new int[2];
            binding.tvIntentBottom.getLocationOnScreen(location);
            popupWindow.showAtLocation(binding.tvIntentBottom, Gravity.NO_GRAVITY, 0, location[1] + binding.tvIntentBottom.getHeight());
        }
        // The listener captures this call's type, list and adapter, so a pick is read from the
        // list that was shown.
        listView.setOnItemClickListener((parent, view, position, id) -> onPopupItemSelected(type, list, popupBrandAdapter, position));
    }

    /**
     * Any choice reloads from page 1 with the chosen category and sort key.
     */
    private void onPopupItemSelected(PopupBrandAdapter.PopupType type, List<?> list, PopupBrandAdapter popupBrandAdapter, int position) {
        if (type == PopupBrandAdapter.PopupType.CATEGORIES) {
            categoryIndex = position;
            BrandCategory category = (BrandCategory) list.get(position);
            categoryId = category.getId();
            setTipText(position, binding.tvIntentTop, "品牌 - " + category.getName());
        } else {
            sortIndex = position;
            // "默认" and "最近咨询" send an empty key; high to low is commission_desc, as in the
            // brand list.
            sortOrder = position == 2 ? "commission_desc" : position == 3 ? "commission_asc" : "";
            setTipText(position, binding.tvIntentBottom, "排序 - " + list.get(position));
        }
        popupBrandAdapter.select(position);
        // Page 1 is requested directly. The page field itself goes back to 1 only when showClients
        // receives that page.
        presenter.loadTaskPage(categoryId, sortOrder, 1);
        dismissPopup();
    }

    /**
     * The default option (index 0) is shown in gray, any other choice in dark blue.
     */
    private void setTipText(int position, TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(position == 0 ? R.color.gray : R.color.dark_blue));
    }

    @Override
    public void showClients(List<Client> list, int pages) {
        // Page 1 replaces the list and later pages append. After pages 1 and 2, a refresh brings
        // page 1, which clears both and sets page back to 1.
        if (pages == 1) {
            page = 1;
            adapter.clear();
        }
        adapter.addAll(list);
    }

    /**
     * Called with the page that failed: a failed later page is asked for again on the next
     * load-more.
     */
    @Override
    public void showCount(int num) {
        if (num > 1) {
            // Load-more moved page to 3 and page 3 failed: showCount(3) sets page to 2, so the
            // next load-more asks for 3 again. A failed page 1 leaves page unchanged.
            page--;
        }
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so it holds the page being requested.
        page++;
        presenter.loadTaskPage(categoryId, sortOrder, page);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current category and sort key.
        presenter.loadTaskPage(categoryId, sortOrder, 1);
    }
}
