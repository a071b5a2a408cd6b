/*
 * Defines a rich chat message for Rong IM. It holds a title, digest, cover image, link and
 * category code, plus three fields used by the join-contract category. It moves three ways:
 * written to and read from a Parcel in a fixed field order, encoded to UTF-8 JSON by encode and
 * rebuilt by the byte[] constructor, and exposed for search through getSearchableWord. Before
 * encoding, "[/u<hex>]" tokens in the title and digest become the matching characters. The decoder
 * stores what it reads as it is.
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
 * The tag value is the type name this class is registered and matched under. The flags mark it as
 * counted and persisted.
 */
@MessageTag(value = "TY:RichMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomRichContentMessage extends MessageContent {
    private String title;//标题
    private String digest;//摘要
    private String imageURL;//封面
    private String url;//内容链接
    private String type;//'消息类型 0：品牌；1：活动；2：直播；3：视频；4：文章；5：活动共邀请；6：考察共 邀请；7：参加合作展；8：参加名片夹； 9：发送集福卡；10：接收集福卡'
    private String joinType;//7：参加合作展;参加类型
    private String totalCost;//7：参加合作展;投入支出
    private String customerName;//7：参加合作展;客户名称
    /**
     * Protected, so subclasses can reach it directly. It is parcelled and encoded like the other
     * fields.
     */
    protected String extra;

    /**
     * Category codes as strings, for comparison with the type field. They run from "0" to "11" in
     * declaration order.
     */
    public enum MessageCategory {
        BRAND("0"), ACTIVITY("1"), LIVE("2"), VIDEO("3"), NEWS("4"), ACTIVITY_INVITATION("5"),
        INSPECT_INVITATION("6"), JOIN_CONTRACT("7"), BUSINESS_CARD("8"),SEND_FU_CARD("9"),
        GET_FU_CARD("10"), CHANNEL("11");

        private final String value;

        MessageCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Leaves joinType, totalCost and customerName null, so encode omits them from the JSON.
     */
    public CustomRichContentMessage(String title, String digest, String imageURL, String url,String type){
        this.title = title;
        this.digest = digest;
        this.imageURL = imageURL;
        this.url = url;
        this.type = type;
    }

    public CustomRichContentMessage(String title, String digest, String imageURL, String url,String type
            ,String joinType,String totalCost,String customerName){
        this.title = title;
        this.digest = digest;
        this.imageURL = imageURL;
        this.url = url;
        this.type = type;
        this.joinType = joinType;
        this.totalCost = totalCost;
        this.customerName = customerName;
    }

    public static CustomRichContentMessage obtain(String title, String digest, String imageURL, String url, String type) {
        return new CustomRichContentMessage(title, digest, imageURL, url,type);
    }

    public static CustomRichContentMessage obtain(String title, String digest, String imageURL, String url, String type
            , String joinType, String totalCost,String customerName) {
        return new CustomRichContentMessage(title, digest, imageURL, url,type,joinType,totalCost,customerName);
    }

    /**
     * Reads the nine strings and then the UserInfo in exactly the order writeToParcel writes them.
     * Changing one order without the other shifts every later field.
     */
    public CustomRichContentMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        digest = ParcelUtils.readFromParcel(in);
        imageURL = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        joinType = ParcelUtils.readFromParcel(in);
        totalCost = ParcelUtils.readFromParcel(in);
        customerName = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);

        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Leaves every field null.
     */
    public CustomRichContentMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: nine strings, then the UserInfo.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getDigest());
        ParcelUtils.writeToParcel(dest, getImageURL());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getJoinType());
        ParcelUtils.writeToParcel(dest, getTotalCost());
        ParcelUtils.writeToParcel(dest, getCustomerName());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Only title and digest pass through getExpression, and the other fields are written
            // unchanged. A null value among those others drops its key, because Android's
            // JSONObject.put removes the mapping for null.
            jsonObj.put("title", getExpression(getTitle()));
            jsonObj.put("digest", getExpression(getDigest()));
            jsonObj.put("imageURL", getImageURL());
            jsonObj.put("url", getUrl());
            jsonObj.put("type", getType());
            jsonObj.put("joinType", getJoinType());
            jsonObj.put("totalCost", getTotalCost());
            jsonObj.put("customerName", getCustomerName());
            jsonObj.put("extra", getExtra());

            // The sender's user info is added under the key "user" only when present.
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
        // Reached only if UTF-8 is unsupported, which gives an empty payload.
        return new byte[0];
    }

    /**
     * Reverses encode. A missing key comes back from optString as an empty string, not null. The
     * emoji conversion that encode applied to title and digest is not undone.
     */
    public CustomRichContentMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObj = new JSONObject(jsonStr);
            setTitle(jsonObj.optString("title"));
            setDigest(jsonObj.optString("digest"));
            setImageURL(jsonObj.optString("imageURL"));
            setUrl(jsonObj.optString("url"));
            setType(jsonObj.optString("type"));
            setJoinType(jsonObj.optString("joinType"));
            setTotalCost(jsonObj.optString("totalCost"));
            setCustomerName(jsonObj.optString("customerName"));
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
    public static final Parcelable.Creator<CustomRichContentMessage> CREATOR = new Parcelable.Creator<CustomRichContentMessage>() {

        @Override
        public CustomRichContentMessage createFromParcel(Parcel source) {
            return new CustomRichContentMessage(source);
        }

        @Override
        public CustomRichContentMessage[] newArray(int size) {
            return new CustomRichContentMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public String getTotalCost() {
        return totalCost;
    }

    /**
     * Prefixes the yuan sign to the raw cost, so a null cost gives "￥null".
     */
    public String getTotalCostWithRMB() {
        return "￥" + totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are set.
        return 0;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        words.add(title);
        words.add(digest);
        words.add(imageURL);
        words.add(url);
        words.add(type);
        return words;
    }

    /**
     * Replaces every "[/u<hex>]" token with the character for that code point. For example,
     * "Hi[/u1F600]" becomes "Hi" plus one emoji. A token whose hex is no valid code point (greater
     * than 10FFFF) stays as it is.
     */
    private String getExpression(String str) {
        Pattern patternexp = Pattern
                .compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcherexp = patternexp.matcher(str);
        StringBuffer sbexp = new StringBuffer();
        // appendReplacement copies the text between matches along with each replacement, and
        // appendTail adds whatever follows the last token.
        while (matcherexp.find()) {
            String replacement;
            try {
                replacement = toExpressionChar(matcherexp.group(1));
            } catch (IllegalArgumentException e) {
                replacement = matcherexp.group();
            }
            // quoteReplacement makes the text literal, so a '$' or '\' in it is not read as a
            // group reference.
            matcherexp.appendReplacement(sbexp, Matcher.quoteReplacement(replacement));
        }
        matcherexp.appendTail(sbexp);
        Log.d("getExpression--", sbexp.toString());
        return sbexp.toString();
    }

    /**
     * Parses the hex as a code point and returns one or two chars. For example, "1F600" yields a
     * surrogate pair and "41" yields "A".
     */
    private String toExpressionChar(String emojiUnicode) {
        return String.valueOf(Character.toChars(Integer.parseInt(emojiUnicode,
                16)));
    }

}
