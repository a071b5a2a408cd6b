/*
 * Lets the user mark one client from the list ClientIndexPresenter loads and apply a protection
 * card to that client. The card id comes from the "id" intent extra. selectClient keeps at most
 * one client flagged through its observable select field and remembers it in selectedClient. The
 * right toolbar button sends targetId and the client's uid through presenter.loadMap. The
 * presenter answers with onExtrasLoaded, which either refreshes and closes two activities at once
 * or first shows UseProtectCardDialog with the extension details.
 */
package com.elvolio.agent.client;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.CustomRecyclerToolbarBinding;
import com.elvolio.agent.client.adapter.ChooseClientAdapter;
import com.elvolio.agent.client.presenter.ClientIndexPresenter;
import com.elvolio.agent.client.request.ClientIndexContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

import java.util.Map;

public class ChooseClientActivity extends BaseActivity<ClientIndexPresenter> implements View.OnClickListener, ClientIndexContract.Callback {

    private CustomRecyclerToolbarBinding binding;
    private ChooseClientAdapter adapter;
    /**
     * Read once from the "id" extra and passed to loadMap unchanged; it is null if the extra is
     * absent.
     */
    private String targetId;
    /**
     * The one client whose select flag is true, or null when none is chosen; it is used both for
     * the toggle logic and for the uid sent on confirm.
     */
    private Client selectedClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_client);
        binding.setClickListener(this);
        targetId = getIntent().getStringExtra("id");
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseClientAdapter(context);
        adapter.setOnItemClickListener(this::selectClient);
        binding.recycler.setAdapter(adapter);
        presenter = new ClientIndexPresenter(this);
        presenter.loadIndex();
    }

    void selectClient(int position) {
        final Client client = adapter.getItem(position);
        // There are three cases: nothing selected, so the tapped client is marked; the same client
        // tapped again, so it is unmarked; another client tapped, so the mark moves. For example,
        // with A selected, tapping B clears A, marks B and stores B.
        if (selectedClient == null) {
            client.getSelect().set(true);
            selectedClient = client;
        } else if (selectedClient == client) {
            client.getSelect().set(false);
            selectedClient = null;
        } else {
            selectedClient.getSelect().set(false);
            client.getSelect().set(true);
            selectedClient = client;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                // Confirming without a selection only shows a toast and sends nothing.
                if (selectedClient == null) {
                    ToastUtil.showToast(context, "请选择要使用保护卡的用户");
                } else {
                    presenter.loadMap(targetId, selectedClient.getUid());
                }
                break;
        }
    }

    @Override
    public void onSuccess(ClientIndex clientIndex) {
        // The list is cleared before adding so that a reload replaces the rows instead of
        // appending them.
        adapter.clear();
        adapter.addAll(clientIndex.getList());
    }

    @Override
    public void onExtrasLoaded(final Map<String, String> cardResult) {
        // A null result skips the dialog and does the same refresh and App.finishActivities(2) as
        // the dialog's OK button.
        if (cardResult == null) {
            RxBus.getInstance().post("refresh_protect_card_list", "");
            App.finishActivities(2);
        } else {
            new UseProtectCardDialog(context, cardResult).show();
        }
    }

    /**
     * An inner, non-static class, so the dialog text can read the outer selectedClient.
     */
    class UseProtectCardDialog extends Dialog {

        private Map<String, String> cardResult;

        private UseProtectCardDialog(Context context, Map<String, String> cardResult) {
            super(context, R.style.MyCustomDialog);
            this.cardResult = cardResult;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_use_protect_card_success);
            // An outside touch cannot dismiss the dialog, leaving the OK button as the path that
            // refreshes and finishes.
            setCanceledOnTouchOutside(false);
            TextView tvDes = (TextView) findViewById(R.id.tv_des);
            String date;
            // expire_at is read as seconds and multiplied by 1000 to get milliseconds; for
            // example, "1000" becomes 1000000 ms, shown as month and day. A missing or non-numeric
            // value makes Long.valueOf throw, and the raw string (null if missing) is shown
            // instead.
            try {
                date = DateUtil.formatMillis(Long.valueOf(cardResult.get("expire_at")) * 1000, "MM月dd日");
            } catch (Exception e) {
                date = cardResult.get("expire_at");
            }
            tvDes.setText(selectedClient.getName() + "的保护期延长" + cardResult.get("extend_at") + "天，至" + date);
            findViewById(R.id.ok).setOnClickListener(this::onOkClick);
        }


        /**
         * The refresh event is posted before the dialog dismisses and two activities are finished,
         * so listeners get it even as the screens close.
         */
        final void onOkClick(View view) {
            RxBus.getInstance().post("refresh_protect_card_list", "");
            dismiss();
            App.finishActivities(2);
        }
    }
}
