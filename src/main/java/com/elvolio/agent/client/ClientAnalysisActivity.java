/*
 * Shows client statistics from DataFeedbackPresenter in one of two modes chosen by the "type" int
 * extra. Mode 0, which is also the default when the extra is absent, sets one title and calls
 * loadFeedback. Any other value sets the other title and calls submitFeedback. In both modes the
 * presenter delivers a DataFeedback to onSuccess, which binds it to the layout. Two buttons, each
 * gated by UserSession.checkIdentity, open the address-book import screen or an invite popup.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.DataFeedbackBinding;
import com.elvolio.agent.client.presenter.DataFeedbackPresenter;
import com.elvolio.agent.client.request.DataFeedbackContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.ImportAddressBookActivity;
import com.elvolio.agent.pojo.DataFeedback;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.widget.popup.InvitePopupWindow;

public class ClientAnalysisActivity extends BaseActivity<DataFeedbackPresenter> implements View.OnClickListener, DataFeedbackContract.Callback {

    private DataFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("type", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_analysis);
        binding.setClickListener(this);
        binding.setMode(mode);
        presenter = new DataFeedbackPresenter(this);
        // For example, a missing extra gives 0 and loadFeedback, while type 1 or any other
        // non-zero value gives submitFeedback.
        if (mode == 0) {
            binding.toolBar.setCenterText("派单客户");
            presenter.loadFeedback();
        } else {
            binding.toolBar.setCenterText("邀请客户");
            presenter.submitFeedback();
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
            case R.id.introduction:
                // The import screen opens only when checkIdentity returns true, and it is launched
                // with the string extra "type" set to "1".
                if (UserSession.checkIdentity(context))
                    startActivity(new Intent(context, ImportAddressBookActivity.class).putExtra("type", "1"));
                break;
            case R.id.split:
                if (UserSession.checkIdentity(context)) {
                    InvitePopupWindow menuWindow = new InvitePopupWindow(context, "1");
                    //设置可以获取焦点
                    menuWindow.setFocusable(true);
                    // A non-null background drawable together with setOutsideTouchable lets a tap
                    // outside the popup close it.
                    menuWindow.setOutsideTouchable(true);
                    menuWindow.setBackgroundDrawable(new BitmapDrawable());
                    //设置菜单显示的位置
                    menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onSuccess(DataFeedback info) {
        binding.setFeedback(info);
    }
}
