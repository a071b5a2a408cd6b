/*
 * Models an agent account as returned by the server and as filled in by registration and profile
 * forms. Gson parses it, and it moves between Android components as a Parcelable. Beyond plain
 * getters and setters it derives display values: the name shown in chats, masked phone and ID
 * numbers, and a zone that falls back to zone_name. It also builds comma-joined strings from the
 * industry and brand lists. Those strings are caches that their getters fill lazily through
 * setIndustry2Str and setBrand_name2Str, and they are parceled along with the lists. The Parcel
 * constructor and writeToParcel share one fixed field order that differs from declaration order.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User implements Parcelable {

    private String agent_id;
    private String username;
    private String nickname;
    private String is_online;
    private String avatar;
    private String firstcharter;
    private String gender;
    private String realname;
    private String nation_code;//86 +86
    private String is_public_realname;//1,显示真实姓名，默认 2,显示昵称
    // 在IM中,标注真实姓名/昵称
    public String agent2InvestorName() {
        // Only the exact string "1" selects the real name; null, "2" or any other value gives the
        // nickname. Calling equals on the literal keeps a null flag from throwing.
        return "1".equals(is_public_realname) ? realname : nickname;
    }
    private String orders;//历史总订单、已接单总数
    public String getOrders() {
        // Null or empty is replaced with "0" and stored, so this getter changes state and a later
        // writeToParcel writes "0" instead of null.
        if(TextUtils.isEmpty(orders)) orders = "0";
        return orders;
    }
    public void setOrders(String orders) {
        this.orders = orders;
    }

    private String signature;
    private String zone_id;//	所属省份id
    private String zone;//	冗余字段 所属区域
    private String zone_name;//冗余字段 所属区域
    private String is_brand;// 0:没品牌 1：有品牌
    private List<AgentBrand> brand_name;//	品牌信息
    /**
     * Comma-joined agent ids from brand_name, built by setBrand_name2Str. Entries in this string,
     * brandNameBrandIds and brandNameStatus line up by position with the list.
     */
    private String brandNameAgentIds;
    private String brandNameBrandIds;
    private String brandNameStatus;
    private List<Industry> industry;//	行业信息
    /**
     * Comma-joined industry names, with industryIds below, built from the industry list by
     * setIndustry2Str; setIndustry alone does not refresh either.
     */
    private String industryNames;
    private String industryIds;
    private String total_orders;//	代理商累计订单数
    private String level;//	代理商会员等级(普通代理商、荣誉代理商、星级代理商)
    @SerializedName("level_num")
    private String level_num;//	代理商会员等级(1普通代理商、2荣誉代理商、3星级代理商)

    private String next_level_bill; // ,距离升到下一级还差的金额,
    /**
     * Returns the value Gson reads from "is_first_login", or 0 when that key is absent.
     */
    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }
    @SerializedName("is_first_login")
    private int firstLogin;

    private String token;
    private String birth;
    private String edu; // 0、未知；1-博士；2-硕士；3-学士；4-高中；5-初中；6-小学；7-其他；
    private String earning; // 0-未知；1-5千；2-5千-1万；3-1万-2万；4 2万-3万；5-3万及以上；
    private String profession;//职业
    private String code;// 验证码
    private String password;// 登录密码
    private String confirm_password; // 确认密码
    private String inviter_phone;// 邀请人手机号
    private String identity;// 5 身份证，4 营业执照，3 将证件照
    private String identity_card_front;// 身份证正面
    private String identity_card_reverse;// 身份证反面
    private String identity_card;// 身份证号
    private String id_card;// 身份证号
    private String submit_flag; // 已绑定邀请人，值为 1
    private String is_skip; // 填写品牌信息的时候是否跳过，1是 0 否

    public String getNation_code() {
        return nation_code;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public String getIs_public_realname() {
        return is_public_realname;
    }

    public void setIs_public_realname(String is_public_realname) {
        this.is_public_realname = is_public_realname;
    }

    public String getNext_level_bill() {
        return next_level_bill;
    }

    public void setNext_level_bill(String next_level_bill) {
        this.next_level_bill = next_level_bill;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getIndustryIds() {
        // Builds the cache on first use when it is null or empty. With a null industry list
        // nothing is built and null is returned. An empty list yields "" and is rebuilt on every
        // call.
        if (TextUtils.isEmpty(industryIds)) this.setIndustry2Str(industry);
        return industryIds;
    }

    public void setIndustryIds(String industryIds) {
        this.industryIds = industryIds;
    }

    public String getUsername() {
        return username;
    }
    public String getPhone() {
        if (TextUtils.isEmpty(username)) return "";
        // Replaces the middle four of any eleven consecutive digits with asterisks, e.g.
        // "12345678901" becomes "123****8901". Text without eleven consecutive digits comes back
        // unchanged, and null or empty gives "".
        return username.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstcharter() {
        return firstcharter;
    }

    public void setFirstcharter(String firstcharter) {
        this.firstcharter = firstcharter;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getZone() {
        // Falls back to zone_name when zone is null or empty, so callers get a value when only one
        // of the two was sent.
        if (TextUtils.isEmpty(zone)) return this.zone_name;
        return zone;
    }
    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(String is_brand) {
        this.is_brand = is_brand;
    }

    public List<AgentBrand> getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(List<AgentBrand> brand_name) {
        // Replaces only the list; the joined brand strings keep their old values unless they are
        // empty, so use setBrand_name2Str to update list and strings together.
        this.brand_name = brand_name;
    }

    public List<Industry> getIndustry() {
        return this.industry;
    }

    public void setIndustry(List<Industry> industry) {
        // Replaces only the list; use setIndustry2Str to rebuild industryNames and industryIds
        // along with it.
        this.industry = industry;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIndustryNames() {
        // Same lazy build as getIndustryIds; one call to setIndustry2Str fills both strings at
        // once.
        if (TextUtils.isEmpty(industryNames)) this.setIndustry2Str(industry);
        return industryNames;
    }

    public void setIndustryNames(String industryNames) {
        this.industryNames = industryNames;
    }

    public String getBrandNameAgentIds() {
        // Each of the three brand getters rebuilds all three cached strings in one
        // setBrand_name2Str call when its own value is null or empty.
        if (TextUtils.isEmpty(brandNameAgentIds)) this.setBrand_name2Str(brand_name);
        return brandNameAgentIds;
    }

    public void setBrandNameAgentIds(String brandNameAgentIds) {
        this.brandNameAgentIds = brandNameAgentIds;
    }

    public String getBrandNameBrandIds() {
        if (TextUtils.isEmpty(brandNameBrandIds)) this.setBrand_name2Str(brand_name);
        return brandNameBrandIds;
    }

    public void setBrandNameBrandIds(String brandNameBrandIds) {
        this.brandNameBrandIds = brandNameBrandIds;
    }

    public String getBrandNameStatus() {
        if (TextUtils.isEmpty(brandNameStatus)) this.setBrand_name2Str(brand_name);
        return brandNameStatus;
    }

    public void setBrandNameStatus(String brandNameStatus) {
        this.brandNameStatus = brandNameStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getInviter_phone() {
        return inviter_phone;
    }

    public void setInviter_phone(String inviter_phone) {
        this.inviter_phone = inviter_phone;
    }


    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentity_card_front() {
        return identity_card_front;
    }

    public void setIdentity_card_front(String identity_card_front) {
        this.identity_card_front = identity_card_front;
    }

    public String getIdentity_card_reverse() {
        return identity_card_reverse;
    }

    public void setIdentity_card_reverse(String identity_card_reverse) {
        this.identity_card_reverse = identity_card_reverse;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getSubmit_flag() {
        return submit_flag;
    }

    public void setSubmit_flag(String submit_flag) {
        this.submit_flag = submit_flag;
    }

    public String getId_card() {
        // Null or empty returns "" before any length check runs.
        if (TextUtils.isEmpty(id_card)) return "";
        // Keeps the first two and last two characters of an 18-character value and puts fourteen
        // asterisks in between. A value shorter than 16 characters keeps its first two and last
        // two characters with every character between them masked, and for longer values
        // replace swaps every occurrence of that middle text, not just the first.
        if (id_card.length() < 16) return id_card.replaceAll("(?<=.{2}).(?=.{2})", "*");
        return id_card.replace(id_card.substring(2,16),"**************");
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getIs_skip() {
        return is_skip;
    }

    public void setIs_skip(String is_skip) {
        this.is_skip = is_skip;
    }

    public String getLevel_num() {
        return level_num;
    }

    public void setLevel_num(String level_num) {
        this.level_num = level_num;
    }

    public User() {
    }

    public void setIndustry2Str(List<Industry> industry) {
        // A null list changes nothing, leaving the cached strings and the stored list as they
        // were.
        if (industry != null) {
            if (industry.size() <= 0) {
                // An empty list clears both strings to "" so no stale values survive.
                industryNames = industryIds = "";
            } else {
                String ids = "", names = "";
                // Appends each element followed by a comma, e.g. names "A" and "B" give "A,B,",
                // which the substring below trims to "A,B".
                for (int i = 0, len = industry.size(); i < len; ++i) {
                    names += industry.get(i).getName() + ",";
                    ids += industry.get(i).getId() + ",";
                }
                // The list is non-empty on this branch, so at least one comma was appended and
                // dropping the last character stays in range.
                industryNames = names.substring(0, names.length() - 1);
                industryIds = ids.substring(0, ids.length() - 1);
            }
            // The list passed in becomes the stored list, so getIndustry returns it from now on.
            this.industry = industry;
        }
    }

    public void setBrand_name2Str(List<AgentBrand> brand_name) {
        if (brand_name != null) {
            if (brand_name.size() <= 0) {
                // An empty list clears all three strings together, keeping them aligned.
                brandNameAgentIds = brandNameBrandIds = brandNameStatus = "";
            } else {
                String ids1 = "", ids2 = "", status = "";
                for (int i = 0, len = brand_name.size(); i < len; ++i) {
                    // All three strings are built in one pass so their entries stay aligned. For
                    // example, two brands with agent ids a1, a2, brand ids b1, b2 and status 1, 0
                    // give "a1,a2", "b1,b2" and "1,0" after trimming.
                    ids1 += brand_name.get(i).getAgent_id() + ",";
                    ids2 += brand_name.get(i).getBrand_id() + ",";
                    status += brand_name.get(i).getStatus() + ",";
                }
                brandNameAgentIds = ids1.substring(0, ids1.length() - 1);
                brandNameBrandIds = ids2.substring(0, ids2.length() - 1);
                brandNameStatus = status.substring(0, status.length() - 1);
            }
            // Stores the argument as brand_name, as setIndustry2Str does for industry.
            this.brand_name = brand_name;
        }
    }

    /**
     * Must read in the same order writeToParcel writes.
     */
    protected User(Parcel in) {
        // Follows writeToParcel, not field declaration order. orders, nation_code and the fields
        // after them sit at the end in both methods.
        agent_id = in.readString();
        username = in.readString();
        nickname = in.readString();
        is_online = in.readString();
        avatar = in.readString();
        firstcharter = in.readString();
        gender = in.readString();
        realname = in.readString();
        signature = in.readString();
        zone_id = in.readString();
        zone = in.readString();
        is_brand = in.readString();
        // readList adds into an existing list, so a fresh ArrayList is created first; AgentBrand's
        // class loader lets the parcel rebuild its elements.
        brand_name = new ArrayList<AgentBrand>();
        in.readList(brand_name, AgentBrand.class.getClassLoader());
        brandNameAgentIds = in.readString();
        brandNameBrandIds = in.readString();
        brandNameStatus = in.readString();
        industry = new ArrayList<Industry>();
        in.readList(industry, Industry.class.getClassLoader());
        // The cached joined strings travel with the parcel, so an unparceled copy returns them
        // without rebuilding.
        industryNames = in.readString();
        industryIds = in.readString();
        total_orders = in.readString();
        level = in.readString();
        birth = in.readString();
        edu = in.readString();
        earning = in.readString();
        profession = in.readString();
        code = in.readString();
        password = in.readString();
        confirm_password = in.readString();
        inviter_phone = in.readString();
        identity = in.readString();
        identity_card_front = in.readString();
        identity_card_reverse = in.readString();
        identity_card = in.readString();
        submit_flag = in.readString();
        orders = in.readString();
        nation_code = in.readString();
        is_public_realname = in.readString();
        zone_name = in.readString();
        next_level_bill = in.readString();
        token = in.readString();
        id_card = in.readString();
        is_skip = in.readString();
        level_num = in.readString();
        // The only int field, read last to match writeInt at the end of writeToParcel.
        firstLogin = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agent_id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(is_online);
        dest.writeString(avatar);
        dest.writeString(firstcharter);
        dest.writeString(gender);
        dest.writeString(realname);
        dest.writeString(signature);
        dest.writeString(zone_id);
        dest.writeString(zone);
        dest.writeString(is_brand);
        // writeList passes each element through Parcel.writeValue, so AgentBrand must be a type
        // Parcel can write; Industry below has the same requirement.
        dest.writeList(brand_name);
        dest.writeString(brandNameAgentIds);
        dest.writeString(brandNameBrandIds);
        dest.writeString(brandNameStatus);
        dest.writeList(industry);
        dest.writeString(industryNames);
        dest.writeString(industryIds);
        dest.writeString(total_orders);
        dest.writeString(level);
        dest.writeString(birth);
        dest.writeString(edu);
        dest.writeString(earning);
        dest.writeString(profession);
        dest.writeString(code);
        dest.writeString(password);
        dest.writeString(confirm_password);
        dest.writeString(inviter_phone);
        dest.writeString(identity);
        dest.writeString(identity_card_front);
        dest.writeString(identity_card_reverse);
        dest.writeString(identity_card);
        dest.writeString(submit_flag);
        // From orders on, the sequence matches the tail of the Parcel constructor; a field added
        // to one method needs the same position in the other.
        dest.writeString(orders);
        dest.writeString(nation_code);
        dest.writeString(is_public_realname);
        dest.writeString(zone_name);
        dest.writeString(next_level_bill);
        dest.writeString(token);
        dest.writeString(id_card);
        dest.writeString(is_skip);
        dest.writeString(level_num);
        // Written last as an int, the counterpart of readInt at the end of the constructor.
        dest.writeInt(firstLogin);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // All field reads happen in the protected constructor; this only forwards the parcel.
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // The elements start as null and are filled by the caller reading the parcel.
            return new User[size];
        }
    };
}
