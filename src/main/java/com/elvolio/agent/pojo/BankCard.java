/*
 * Models a bank card returned by the server, with Gson mapping the JSON keys bank_name, card_no
 * and card_type, and passes it through Parcels. Only id, bankName, cardNo and cardType are
 * parceled, written and read in that order. selected and multiSelected are view state and do not
 * survive the parcel.
 */
package com.elvolio.agent.pojo;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BankCard implements Parcelable {
    private String id;
    @SerializedName("bank_name")
    private String bankName; // 银行名称
    @SerializedName("card_no")
    private String cardNo; // 银行卡号
    @SerializedName("card_type")
    private String cardType; //类别
    private boolean selected;
    /**
     * An ObservableBoolean lets bound views follow changes made with set(). After unparceling,
     * this field holds a fresh false instance from this initializer.
     */
    private ObservableBoolean multiSelected  = new ObservableBoolean(false);

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Builds a masked label from the card number: null or empty gives "", a number shorter than
     * four characters is kept whole, and otherwise only the last four characters are used. For
     * example, "6222021234567890" has length 16, so tailIndex is 12 and the result is the prefix
     * plus "7890"; "123" gives a tailIndex of -1, so the result is the prefix plus "123".
     */
    public String getLast4CardNo(){
        if (TextUtils.isEmpty(cardNo))return "";
        int cardNoLength = cardNo.length();
        int tailIndex = cardNoLength - 4;
        if (tailIndex < 0) {
            return "尾号" + cardNo;
        }
        return "尾号" + cardNo.substring(tailIndex, cardNoLength);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ObservableBoolean getMultiSelected() {
        return multiSelected;
    }

    public void setMultiSelected(ObservableBoolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public BankCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardType);
    }

    protected BankCard(Parcel in) {
        this.id = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.cardType = in.readString();
    }

    public static final Parcelable.Creator<BankCard> CREATOR = new Parcelable.Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
}
