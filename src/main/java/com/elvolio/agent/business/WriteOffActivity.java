/*
 * Lists contract orders waiting for write-off and lets the user submit a write-off code through a
 * dialog. The presenter fills the list through showOrders, and the result of a write-off comes
 * back through showMessage, which shows a toast and reloads the whole list. The list is loaded in
 * a single, unpaged request, so a refresh just repeats it and replaces the contents.
 */
package com.elvolio.agent.business;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.NotPayListBinding;
import com.elvolio.agent.business.adapter.NotPayContractOrderAdapter;
import com.elvolio.agent.business.order.ContractOrderStatusContract;
import com.elvolio.agent.business.presenter.WriteOffPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.ContractOrder;
import com.elvolio.agent.util.ToastUtil;

import java.util.List;

/**
 * 核销
 */
public class WriteOffActivity extends BaseActivity<WriteOffPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, ContractOrderStatusContract.ContractOrderStatusView {
    private NotPayListBinding binding;
    private NotPayContractOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_off);
        presenter = new WriteOffPresenter(this);
        initRecyclerView();
        binding.setClickListener(this);
        // Loads the full list once; onRefresh and showMessage call the same method again.
        presenter.loadWriteOffOrders();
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
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotPayContractOrderAdapter(context);
        binding.recyclerView.setAdapterWithProgress(adapter);
        // No load-more view is registered on this adapter, which matches the empty onLoadMore.
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.recyclerView.setRefreshListener(this);
        binding.recyclerView.setEmptyView(R.layout.layout_empty_write_off_order);
        // Any tapped row opens the same code dialog.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                showVerifyDialog(orderId);
            }
        });
    }

    private void showVerifyDialog(int id) {
        new VerifyCodeDialog(context).show();
    }

    @Override
    public void onRefresh() {
        presenter.loadWriteOffOrders();
    }

    // This list is not paged.
    @Override
    public void onLoadMore() {
    }

    @Override
    public void showOrders(List<ContractOrder> orders) {
        // Clears first because each load returns the whole list, so appending would duplicate
        // rows.
        adapter.clear();
        adapter.addAll(orders);
    }

    @Override
    public void showEmpty() {
        // Only stops the refresh spinner and leaves the rows as they are.
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);
        // Fetches the list again after the action that produced the message, so the rows reflect
        // its result.
        presenter.loadWriteOffOrders();
    }

    /**
     * Dialog with a code field and a submit button; as an inner class it calls the activity's
     * presenter directly.
     */
    class VerifyCodeDialog extends Dialog {
        private Context context;

        VerifyCodeDialog(Context context) {
            super(context, R.style.MyCustomDialog);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_write_off);
            // Looked up after setContentView, since the view exists only once the layout is
            // inflated; it is final so the click listener can capture it.
            final EditText editText = (EditText) findViewById(R.id.et_code);
            findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubmitClicked(editText, view);
                }
            });
        }

        /**
         * Trims the input, so a code made only of spaces counts as empty; an empty code shows a
         * prompt toast, a non-empty one goes to presenter.writeOff, and the dialog closes in both
         * cases.
         */
        final void onSubmitClicked(EditText editText, View button) {
            String code = editText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "请输入核销码");
                dismiss();
            } else {
                presenter.writeOff(code);
                dismiss();
            }
        }
    }
}
