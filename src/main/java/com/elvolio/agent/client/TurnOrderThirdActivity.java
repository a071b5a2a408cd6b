/*
 * Runs the third step of the turn-order flow: it searches brands by keyword, lets the user pick
 * one, and passes the TurnOrderInfo with that brand id on to the fourth step. An empty query runs
 * on start. Later queries run when the keyboard is dismissed, which the immersion bar's keyboard
 * listener reports to onSearchFocusChange. Each result list replaces the adapter contents and
 * clears the selection.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderThirdBinding;
import com.elvolio.agent.client.adapter.SelectBrandAdapter;
import com.elvolio.agent.client.presenter.ClientListPresenter;
import com.elvolio.agent.client.request.BrandContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.TurnOrderInfo;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.List;

public class TurnOrderThirdActivity extends BaseActivity<ClientListPresenter> implements View.OnClickListener, BrandContract.Callback {

    private TurnOrderThirdBinding binding;
    private SelectBrandAdapter brandAdapter;
    private TurnOrderInfo turnOrderInfo;
    private Brand selectedBrand;

    /**
     * Holds the last keyword sent by search; it starts null, so it does not match the empty query
     * issued in onCreate.
     */
    private String lastKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order_third);
        binding.setClickListener(this);

        turnOrderInfo = getIntent().getParcelableExtra("info");

        binding.keywordEdit.setOnKeyListener(TurnOrderThirdKeyListener.create(this));

        binding.recyclerView.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        brandAdapter = new SelectBrandAdapter(context);
        binding.recyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(TurnOrderThirdItemClickListener.create(this));
        binding.recyclerView.setEmptyView(R.layout.layout_empty_search_result);

        presenter = new ClientListPresenter(this);
        presenter.queryClients("");
    }

    // Enter only hides the keyboard; the search runs once the keyboard is gone
    final boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            CommonUtils.hideSoftKeyboard(this);
        }
        // Returning false leaves the key event unconsumed, so the edit text still handles it
        // normally.
        return false;
    }

    /**
     * Uses the same single-choice toggle as the expert step: matched by id, a second tap on the
     * selected brand clears it and a tap on another moves the flag.
     */
    void toggleBrandSelection(int position) {
        final Brand brand = brandAdapter.getItem(position);

        if (selectedBrand == null) {
            selectedBrand = brand;
            selectedBrand.getSelect().set(true);
        } else {
            if (TextUtils.equals(selectedBrand.getId(), brand.getId())) {
                selectedBrand = null;
                brand.getSelect().set(false);
            } else {
                selectedBrand.getSelect().set(false);
                brand.getSelect().set(true);
                selectedBrand = brand;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Installed after super.initImmersionBar, which builds immersionBar, so the listener has
        // an object to attach to.
        immersionBar.setOnKeyboardListener(TurnOrderThirdKeyboardListener.create(this));
    }

    final void onSearchFocusChange(boolean hasFocus, int action) {
        if (!hasFocus) {
            // Uses the trimmed edit text; search drops the request when it equals the previous
            // keyword.
            search(binding.keywordEdit.getText().toString().trim());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.submit:
                if (selectedBrand == null) {
                    ToastUtil.showToast(context, "请选择品牌");
                } else {
                    // Only the brand id is copied into the order info before it moves on to the
                    // fourth step.
                    turnOrderInfo.setBrandId(selectedBrand.getId());
                    startActivity(new Intent(context, TurnOrderFourthActivity.class).putExtra("info", turnOrderInfo));
                }
                break;
        }
    }

    @Override
    public void onListLoaded(List<Brand> clients) {
        brandAdapter.clear();
        // Cleared because the previously chosen Brand object is no longer among the items shown.
        selectedBrand = null;
        brandAdapter.addAll(clients);
    }

    private void search(String keyword) {
        // Example: after a query for "abc", closing the keyboard again with "abc " trims to the
        // same string and sends nothing. The first dismissal with an empty box does query again,
        // because lastKeyword is still null.
        if (!TextUtils.equals(keyword, lastKeyword)) {
            lastKeyword = keyword;
            presenter.queryClients(keyword);
        }
    }
}
