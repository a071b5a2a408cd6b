package com.elvolio.agent.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.dialog.ShareInviteDialog;

/**
 * The bottom sheet that sends a registration invitation: type "1" invites an investor, any other
 * type an agent. The shares themselves are ShareInviteDialog's, which gets the tapped button.
 */
public class InvitePopupWindow extends PopupWindow {
    private final ShareInviteDialog shareInvite;

    public InvitePopupWindow(Context context, String type) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_invite, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String title = context.getString("1".equals(type) ? R.string.invite_title_investor : R.string.invite_title_agent);
        shareInvite = new ShareInviteDialog(context, type, title);
        View view = getContentView();
        view.findViewById(R.id.invite_wechat).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.invite_wechat_moments).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.invite_qq).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    final void onShareClick(View view) {
        shareInvite.onClick(view);
        dismiss();
    }
}
