/*
 * Offers two ways to add a friend, scanning a QR code or opening the search screen; the layout is
 * bound once in onCreate, and every click is routed through a single onClick keyed on view id.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ToolBarBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.qrcode.ScanQrcodeActivity;

public class AddNewFriendActivity extends BaseActivity implements View.OnClickListener {

    private ToolBarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_friend);
        binding.setClickListener(this);
    }

    /**
     * Ids not listed fall through without action; each listed route starts a new activity except
     * the back row, which closes this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right://二维码
                Intent intent = new Intent(context, ScanQrcodeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_left://返回
                finish();
                break;
            case R.id.ll_add_new_friend://搜索
                Intent searchIntent = new Intent(context, SearchAddNewFriendActivity.class);
                startActivity(searchIntent);
                break;
        }
    }
}
