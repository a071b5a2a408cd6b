/*
 * Chat message content carrying a red packet id and an agent name, registered under the TY:RedMsg
 * tag with the ISCOUNTED flag. It converts in two ways. encode and the byte[] constructor go to
 * and from UTF-8 JSON bytes. writeToParcel and the Parcel constructor go to and from a Parcel,
 * whose read order must match the write order. Optional extra text, sender user info and mention
 * info travel with both forms. Before encoding, [/uHEX] markers in the id and name are turned into
 * the characters they name.
 */
package com.elvolio.agent.message.type;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "TY:RedMsg", flag = MessageTag.ISCOUNTED)
public class RedPacketMessage extends MessageContent {
    private static final String TAG = "RedPacketMessage";
    private String redPacketID;
    private String agentName;
    protected String extra;

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // Only the id and name get markers converted. Extra is written unchanged and only when
            // non-empty, so an empty extra decodes as null.
            jsonObj.put("redPacketID", getEmotion(getRedPacketID()));
            jsonObj.put("agentName", getEmotion(getAgentName()));
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }

            // User and mention info are added only when present, leaving those keys absent
            // otherwise.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Log.e("RedPacketMessage", "JSONException " + e.getMessage());
        }

        try {
            // Every Java platform must support UTF-8, so the null return is reached only if
            // getBytes still throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces each [/uHEX] marker with the code point it names, e.g. [/u41] becomes A. A value
     * that is not a valid code point or overflows int throws IllegalArgumentException
     * (NumberFormatException included), and the marker is kept verbatim.
     */
    private String getEmotion(String str) {

        String patternString = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(patternString);
        Matcher matcher = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement;
            try {
                replacement = String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16)));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // quoteReplacement is needed because appendReplacement treats $ and backslash
            // specially; [/u5C] yields a backslash that would otherwise be misread.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last match, so a string without markers comes back unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Rebuilds messages through the Parcel constructor, which reads the fields in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<RedPacketMessage> CREATOR = new Parcelable.Creator<RedPacketMessage>() {

        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    public RedPacketMessage() {

    }

    /**
     * Decodes bytes produced by encode. Each key missing from the JSON leaves its field null. A
     * JSON error is logged, and fields already set before it are kept.
     */
    public RedPacketMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("redPacketID")) {
                setRedPacketID(jsonObj.optString("redPacketID"));
            }

            if (jsonObj.has("agentName")) {
                setAgentName(jsonObj.optString("agentName"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                // getJSONObject throws if user is not an object, which the catch below logs.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            Log.e("RedPacketMessage", "JSONException " + e.getMessage());
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is extra, id, name, user, mentions; the Parcel constructor must read in
        // exactly this order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getRedPacketID());
        ParcelUtils.writeToParcel(dest, getAgentName());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());

    }

    public RedPacketMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setRedPacketID(ParcelUtils.readFromParcel(in));
        setAgentName(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

    }

    /**
     * Sets only the id and name; extra, user and mention info stay null until set.
     */
    public RedPacketMessage(String redPacketID, String agentName) {
        this.redPacketID = redPacketID;
        this.agentName = agentName;
    }

    public static RedPacketMessage obtain(String redPacketID, String agentName) {
        return new RedPacketMessage(redPacketID, agentName);
    }

    public String getRedPacketID() {
        return redPacketID;
    }

    public void setRedPacketID(String redPacketID) {
        this.redPacketID = redPacketID;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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


    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        words.add(redPacketID);
        words.add(agentName);
        return words;
    }
}
