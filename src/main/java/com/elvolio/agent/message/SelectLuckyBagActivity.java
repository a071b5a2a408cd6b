/*
 * Lists lucky bags page by page and lets the user send an unsent one to the friend whose id
 * arrives as the targetId extra. LuckyBagListPresenter loads the pages and reports back through
 * LuckyBagDataCallback. Tapping a bag opens LuckyBagSendDialog: its send button calls
 * sendLuckyBag, and its cancel button only dismisses the dialog. When onMessage reports success,
 * the id goes back to the caller as relativeId with RESULT_OK.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.SelectLuckyBagBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.callback.LuckyBagCallbacks.LuckyBagDataCallback;
import com.elvolio.agent.message.presenter.LuckyBagListPresenter;
import com.elvolio.agent.mine.adapter.LuckyBagAdapter;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.widget.dialog.LuckyBagSendDialog;

import java.util.List;

public class SelectLuckyBagActivity extends BaseActivity<LuckyBagListPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, LuckyBagDataCallback {

    private SelectLuckyBagBinding binding;
    private LuckyBagAdapter adapter;

    // 分页参数
    private int pageNumber = 1;

    private String targetId;// 好友id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_lucky_bag);
        presenter = new LuckyBagListPresenter(this);
        presenter.loadLuckyBags(pageNumber);

        targetId = getIntent().getStringExtra("targetId");

        // 初始化红包列表并绑定点击事件
        setupRecycler();
    }

    private void setupRecycler() {
        binding.luckyBagList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new LuckyBagAdapter(context);
        binding.luckyBagList.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.layout_no_more_lucky_bag);
        adapter.setError(R.layout.error_layout);

        // 刷新监听
        binding.luckyBagList.setRefreshListener(this);
        adapter.setOnItemClickListener(SelectLuckyBagItemListener.create(this));
        binding.setClickHandler(this);
    }

    /**
     * The position indexes adapter.getAllData(). Only bags whose isSend is "0" open the dialog;
     * tapping any other bag does nothing.
     */
    final void onBagClicked(int position) {
        LuckyBag luckyBag = adapter.getAllData().get(position);
        // 未发送过的红包，弹出发送确认对话框
        if ("0".equals(luckyBag.getIsSend())) {
            new LuckyBagSendDialog.LuckyBagBuilder(context)
                    .setLuckyBag(luckyBag)
                    .setCancelListener(SelectLuckyBagCancelListener.create())
                    .setSendListener(SelectLuckyBagDialogListener.create(this, luckyBag))
                    .create()
                    .show();
        }
    }

    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Submits the bag's relative id and id together with targetId. The dialog and button arguments
     * are not used here.
     */
    final void sendLuckyBag(LuckyBag luckyBag, DialogInterface dialogInterface, int which) {
        presenter.submitLuckyBag(luckyBag.getRelativeId(), luckyBag.getId(), targetId);
    }

    @Override
    public void onMessage(String egiftBagId) {
        // Reuses the launching intent as the result, so its existing extras travel back along with
        // relativeId.
        Intent data = getIntent();
        data.putExtra("relativeId", egiftBagId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        presenter.loadLuckyBags(pageNumber);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadLuckyBags(pageNumber);
    }

    @Override
    public void onLuckyBags(List<LuckyBag> luckyBags) {
        // Replaces the whole list; onOpenedLuckyBags appends instead.
        adapter.clear();
        adapter.addAll(luckyBags);
    }

    @Override
    public void onOpenedLuckyBags(List<LuckyBag> luckyBags) {
        adapter.addAll(luckyBags);
    }

    @Override
    public void onLoadError() {
        // Undoes the increment made in onLoadMore so the same page is retried. For example, a
        // failure on page 3 sets the counter back to 2, and the next load-more asks for page 3
        // again. Page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
