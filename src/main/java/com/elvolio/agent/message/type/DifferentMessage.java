/*
 * Defines a chat message with one shared text plus separate texts for investors and for agents,
 * registered with Rong IM under its own tag. Instances are built with obtain or a constructor and
 * pass through a Parcel in a fixed order. They are sent as UTF-8 JSON by encode and rebuilt by the
 * byte[] constructor. No field is converted before encoding, and only the shared content is
 * searchable.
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this type for registration and lookup. The flags mark it as counted and
 * persisted.
 */
@MessageTag(value = "TY:DiffMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DifferentMessage extends MessageContent {
    private String content;//显示内容
    private String investorContent;//投资人显示内容
    private String agentContent;//推广人显示内容
    /**
     * Protected, so subclasses can use it. It is parcelled and encoded along with the three texts.
     */
    protected String extra;

    public DifferentMessage(String content, String investorContent, String agentContent){
        this.content = content;
        this.investorContent = investorContent;
        this.agentContent = agentContent;
    }

    public static DifferentMessage obtain(String content, String investorContent, String agentContent) {
        return new DifferentMessage(content, investorContent, agentContent);
    }

    /**
     * Reads the four strings and then the UserInfo in the order writeToParcel writes them. A
     * change to either order must be mirrored in the other, or every later field shifts.
     */
    public DifferentMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        investorContent = ParcelUtils.readFromParcel(in);
        agentContent = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);

        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Leaves every field null.
     */
    public DifferentMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getInvestorContent());
        ParcelUtils.writeToParcel(dest, getAgentContent());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null field is left out, because Android's JSONObject.put removes the key for a
            // null value.
            jsonObj.put("content", getContent());
            jsonObj.put("investorContent", getInvestorContent());
            jsonObj.put("agentContent", getAgentContent());
            jsonObj.put("extra", getExtra());

            // The sender's user info goes under the key "user" only when present.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is unsupported, and the payload is then empty.
        return new byte[0];
    }

    /**
     * Mirrors encode: an absent key comes back from optString as an empty string, so a field that
     * was null before encoding is empty afterwards. On a parse error, the fields not yet set stay
     * null.
     */
    public DifferentMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObj = new JSONObject(jsonStr);
            setContent(jsonObj.optString("content"));
            setInvestorContent(jsonObj.optString("investorContent"));
            setAgentContent(jsonObj.optString("agentContent"));
            setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    /**
     * Parcelable requires this static creator. It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<DifferentMessage> CREATOR = new Parcelable.Creator<DifferentMessage>() {

        @Override
        public DifferentMessage createFromParcel(Parcel source) {
            return new DifferentMessage(source);
        }

        @Override
        public DifferentMessage[] newArray(int size) {
            return new DifferentMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvestorContent() {
        return investorContent;
    }

    public void setInvestorContent(String investorContent) {
        this.investorContent = investorContent;
    }

    public String getAgentContent() {
        return agentContent;
    }

    public void setAgentContent(String agentContent) {
        this.agentContent = agentContent;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Nothing in the parcel is a file descriptor, so no flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        words.add(content);
        return words;
    }

    private String getExpression(String str) {
        Pattern patternexp = Pattern
                .compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcherexp = patternexp.matcher(str);
        StringBuffer sbexp = new StringBuffer();
        while (matcherexp.find()) {
            matcherexp.appendReplacement(sbexp,
                    toExpressionChar(matcherexp.group(1)));
        }
        matcherexp.appendTail(sbexp);
        Log.d("getExpression--", sbexp.toString());
        return sbexp.toString();
    }

    private String toExpressionChar(String emojiUnicode) {
        return String.valueOf(Character.toChars(Integer.parseInt(emojiUnicode,
                16)));
    }
}
