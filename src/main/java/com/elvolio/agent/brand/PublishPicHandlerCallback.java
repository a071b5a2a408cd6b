/*
 * Handler callback that sends each message to PublishPicActivity through its static
 * dispatchUploadMessage bridge and returns that method's result. This is how upload results reach
 * the activity's private handler.
 */
package com.elvolio.agent.brand;

import android.os.Handler;
import android.os.Message;


final class PublishPicHandlerCallback implements Handler.Callback {
   private final PublishPicActivity activity;

   private PublishPicHandlerCallback(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static Handler.Callback create(final PublishPicActivity activity) {
        return new PublishPicHandlerCallback(activity);
    }

    @Override
    public boolean handleMessage(final Message msg) {
        return PublishPicActivity.dispatchUploadMessage(activity, msg);
    }
}
