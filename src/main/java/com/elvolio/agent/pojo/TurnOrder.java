/*
 * Holds one order record passed between an agent and a user. Gson fills it from JSON through the
 * @SerializedName keys, and it moves between Android components as a Parcelable. The fields cover
 * the agent side, the user side, the brand and the user's stated requirements, all as strings
 * except the integer status. The Parcel path copies every field through writeToParcel and the
 * protected constructor, which must agree on one sequence, and Android uses CREATOR to rebuild
 * instances. Getters and setters only read and write fields.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Info: 接受和转让订单信息
 */

public class TurnOrder implements Parcelable {
    private String id;
    @SerializedName("agent_id")
    private String agentId;//	代理人ID
    @SerializedName("agent_name")
    private String agentName; //	代理人姓名
    @SerializedName("agent_gender")
    private String agentGender;//	代理人性别
    @SerializedName("agent_avatar")
    private String agentAvatar;//	代理人头像

    /**
     * The JSON key "phone" fills the agent's number here, while the user's number arrives under
     * "user_phone" in the phone field below; keep the two apart when editing mappings.
     */
    @SerializedName("phone")
    private String agentPhone;//	代理人电话

    @SerializedName("agent_zone")
    private String agentZone;//	工作城市

    @SerializedName("user_id")
    private String userId; //	用户ID
    @SerializedName("user_name")
    private String userName;//	用户名称
    @SerializedName("user_avatar")
    private String userAvatar;//	用户头像
    @SerializedName("user_zone")
    private String userZone;//	用户所在城市
    @SerializedName("user_gender")
    private String userGender;//	用户性别
    @SerializedName("last_login")
    private String lastLogin;//	上次登录时间

    private String relation;//	关联性ID

    @SerializedName("brand_id")
    private String brandId; //	品牌ID
    @SerializedName("brand_name")
    private String brandName;//	品牌名称
    /**
     * Filled from the JSON key "imgs", not from a key named after the field.
     */
    @SerializedName("imgs")
    private String brandLogo; //	图片
    private String cate;//	标签，冒号分割
    @SerializedName("agency_way")
    private String agencyWay; //	要求，冒号分割

    @SerializedName("user_invest_limit")
    private String investLimit;//	品牌投资额
    @SerializedName("user_invest_condition")
    private String investCondition;//	代理区域
    @SerializedName("user_store_city")
    private String storeCity;//	意向开店城市

    /**
     * The only primitive field: a missing key leaves it at 0, and it travels through the Parcel as
     * an int rather than a string.
     */
    private int status;//	匹配状态

    @SerializedName("user_age")
    private String age;
    @SerializedName("user_diploma")
    private String diploma;
    @SerializedName("user_profession")
    private String profession;

    /**
     * Separate from agentPhone despite the shorter name; this one is mapped from "user_phone".
     */
    @SerializedName("user_phone")
    private String phone;
    @SerializedName("user_wechat")
    private String wechat;
    @SerializedName("user_select_plan")
    private String selectPlan;//	加盟城市规划
    @SerializedName("user_select_type")
    private String selectType;//	加盟难以抉择
    @SerializedName("user_store_size")
    private String storeSize;
    @SerializedName("user_fond_industry")
    private String fondIndustry;//	喜爱的行业
    @SerializedName("user_is_suffer")
    private String suffer;//	是否吃苦耐劳（可填空
    @SerializedName("user_other")
    private String other;//	其它说明（可填空)

    /**
     * Lets code build an order by hand and gives Gson a no-argument constructor to instantiate
     * with.
     */
    public TurnOrder() {

    }

    /**
     * Parcel stores no field names, only values in sequence. Each read here must match the same
     * position in writeToParcel, or values silently land in the wrong fields. A new field needs
     * the same slot on both sides.
     */
    protected TurnOrder(Parcel in) {
        id = in.readString();
        agentId = in.readString();
        agentName = in.readString();
        agentGender = in.readString();
        agentAvatar = in.readString();
        agentPhone = in.readString();
        agentZone = in.readString();
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        userZone = in.readString();
        userGender = in.readString();
        lastLogin = in.readString();
        relation = in.readString();
        brandId = in.readString();
        brandName = in.readString();
        brandLogo = in.readString();
        cate = in.readString();
        agencyWay = in.readString();
        investLimit = in.readString();
        investCondition = in.readString();
        storeCity = in.readString();
        // Read as an int between storeCity and age to mirror writeInt in writeToParcel; reading a
        // string here instead would shift every later field.
        status = in.readInt();
        age = in.readString();
        diploma = in.readString();
        profession = in.readString();
        phone = in.readString();
        wechat = in.readString();
        selectPlan = in.readString();
        selectType = in.readString();
        storeSize = in.readString();
        fondIndustry = in.readString();
        suffer = in.readString();
        other = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name.
     */
    public static final Creator<TurnOrder> CREATOR = new Creator<TurnOrder>() {
        @Override
        public TurnOrder createFromParcel(Parcel in) {
            // All field reads happen in the protected constructor; this only forwards the parcel.
            return new TurnOrder(in);
        }

        @Override
        public TurnOrder[] newArray(int size) {
            // The elements start as null and are filled by the caller reading the parcel.
            return new TurnOrder[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentGender() {
        return agentGender;
    }

    public void setAgentGender(String agentGender) {
        this.agentGender = agentGender;
    }

    public String getAgentAvatar() {
        return agentAvatar;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getAgentZone() {
        return agentZone;
    }

    public void setAgentZone(String agentZone) {
        this.agentZone = agentZone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserZone() {
        return userZone;
    }

    public void setUserZone(String userZone) {
        this.userZone = userZone;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getAgencyWay() {
        return agencyWay;
    }

    public void setAgencyWay(String agencyWay) {
        this.agencyWay = agencyWay;
    }

    public String getInvestLimit() {
        return investLimit;
    }

    public void setInvestLimit(String investLimit) {
        this.investLimit = investLimit;
    }

    public String getInvestCondition() {
        return investCondition;
    }

    public void setInvestCondition(String investCondition) {
        this.investCondition = investCondition;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    /**
     * Returned as stored, so it is 0 when the JSON carried no status key.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDiploma() {
        return diploma;
    }

    public void setDiploma(String diploma) {
        this.diploma = diploma;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSelectPlan() {
        return selectPlan;
    }

    public void setSelectPlan(String selectPlan) {
        this.selectPlan = selectPlan;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getStoreSize() {
        return storeSize;
    }

    public void setStoreSize(String storeSize) {
        this.storeSize = storeSize;
    }

    public String getFondIndustry() {
        return fondIndustry;
    }

    public void setFondIndustry(String fondIndustry) {
        this.fondIndustry = fondIndustry;
    }

    public String getSuffer() {
        return suffer;
    }

    public void setSuffer(String suffer) {
        this.suffer = suffer;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns 0 because only strings and one int are written, none of which is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format read back by the Parcel constructor.
        // writeString and readString carry null values through as null.
        dest.writeString(id);
        dest.writeString(agentId);
        dest.writeString(agentName);
        dest.writeString(agentGender);
        dest.writeString(agentAvatar);
        dest.writeString(agentPhone);
        dest.writeString(agentZone);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(userZone);
        dest.writeString(userGender);
        dest.writeString(lastLogin);
        dest.writeString(relation);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(brandLogo);
        dest.writeString(cate);
        dest.writeString(agencyWay);
        dest.writeString(investLimit);
        dest.writeString(investCondition);
        dest.writeString(storeCity);
        // Written as an int, matching readInt at the same position in the constructor.
        dest.writeInt(status);
        dest.writeString(age);
        dest.writeString(diploma);
        dest.writeString(profession);
        dest.writeString(phone);
        dest.writeString(wechat);
        dest.writeString(selectPlan);
        dest.writeString(selectType);
        dest.writeString(storeSize);
        dest.writeString(fondIndustry);
        dest.writeString(suffer);
        // Last value written. A new field must be appended here and at the end of the constructor,
        // or inserted at matching positions in both.
        dest.writeString(other);
    }
}
