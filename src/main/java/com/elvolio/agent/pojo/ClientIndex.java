/*
 * Holds the summary for a client list screen: count strings, a general client list and two client
 * sub-lists, plus null-or-empty checks on those lists. Each count getter turns an empty value into
 * "0", stores that back into its field and appends a unit suffix. Only the five count strings are
 * parcelled, in one fixed order shared by writeToParcel and the parcel constructor, so total and
 * the three lists come back null. getManageDes and getFeedbackDes build styled text from constant
 * strings rather than from the fields.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.SpanBuilder;

import java.util.List;

public class ClientIndex implements Parcelable {


    public static final Parcelable.Creator<ClientIndex> CREATOR = new Parcelable.Creator<ClientIndex>() {
        @Override
        public ClientIndex createFromParcel(Parcel source) {
            return new ClientIndex(source);
        }

        @Override
        public ClientIndex[] newArray(int size) {
            return new ClientIndex[size];
        }
    };
    private String total;
    private List<Client> list;


    private String send_customers;
    private String invite_customers;
    private String activity_reminds;
    private String inspect_reminds;
    private List<Client> send_customer_list;
    private List<Client> invite_customer_list;

    private String protect_customers;


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * True when the list is null or has no elements. hasNoInviteCustomer and hasNoList apply the
     * same test to their own lists.
     */
    public boolean hasNoSendCustomer() {
        return send_customer_list == null || send_customer_list.size() == 0;
    }

    public boolean hasNoInviteCustomer() {
        return invite_customer_list == null || invite_customer_list.size() == 0;
    }

    public boolean hasNoList() {
        return list == null || list.size() == 0;
    }

    /**
     * True only when both the send list and the invite list are null or empty.
     */
    public boolean hasNoCustomer() {
        return hasNoSendCustomer() && hasNoInviteCustomer();
    }

    public List<Client> getSend_customer_list() {
        return send_customer_list;
    }

    public void setSend_customer_list(List<Client> send_customer_list) {
        this.send_customer_list = send_customer_list;
    }

    public List<Client> getInvite_customer_list() {
        return invite_customer_list;
    }

    public void setInvite_customer_list(List<Client> invite_customer_list) {
        this.invite_customer_list = invite_customer_list;
    }

    /**
     * Writing "0" back into the field means a later writeToParcel sends "0" instead of null. For
     * example, an unset count returns "0人".
     */
    public String getSend_customers() {
        if (TextUtils.isEmpty(send_customers)) send_customers = "0";
        return send_customers + "人";
    }

    public void setSend_customers(String send_customers) {
        this.send_customers = send_customers;
    }

    public String getInvite_customers() {
        if (TextUtils.isEmpty(invite_customers)) invite_customers = "0";
        return invite_customers + "人";
    }

    public void setInvite_customers(String invite_customers) {
        this.invite_customers = invite_customers;
    }

    public String getActivity_reminds() {
        if (TextUtils.isEmpty(activity_reminds)) activity_reminds = "0";
        return activity_reminds + "人";
    }

    public void setActivity_reminds(String activity_reminds) {
        this.activity_reminds = activity_reminds;
    }

    public String getInspect_reminds() {
        if (TextUtils.isEmpty(inspect_reminds)) inspect_reminds = "0";
        return inspect_reminds + "人";
    }

    public void setInspect_reminds(String inspect_reminds) {
        this.inspect_reminds = inspect_reminds;
    }

    public String getProtect_customers() {
        if (TextUtils.isEmpty(protect_customers)) protect_customers = "0";
        return protect_customers + "人";
    }

    public void setProtect_customers(String protect_customers) {
        this.protect_customers = protect_customers;
    }

    public List<Client> getList() {
        return list;
    }

    public void setList(List<Client> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in this order and read back in the same order by the parcel
        // constructor. Changing one side alone misaligns every later value.
        dest.writeString(this.send_customers);
        dest.writeString(this.invite_customers);
        dest.writeString(this.activity_reminds);
        dest.writeString(this.inspect_reminds);
        dest.writeString(this.protect_customers);
    }

    public ClientIndex() {
    }

    protected ClientIndex(Parcel in) {
        this.send_customers = in.readString();
        this.invite_customers = in.readString();
        this.activity_reminds = in.readString();
        this.inspect_reminds = in.readString();
        this.protect_customers = in.readString();
    }

    /**
     * Builds the text from fixed strings only. The bold, dark-gray styling calls are chained right
     * after the middle append.
     */
    public SpannableStringBuilder getManageDes() {
        return SpanBuilder.spanned("累计发放")
                .append("活动邀请函5份、考察邀请函2份，加盟合同1份；")
                .bold().setForegroundColor(App.getInstance().getResources().getColor(R.color.dark_gray))
                .append("将有3份邀请函即将进入邀请时间，请及时联系您的客户。")
                .build();
    }

    /**
     * Follows the same approach as getManageDes: every number in the sentence is a literal, and
     * each one is followed by bold and dark-blue styling calls.
     */
    public SpannableStringBuilder getFeedbackDes() {
        return SpanBuilder.spanned("周（近七天内）新增").append("5人").bold().setForegroundColor(App.getInstance().getResources().getColor(R.color.dark_blue)).append("查看您的分享；\n累计已有")
                .append("56人").bold().setForegroundColor(App.getInstance().getResources().getColor(R.color.dark_blue)).append("查看您的分享；\n客户近7天活跃用户有")
                .append("11人").bold().setForegroundColor(App.getInstance().getResources().getColor(R.color.dark_blue)).append("。")
                .build();
    }

}
