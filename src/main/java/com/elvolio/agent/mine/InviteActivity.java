/*
 * Landing screen for sending invitations, where type "1" picks the investor title and background
 * and any other value picks the team ones. The send button shows InvitePopupWindow at the bottom
 * of the window. The import button opens ImportAddressBookActivity with the same type. Both
 * buttons log an analytics event whose position is the type parsed as an integer.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ImageHeaderBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.widget.popup.InvitePopupWindow;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private String inviteType;
    private ImageHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        inviteType = getIntent().getStringExtra("type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
        binding.setClickListener(this);
        binding.toolbar.setCenterText("1".equals(inviteType) ? "邀请投资人" : "发展团队");
        binding.backgroundImage.setBackgroundResource("1".equals(inviteType) ? R.drawable.invite_client_bg : R.drawable.invite_agent_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null)
            binding.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_invitation:
                InvitePopupWindow inviteWindow = new InvitePopupWindow(context, inviteType);
                // Being focusable and outside-touchable, with a background drawable set, lets a
                // tap outside the popup dismiss it.
                inviteWindow.setFocusable(true);
                inviteWindow.setOutsideTouchable(true);
                inviteWindow.setBackgroundDrawable(new BitmapDrawable());
                inviteWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                // This requires the type extra to be a numeric string, because Integer.valueOf
                // parses it here.
                Analytics.trackEventWithValue(context, "send_invitation", Analytics.positionJson(Integer.valueOf(inviteType)));
                break;
            case R.id.import_address_book:
                startActivity(new Intent(context, ImportAddressBookActivity.class)
                        .putExtra("type", inviteType));

                Analytics.trackEventWithValue(context, "import_address_book", Analytics.positionJson(Integer.valueOf(inviteType)));
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
