/*
 * Searches clients either by brand or by customer. searchType and isBrandSearch hold the mode, and
 * the adapter gets isBrandSearch. A search runs on an Enter key press or when the soft keyboard
 * hides, using the trimmed keyword; an empty keyword only shows a toast. onSuccess clears the
 * list, writes the result count into the keyword field and fills the adapter. Tapping a result
 * opens the customer detail page for that client's uid.
 */
package com.elvolio.agent.client;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.SearchResultBinding;
import com.elvolio.agent.client.presenter.CustomerSearchPresenter;
import com.elvolio.agent.client.request.ClientSearchContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.main.adapter.ClientAdapter;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.ClientSearch;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.popup.FilterPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class SearchClientActivity extends BaseActivity<CustomerSearchPresenter> implements
    View.OnClickListener, ClientSearchContract.Callback {


  private SearchResultBinding binding;
  private FilterPopupWindow searchTypePopup;
  private ClientAdapter clientAdapter;
  /**
   * This value is sent to the presenter. onClick keeps it in step with isBrandSearch, as either
   * "brand" or "customer".
   */
  private String searchType = "brand";
  /**
   * This observable is shared with the adapter, so the adapter can see mode changes.
   */
  private ObservableBoolean isBrandSearch = new ObservableBoolean(true);
  /**
   * Bound to the layout as the keyword. It is set to "" on a mode change and to the result count
   * after a search.
   */
  private ObservableField<String> searchKeyword = new ObservableField<>("");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil
        .setContentView(this, R.layout.activity_search_client);
    binding.setClickHandler(this);
    binding.setKeyword(searchKeyword);
    presenter = new CustomerSearchPresenter(this);
    binding.etKeyword.setOnKeyListener(SearchClientKeyListener.create(this));
    binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
    clientAdapter = new ClientAdapter(context, isBrandSearch, 1);
    clientAdapter.setOnItemClickListener(SearchClientItemClickListener.create(this));
    binding.rvSearchResult.setAdapter(clientAdapter);
  }

  /**
   * Only the key-down Enter event searches, so one press runs a single search. Returning false
   * leaves the event unconsumed, so default key handling still happens.
   */
  boolean onSearchKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      // 回车键
      String kw = binding.etKeyword.getText().toString().trim();
      CommonUtils.hideSoftKeyboard(this);
      if (!TextUtils.isEmpty(kw)) {
        presenter.search(searchType, kw);
      } else {
        ToastUtil.showToast(context, "搜索内容不能为空！");
      }
    }
    return false;
  }

  void openCustomerDetail(int position) {
    Map<String, String> paramMap = new HashMap<>();
    // The item at the tapped position is cast to Client, and its uid becomes the customer_id
    // parameter.
    paramMap.put("customer_id", ((Client) clientAdapter.getItem(position)).getUid());
    RouteUtils.openPageWithParams(context,
        "https://api.agentapp.example/webapp/agent/customer/detail", paramMap);
  }

  @Override
  protected void initImmersionBar() {
    // super must run first so that immersionBar exists before the keyboard listener is attached to
    // it.
    super.initImmersionBar();
    immersionBar.setOnKeyboardListener(SearchClientKeyboardListener.create(this));
  }

  /**
   * Only the keyboard hiding triggers a search. The keyboard showing does nothing.
   */
  void onKeyboardVisibilityChanged(boolean isKeyboardShow, int keyboardHeight) {
    if (!isKeyboardShow) {
      String kw = binding.etKeyword.getText().toString().trim();
      if (!TextUtils.isEmpty(kw)) {
        presenter.search(searchType, kw);
      } else {
        ToastUtil.showToast(context, "搜索内容不能为空！");
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (binding != null) {
      binding.unbind();
    }
    // Any open popup is closed so it does not stay attached after the activity is gone.
    dismissSearchTypePopup();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_brand:
        // Switching mode closes the popup and clears the old results and keyword. It then sets the
        // label and both mode fields together.
        dismissSearchTypePopup();
        clientAdapter.clear();
        searchKeyword.set("");
        binding.tvBack.setText("品牌");
        searchType = "brand";
        isBrandSearch.set(true);
        break;
      case R.id.ll_client:
        dismissSearchTypePopup();
        clientAdapter.clear();
        searchKeyword.set("");
        binding.tvBack.setText("客户");
        searchType = "customer";
        isBrandSearch.set(false);
        break;
      case R.id.search_type:
        // This works as a toggle. The reference is nulled after dismissal, so the next tap builds
        // a new popup.
        if (searchTypePopup != null && searchTypePopup.isShowing()) {
          searchTypePopup.dismiss();
          searchTypePopup = null;
        } else {
          showSearchTypePopup();
        }
        break;
      case R.id.cancel:
        // cancel search
        CommonUtils.hideSoftKeyboard(this);
        finish();
        break;
      default:
        break;
    }
  }

  private void showSearchTypePopup() {
    searchTypePopup = new FilterPopupWindow(
        context, 0, this, 1);
    searchTypePopup.setFocusable(true);
    // Outside-touchable is paired with a background drawable, so a touch outside the popup can
    // dismiss it.
    searchTypePopup.setOutsideTouchable(true);
    searchTypePopup.setBackgroundDrawable(new BitmapDrawable());
    // The popup drops below the label, shifted left by the x20 dimension.
    searchTypePopup.showAsDropDown(binding.tvBack,
        -getResources().getDimensionPixelSize(R.dimen.x20), 0);
  }

  private void dismissSearchTypePopup() {
    if (searchTypePopup != null && searchTypePopup.isShowing()) {
      searchTypePopup.dismiss();
      searchTypePopup = null;
    }
  }

  @Override
  public void onSuccess(ClientSearch searchResult) {
    clientAdapter.clear();
    // For example, 7 results make the keyword field show "7个结果".
    searchKeyword.set(searchResult.getResults()+"个结果");
    clientAdapter.addAll(searchResult.getCustomer_list());
  }
}
