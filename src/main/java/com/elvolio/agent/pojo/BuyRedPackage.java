/*
 * Holds a red packet record filled by Gson from snake_case JSON keys and derives display text from
 * its string fields. getDiscounts decides whether a promotional score applies, and
 * getNormalScoreSpan uses that result to choose between a plain score and a struck-through one,
 * both built with SpanBuilder. getAmountSpan puts a currency sign in front of the face value. The
 * type is not Parcelable.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.util.SpanBuilder;

public class BuyRedPackage{

    @SerializedName("red_id")
    private String redId;//红包id
    @SerializedName("red_type")
    private String redType;// 1-创业红包 2-初创红包
    @SerializedName("red_name")
    private String redName;
    @SerializedName("brand_id")
    private String brandId;//品牌id
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("brand_logo")
    private String brandLogo;
    @SerializedName("red_limit")
    private String amount;//红包面值金额
    @SerializedName("min_consume")
    private String minConsume;//最低消费金额
    @SerializedName("raw_integral")
    private String normalScore;//原积分数
    @SerializedName("discounts_integral")
    private String discountScore;//促销积分数
    @SerializedName("red_specific_type")
    private String redSpecificType;
    @SerializedName("red_support_type")
    private String redSupportType;
    @SerializedName("red_expire_at")
    private String redExpireAt;//过期时间

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
    }

    /**
     * Maps redType "1" and "2" to their labels and returns any other value, null included,
     * unchanged.
     */
    public String getRedTypeText() {
        String text = "";
        if ("1".equals(redType)) {
            text = "创业红包";
        } else if ("2".equals(redType)) {
            text = "初创红包";
        } else {
            text = redType;
        }
        return text;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMinConsume() {
        return minConsume;
    }

    public void setMinConsume(String minConsume) {
        this.minConsume = minConsume;
    }

    public String getNormalScore() {
        return normalScore;
    }

    public void setNormalScore(String normalScore) {
        this.normalScore = normalScore;
    }

    public String getDiscountScore() {
        return discountScore;
    }

    public void setDiscountScore(String discountScore) {
        this.discountScore = discountScore;
    }

    public String getRedSpecificType() {
        return redSpecificType;
    }

    public void setRedSpecificType(String redSpecificType) {
        this.redSpecificType = redSpecificType;
    }

    /**
     * Returns "1" when discountScore has text other than exactly "0", and "0" otherwise, so null
     * and "" count as no discount. The test compares strings, so "0.0" or "00" still give "1".
     */
    public String getDiscounts() {
        if (TextUtils.isEmpty(discountScore) || "0".equals(discountScore)) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * With a discount, the normal score is struck through. For example, a normalScore of "500" and
     * a discountScore of "300" give a struck "500积分" next to the getDiscountScoreDes text "300积分";
     * with a discountScore of "0", the "500积分" text stays plain. A null normalScore becomes
     * "null积分" through string concatenation.
     */
    public SpannableStringBuilder getNormalScoreSpan() {
        if ("1".equals(getDiscounts())) {
            return SpanBuilder.spanned(normalScore + "积分").setStrikethrough().create();
        } else {
            return SpanBuilder.spanned(normalScore + "积分").create();
        }
    }

    /**
     * Concatenates without a null check, so a missing discountScore shows as "null积分".
     */
    public String getDiscountScoreDes() {
        return discountScore + "积分";
    }

    /**
     * Only the currency sign is passed to setProportion(0.5f); amount is appended afterwards as a
     * separate piece.
     */
    public SpannableStringBuilder getAmountSpan() {
        return SpanBuilder.spanned("￥").setProportion(0.5f).append(amount).create();
    }


    public String getRedSupportType() {
        return redSupportType;
    }

    public void setRedSupportType(String redSupportType) {
        this.redSupportType = redSupportType;
    }

    public String getRedExpireAt() {
        return redExpireAt;
    }

    public void setRedExpireAt(String redExpireAt) {
        this.redExpireAt = redExpireAt;
    }
}
