/*
 * Holds card-center counts read from JSON and returns each one with a unit suffix attached.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class CardCenter {
    private String ticket;//卡券数量
    @SerializedName("protected_card")
    private String protectCard;//新手护航
    @SerializedName("lucky_bag")
    private String luckyBag;//收藏福袋

    /**
     * Each getter appends the unit to the raw string, so a null count reads "null张", while the
     * setters take the bare number.
     */
    public String getTicket() {
        return ticket + "张";
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getProtectCard() {
        return protectCard + "张";
    }

    public void setProtectCard(String protectCard) {
        this.protectCard = protectCard;
    }

    public String getLuckyBag() {
        return luckyBag + "个";
    }

    public void setLuckyBag(String luckyBag) {
        this.luckyBag = luckyBag;
    }
}
