/*
 * Holds the user's home-page summary as Gson deserializes it, mostly as raw strings, and adds a
 * few derived values for display. Fields without @SerializedName bind to JSON keys of the same
 * name, and the annotated ones map snake_case keys onto camelCase fields. getLevelType, isAuth,
 * getExp and the two Des methods turn raw values into numbers, flags or display text. The Des
 * methods also write "0" back into their field when it is empty, so plain getters called
 * afterwards return "0" rather than null or "".
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 用户首页数据信息
 */
public class UserIndex {

    private String realname;
    private String avatar;
    private String com_name;
    private String nickname;
    private String auth_status;
    /**
     * Kept as the raw string from is_have_active; nothing here interprets it.
     */
    @SerializedName("is_have_active")
    private String haveActivity;
    private String my_agents;
    private String frozen_currency;
    private String currency;
    private String my_achieve;
    private String team_achieve;
    private String apply_agents;
    private String contracts;
    private String customers;
    private String downlines;
    private String level;
    private String level_id;
    private int score;

    /**
     * is_contactor arrives as a number and is exposed unchanged.
     */
    @SerializedName("is_contactor")
    private int contactor;

    @SerializedName("charge_brands")
    private String chargeBrands;    //合作品牌

    /**
     * Stored as text: getExp parses it on every call and setExp writes it back as decimal text, so
     * setExp(15) followed by getExp() gives 15.
     */
    private String exp;     //经验值

    @SerializedName("next_level")
    private int nextLevel;  //距离下一层级

    @SerializedName("card_num")
    private int cardNum;    //卡片数量

    /**
     * Maps the level label to a tier by exact string match: the first label gives 2, the second
     * gives 1, and any other value gives 0. Because the constant sits on the left of equals, a
     * null level also gives 0 and does not throw.
     */
    public int getLevelType(){
        if ("金牌经纪人".equals(level)) {
            return 2;
        } else if ("银牌经纪人".equals(level)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Counts as authenticated only when auth_status is exactly "1"; null, "0" or any other text
     * gives false.
     */
    public boolean isAuth(){
        return "1".equals(auth_status);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFrozen_currency() {
        return frozen_currency;
    }

    public void setFrozen_currency(String frozen_currency) {
        this.frozen_currency = frozen_currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMy_achieve() {
        return my_achieve;
    }

    public void setMy_achieve(String my_achieve) {
        this.my_achieve = my_achieve;
    }

    public String getTeam_achieve() {
        return team_achieve;
    }

    /**
     * Builds the sentence for the team's orders this month. A null or empty count is replaced by
     * "0", and that replacement is kept in team_achieve, so after a null value getTeam_achieve
     * returns "0".
     */
    public String getTeamAchieveDes(){
        if (TextUtils.isEmpty(team_achieve)){
            team_achieve = "0";
        }
        return "本月团队已促成"+ team_achieve +"单";
    }

    public void setTeam_achieve(String team_achieve) {
        this.team_achieve = team_achieve;
    }

    public String getMy_agents() {
        return my_agents;
    }

    public void setMy_agents(String my_agents) {
        this.my_agents = my_agents;
    }

    public String getApply_agents() {
        return apply_agents;
    }

    public void setApply_agents(String apply_agents) {
        this.apply_agents = apply_agents;
    }

    public String getContracts() {
        return contracts;
    }

    /**
     * Follows the same pattern for pending payment agreements: "3" produces "3" followed by the
     * suffix, and an empty value is saved as "0" before it is used.
     */
    public String getContractsDes(){
        if (TextUtils.isEmpty(contracts)){
            contracts = "0";
        }
        return contracts + "份待确认付款协议";
    }

    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    public String getCustomers() {
        return customers;
    }

    public void setCustomers(String customers) {
        this.customers = customers;
    }

    public String getDownlines() {
        return downlines;
    }

    public void setDownlines(String downlines) {
        this.downlines = downlines;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getHaveActivity() {
        return haveActivity;
    }

    public void setHaveActivity(String haveActivity) {
        this.haveActivity = haveActivity;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getContactor() {
        return contactor;
    }

    public void setContactor(int contactor) {
        this.contactor = contactor;
    }

    public String getChargeBrands() {
        return chargeBrands;
    }

    public void setChargeBrands(String chargeBrands) {
        this.chargeBrands = chargeBrands;
    }

    /**
     * A null or empty exp reads as 0. Any non-numeric text makes Integer.valueOf throw
     * NumberFormatException, and the Integer is unboxed on return.
     */
    public int getExp() {
        return Integer.valueOf(TextUtils.isEmpty(exp) ? "0" : exp);
    }

    public void setExp(int exp) {
        this.exp = String.valueOf(exp);
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }
}
