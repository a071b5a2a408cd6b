package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the RongCloud SDK's TypingStatusMessage: the status message that tells a user that
 * the other side is composing a message of the given type. Never stored; the receiving client
 * hands it to the typing status listener.
 */
@MessageTag(value = "RC:TypSts")
public class TypingStatusMessage extends MessageContent {
    private String typingContentType;

    public TypingStatusMessage(String typingContentType) {
        this.typingContentType = typingContentType;
    }

    public TypingStatusMessage(byte[] data) {
        try {
            typingContentType = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("typingContentType");
        } catch (JSONException e) {
            typingContentType = null;
        }
    }

    public String getTypingContentType() {
        return typingContentType;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().putOpt("typingContentType", typingContentType).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typingContentType);
    }
}
