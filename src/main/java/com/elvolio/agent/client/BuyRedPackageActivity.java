/*
 * Lists red packages that can be bought with points, loaded by BuyRedPackagePresenter into
 * BuyRedPackageAdapter. Tapping a row does not buy anything; it opens a web detail page through
 * RouteUtils with the package's red id as card_id. Buying goes through onSuccess(BuyRedPackage),
 * which the presenter calls with one package. It shows a confirm dialog, and confirming calls
 * presenter.buyRedPackage. onBought then shows the returned message and posts "refresh_lucky_bag"
 * on RxBus. The right toolbar button returns to or opens LuckyBagListActivity.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.BuyRedPackageBinding;
import com.elvolio.agent.client.adapter.BuyRedPackageAdapter;
import com.elvolio.agent.client.presenter.BuyRedPackagePresenter;
import com.elvolio.agent.client.request.BuyRedPackageContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.LuckyBagListActivity;
import com.elvolio.agent.pojo.BuyRedPackage;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：购买红包
 * 类名： BuyRedPackageActivity
 */
public class BuyRedPackageActivity extends BaseActivity<BuyRedPackagePresenter> implements View.OnClickListener, BuyRedPackageContract.Callback {


    private BuyRedPackageBinding binding;
    private BuyRedPackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_buy_red_package);
        binding.setClickListener(this);
        binding.recycler.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        adapter = new BuyRedPackageAdapter(context);
        binding.recycler.setAdapter(adapter);
        // Row clicks open the detail page, not the purchase dialog, so this handler only reads the
        // item and builds parameters.
        adapter.setOnItemClickListener(this::openRedPackageDetail);
        presenter = new BuyRedPackagePresenter(this);
        presenter.loadLuckyBag();
    }

    private void openRedPackageDetail(int index) {
        BuyRedPackage brp = adapter.getItem(index);
        // Two entries fit in a capacity of 4, because a HashMap with load factor 0.75 resizes only
        // after its third entry.
        Map<String,String> params = new HashMap<>(4);
        // agent_get_red_id is always sent as "0", and card_id carries the tapped row's red id.
        params.put("agent_get_red_id","0");
        params.put("card_id",brp.getRedId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/sendhongbao/detail",params);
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
            case R.id.tv_right:
                // When the screen underneath is already LuckyBagListActivity, finishing returns to
                // it instead of opening a duplicate.
                if (App.getPreviousActivity() instanceof LuckyBagListActivity) {
                    finish();
                } else {
                    startActivity(new Intent(context, LuckyBagListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onListLoaded(List<BuyRedPackage> list) {
        adapter.addAll(list);
    }

    @Override
    public void onBought(String msg) {
        ToastUtil.showToast(context,msg);
        // A purchase posts "refresh_lucky_bag" with an empty payload so listeners reload.
        RxBus.getInstance().post("refresh_lucky_bag","");
    }

    @Override
    public void onSuccess(final BuyRedPackage brp) {
        new CustomDialog.Builder(context).showWithButtons("提醒",
                "确定购买该红包（" + ("1".equals(brp.getDiscounts()) ? brp.getDiscountScore() : brp.getNormalScore()) + "积分）",
                "取消",
                "确定",
                BuyRedPackageActivity::dismissDialog,
                (dialog, which) -> buyRedPackage(brp, dialog, which));
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void buyRedPackage(BuyRedPackage brp, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed first. The second argument is fixed at 1 for every purchase made
        // from this screen.
        presenter.buyRedPackage(brp.getRedId(),1);
    }
}
