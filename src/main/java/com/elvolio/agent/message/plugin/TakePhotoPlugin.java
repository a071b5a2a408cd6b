/*
 * Adds a chat-panel action that opens TakingPicturesActivity and sends the returned picture as an
 * image message. onClick records the conversation type and target id in fields, because
 * onActivityResult gets only the Intent. The send then goes through RongIM with a callback that
 * only logs failures and successes.
 */
package com.elvolio.agent.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.elvolio.agent.R;
import com.elvolio.agent.util.TakingPicturesActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class TakePhotoPlugin implements IPluginModule {

    /**
     * Fixed request code 24, used by onClick and compared in onActivityResult, which keeps the two
     * in step.
     */
    private final int requestCode = 24;
    /**
     * Together with conversationType, filled on each click, so a later result goes to the
     * conversation of the latest click.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_conversation_plugin_take_photo);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.take_a_picture);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        // The Intent's context is the fragment's host activity rather than the extension's
        // context.
        Intent takePhotoIntent = new Intent(fragment.getActivity(), TakingPicturesActivity.class);
        rongExtension.startActivityForPluginResult(takePhotoIntent, requestCode, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (requestCode == this.requestCode && resultCode == -1) {
            // The picture comes back as the result Intent's data Uri.
            Uri uri = data.getData();
            // The same Uri is given for both Uri arguments of ImageMessage.obtain.
            ImageMessage imgMsg = ImageMessage.obtain(uri, uri, false);
            // The image is sent in the stored conversation type to the stored target.
            RongIM.getInstance().sendImageMessage(conversationType, targetId, imgMsg, null, null,
                    new RongIMClient.SendImageMessageCallback() {
                        // Attach and progress events are ignored, and only the final outcome is
                        // logged.
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            // On error the message and error code are logged, and nothing is
                            // retried.
                            Log.e("lw-sendImgError", message.toString() + ",errorCode:" + errorCode);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // Success is only logged at debug level, and no further action
                            // follows.
                            Log.d("lw-sendImgSuccess", message.toString());
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }
                    });
        }
    }
}
