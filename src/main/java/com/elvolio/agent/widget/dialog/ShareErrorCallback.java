/*
 * Adapts a raw Action1 to ShareInviteDialog.onShareInfoError. The share platform and item are
 * bound at creation, and the single argument received later is passed along with them.
 */
package com.elvolio.agent.widget.dialog;

import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.ShareDialog;

import rx.functions.Action1;

final class ShareErrorCallback implements Action1 {
    private final ShareInviteDialog host;
    private final ShareDialog.SharePlatform callback;
    private final ShareInfo.ShareItem item;

    private ShareErrorCallback(ShareInviteDialog host, ShareDialog.SharePlatform callback, ShareInfo.ShareItem item) {
        this.host = host;
        this.callback = callback;
        this.item = item;
    }

    public static Action1 create(ShareInviteDialog host, ShareDialog.SharePlatform callback, ShareInfo.ShareItem item) {
        return new ShareErrorCallback(host, callback, item);
    }

    @Override
    public void call(Object p1) {
        // The argument is cast to Throwable, so a value of any other type throws
        // ClassCastException here.
        host.onShareInfoError(callback, item, (Throwable) p1);
    }
}
