/*
 * Models a client or brand entry that is decoded from JSON and passed between Android components
 * as a Parcelable, with display helpers built on top of the raw string fields. Several getters
 * derive text lazily and cache it back into fields: getPinyin fills pinyin, and getNicknameSp and
 * getBrandNameSp build plain spans unless a keyword-aware setter already built a highlighted one
 * through getSpannableStringBuilder. compareTo orders clients by that cached pinyin, so sorting a
 * list computes it. The parcel constructor must read exactly the fields writeToParcel writes, in
 * the same order, and every other field comes back at its default.
 */
package com.elvolio.agent.pojo;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.util.PinyinUtil;
import com.elvolio.agent.util.SpanBuilder;

import java.util.List;
import java.util.regex.Pattern;

public class Client implements Parcelable, Comparable<Client> {


    /**
     * Rebuilds instances through the protected parcel constructor. It is also passed to
     * createTypedArrayList so that the nested list field unparcels as Client objects.
     */
    public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel source) {
            return new Client(source);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };
    private String id;
    private String send_time;
    private String birth;
    private String zone_name;
    private String slogan;
    private String be_industry;
    private String difficulty;
    private String commission;
    private String brand_agency_way;
    private String duration;
    private String queue_id;
    private String logo;
    private String realname;
    private String last_login;
    private String[] tags;
    private String title;
    private String category_name;
    private String max_commission;
    private String brand_id;
    private boolean isGroupLast;
    private String uid;
    private String avatar;
    private String nickname;
    private String gender;
    private String level;
    private String remark;
    /**
     * Sort key, null or empty until getPinyin computes it from nickname. After that it stays fixed
     * even if nickname changes, unless setPinyin resets it.
     */
    private String pinyin;
    private String city;
    private String brand_name;
    /**
     * Nested clients, parcelled recursively through CREATOR.
     */
    private List<Client> list;
    /**
     * This span and nicknameSp are null until a keyword setter or the matching getter builds them.
     */
    private SpannableStringBuilder brandNameSp;
    private SpannableStringBuilder nicknameSp;


    private String name;
    private String zone;
    /**
     * Gson fills this from the JSON key last_login_at. It is a separate field from last_login, and
     * only last_login is parcelled.
     */
    @SerializedName("last_login_at")
    private String lastLogin;
    /**
     * Filled from the JSON key residue_at and returned exactly as stored.
     */
    @SerializedName("residue_at")
    private String residue;

    private String relation;
    private int status;
    /**
     * Selection flag for data binding, and each object gets its own instance starting at false. It
     * is not parcelled, so an unparcelled copy starts unselected again.
     */
    private ObservableBoolean select = new ObservableBoolean(false);

    public Client() {
    }

    /**
     * Parcel carries no field names, so this constructor must read values in the same order
     * writeToParcel writes them. Adding, removing or reordering a field on one side alone shifts
     * every later value. send_time, birth, slogan, be_industry, name, zone, lastLogin, residue,
     * relation, status and the cached spans are not read here and stay at their defaults.
     */
    protected Client(Parcel in) {
        this.uid = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.level = in.readString();
        this.remark = in.readString();
        this.pinyin = in.readString();
        this.city = in.readString();
        this.brand_name = in.readString();
        this.list = in.createTypedArrayList(Client.CREATOR);
        this.isGroupLast = in.readByte() != 0;
        this.realname = in.readString();
        this.last_login = in.readString();
        this.tags = in.createStringArray();
        this.title = in.readString();
        this.category_name = in.readString();
        this.max_commission = in.readString();
        this.commission = in.readString();
        this.brand_agency_way = in.readString();
        this.brand_id = in.readString();
        this.logo = in.readString();
        this.queue_id = in.readString();
        this.duration = in.readString();
        this.difficulty = in.readString();
        this.id = in.readString();
        this.zone_name = in.readString();
    }

    public ObservableBoolean getSelect() {
        return select;
    }

    public void setSelect(ObservableBoolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Joins birth and zone_name, each followed by a space only when non-empty, then adds
     * be_industry. For birth "1990", an empty zone_name and be_industry "food", the result is
     * "1990 food".
     */
    public String getDes() {
        return (TextUtils.isEmpty(birth) ? "" : birth + " ")
                + (TextUtils.isEmpty(zone_name) ? "" : zone_name + " ") + be_industry;

    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBe_industry() {
        return be_industry;
    }

    public void setBe_industry(String be_industry) {
        this.be_industry = be_industry;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getBrand_agency_way() {
        return brand_agency_way;
    }

    public void setBrand_agency_way(String brand_agency_way) {
        this.brand_agency_way = brand_agency_way;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getQueue_id() {
        return queue_id;
    }

    public void setQueue_id(String queue_id) {
        this.queue_id = queue_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMax_commission() {
        return max_commission;
    }

    public void setMax_commission(String max_commission) {
        this.max_commission = max_commission;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public boolean isGroupLast() {
        return isGroupLast;
    }

    public void setGroupLast(boolean groupLast) {
        isGroupLast = groupLast;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Keeps the raw nickname and also builds a highlighted span with no prefix. An empty nickname
     * leaves nicknameSp null, so getNicknameSp later falls back to a plain span.
     */
    public void setNickname(String nickname, String keyword) {
        this.nickname = nickname;
        this.nicknameSp = getSpannableStringBuilder(nickname, keyword, null);
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Maps the level codes "1", "2" and "3" to fixed labels. Any other value, including null,
     * gives an empty string.
     */
    public String getLevelText() {
        String levelText = "";
        if ("1".equals(level)) {
            levelText = "普通客户";
        } else if ("2".equals(level)) {
            levelText = "主要客户";
        } else if ("3".equals(level)) {
            levelText = "关键客户";
        }
        return levelText;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Computes the sort key once and caches it. An empty nickname gives "#"; otherwise the key is
     * the upper-case pinyin of the nickname, with "#" in front when it does not start with A to Z.
     * '#' has a lower char value than 'A', so in compareTo these names sort ahead of lettered
     * ones.
     */
    public String getPinyin() {
        if (TextUtils.isEmpty(pinyin)) {
            if (TextUtils.isEmpty(nickname)) {
                pinyin = "#";
            } else {
                pinyin = PinyinUtil.toPinyinUpper(nickname);
                if (pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
                    pinyin = "#" + pinyin;
                }
            }
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Works like the keyword version of setNickname, but the built span starts with a fixed label
     * in front of the brand name.
     */
    public void setBrand_name(String brand_name, String keyword) {
        this.brand_name = brand_name;
        brandNameSp = getSpannableStringBuilder(brand_name, keyword, "促单品牌：");
    }

    public List<Client> getList() {
        return list;
    }

    public void setList(List<Client> list) {
        this.list = list;
    }

    /**
     * Lazy fallback for when no keyword setter has built a span. It replaces a null brand_name
     * with "" in the field itself and builds a plain span without the label prefix.
     */
    public SpannableStringBuilder getBrandNameSp() {
        if (brandNameSp == null) {
            if (brand_name == null) brand_name = "";
            brandNameSp = SpanBuilder.spanned(brand_name).build();
        }
        return brandNameSp;
    }

    public void setBrandNameSp(SpannableStringBuilder brandNameSp) {
        this.brandNameSp = brandNameSp;
    }

    /**
     * Same lazy fallback as getBrandNameSp: a null nickname is stored back as "" and the span has
     * no highlighting.
     */
    public SpannableStringBuilder getNicknameSp() {
        if (nicknameSp == null) {
            if (nickname == null) nickname = "";
            nicknameSp = SpanBuilder.spanned(nickname).build();
        }
        return nicknameSp;
    }

    public void setNicknameSp(SpannableStringBuilder nicknameSp) {
        this.nicknameSp = nicknameSp;
    }

    // Builds spanTxt + str with every occurrence of keyword highlighted in yellow.
    private SpannableStringBuilder getSpannableStringBuilder(String str, String keyword, String spanTxt) {
        // Returns null for an empty str, and the lazy getters treat that null as not yet built.
        if (TextUtils.isEmpty(str)) return null;
        // A null prefix becomes "" so that the concatenation below does not produce the literal
        // text null.
        if (TextUtils.isEmpty(spanTxt)) spanTxt = "";
        SpanBuilder.Builder builder;
        if (TextUtils.isEmpty(keyword)) {
            builder = SpanBuilder.spanned(spanTxt + str);
        } else {
            builder = SpanBuilder.spanned(spanTxt);

            // Handled separately as the simplest case, where the whole string is the keyword.
            if (str.equals(keyword)) {
                builder.append(keyword).setForegroundColor((App.getInstance().getResources().getColor(R.color.yellow)));
            } else {
                // Pattern.quote makes the keyword match literally even if it holds regex
                // characters. The limit of -1 keeps trailing empty pieces, so the keyword goes
                // between every pair of pieces. For example, "abcab" with keyword "ab" splits to
                // ["", "c", ""], which rebuilds as ""+ab+"c"+ab+"".
                String[] arr = str.split(Pattern.quote(keyword), -1);
                int length = arr.length;
                for (int i = 0; i < length; i++) {
                    builder.append(arr[i]);
                    if (i != length - 1) {
                        builder.append(keyword).setForegroundColor((App.getInstance().getResources().getColor(R.color.yellow)));
                    }
                }
            }
        }
        return builder.build();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Reads lastLogin as Unix seconds. An empty value or "0" gives a fixed not-logged-in label;
     * otherwise the value times 1000 is formatted as yyyy-MM-dd. For a value Long.valueOf cannot
     * parse, such as "abc", the NumberFormatException is caught and the raw string is returned.
     */
    public String getLastLogin() {
        if (TextUtils.isEmpty(lastLogin) || "0".equals(lastLogin)) return "未登录";
        String text;
        try {
            text = DateUtil.formatMillis(Long.valueOf(lastLogin) * 1000, "yyyy-MM-dd");
        } catch (Exception e) {
            text = lastLogin;
        }
        return text;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Maps the relation codes sendOrder, invite and recommend to fixed labels. Any other value, or
     * null, gives an empty string.
     */
    public String getRelationText() {
        if ("sendOrder".equals(relation)) {
            return "客户关系：接入咨询任务";
        } else if ("invite".equals(relation)) {
            return "客户关系：邀请";
        } else if ("recommend".equals(relation)) {
            return "客户关系：推荐";
        }
        return "";
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getResidue() {
        return residue;

    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    @Override
    public int compareTo(Client c) {
        return (getPinyin()).compareTo(c.getPinyin());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeString(this.level);
        dest.writeString(this.remark);
        dest.writeString(this.pinyin);
        dest.writeString(this.city);
        dest.writeString(this.brand_name);
        dest.writeTypedList(this.list);
        dest.writeByte(this.isGroupLast ? (byte) 1 : (byte) 0);
        dest.writeString(this.realname);
        dest.writeString(this.last_login);
        dest.writeStringArray(this.tags);
        dest.writeString(this.title);
        dest.writeString(this.category_name);
        dest.writeString(this.max_commission);
        dest.writeString(this.commission);
        dest.writeString(this.brand_agency_way);
        dest.writeString(this.brand_id);
        dest.writeString(this.logo);
        dest.writeString(this.queue_id);
        dest.writeString(this.duration);
        dest.writeString(this.difficulty);
        dest.writeString(this.id);
        dest.writeString(this.zone_name);
    }
}
