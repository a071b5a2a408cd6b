/*
 * Chat message content carrying a text, a flag string and optional sender user info, marked for
 * storage in message history. It has two encodings. A Parcel is written and read field by field in
 * the same order. UTF-8 JSON with the keys content, extra and user is produced by encode and read
 * back by the byte-array constructor.
 */
package com.elvolio.agent.message.type;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A centred tip about a contact's public phone number: content is the text shown, extra the flag
 * ("1" marks the sender's number public, "2" shows the tip greyed).
 */
@MessageTag(value = "TY:PublicTelMsg", flag = MessageTag.ISPERSISTED)
public class PublicTelMessage extends MessageContent {
    private String content;
    protected String extra;

    public PublicTelMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public static PublicTelMessage obtain(String content, String extra) {
        return new PublicTelMessage(content, extra);
    }

    /**
     * Reads content, then extra, then user info, the exact order writeToParcel writes them;
     * changing one side alone shifts every field.
     */
    public PublicTelMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        // User info is read through ParcelUtils with its class, matching the object written last.
        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public PublicTelMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key yields an empty string rather than null.
            setContent(jsonObj.optString("content"));
            setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // On bad JSON or a bad encoding the error is only logged, and the fields from the
            // failure point on stay unset.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
            // The user key is written only when the user info converts to JSON.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", e.getMessage());
        }
        // Reached only when encoding failed; the caller then gets an empty payload.
        return new byte[0];
    }

    public static final Parcelable.Creator<PublicTelMessage> CREATOR = new Parcelable.Creator<PublicTelMessage>() {

        @Override
        public PublicTelMessage createFromParcel(Parcel source) {
            return new PublicTelMessage(source);
        }

        @Override
        public PublicTelMessage[] newArray(int size) {
            return new PublicTelMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
