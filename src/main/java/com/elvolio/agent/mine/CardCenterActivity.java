/*
 * Shows a card center screen. On creation it asks CardCenterPresenter for summary data, and binds
 * the result into the layout when onCardCenterLoaded is called back. Each entry row starts a
 * separate activity: LuckyBagListActivity, MyRedPackageActivity or ClientProtectionCardActivity.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.CardCenterBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.CardCenterCallbacks;
import com.elvolio.agent.mine.presenter.CardCenterPresenter;
import com.elvolio.agent.pojo.CardCenter;

public class CardCenterActivity extends BaseActivity<CardCenterPresenter>
        implements View.OnClickListener, CardCenterCallbacks.Listener {

    private CardCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_center);
        binding.setClickListener(this);

        presenter = new CardCenterPresenter(this);
        // The load starts right after the presenter exists; binding is already set up, so the
        // callback can bind into it.
        presenter.loadCardCenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_mine_bag:
                startActivity(new Intent(context, LuckyBagListActivity.class));
                break;
            case R.id.ll_mine_lottery_ticket:
                startActivity(new Intent(context, MyRedPackageActivity.class));
                break;
            case R.id.ll_my_protect_card:
                startActivity(new Intent(context, ClientProtectionCardActivity.class));
                break;
        }
    }

    @Override
    public void onCardCenterLoaded(CardCenter bean) {
        // The whole bean is handed to the layout, which reads what it displays from it.
        binding.setCardCenter(bean);
    }
}
