/*
 * Carries one user's name, avatar, zone and time fields plus a list of ClientProtectionCardRecCard
 * entries, with plain getters and setters and no conversion or validation.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class ClientProtectionCardRecUser {

    private String name;
    private String avatar;
    private String zone;
    /**
     * This time and the three below are kept as strings, exactly as set, and nothing in this class
     * parses them.
     */
    private String register_at;
    private String last_login_at;
    private String protect_at;
    private String residue_at;

    /**
     * Null until setCards is called, so code that iterates the cards has to handle null.
     */
    private List<ClientProtectionCardRecCard> cards;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getRegister_at() {
        return register_at;
    }

    public void setRegister_at(String register_at) {
        this.register_at = register_at;
    }

    public String getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(String last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getProtect_at() {
        return protect_at;
    }

    public void setProtect_at(String protect_at) {
        this.protect_at = protect_at;
    }

    public String getResidue_at() {
        return residue_at;
    }

    public void setResidue_at(String residue_at) {
        this.residue_at = residue_at;
    }

    public List<ClientProtectionCardRecCard> getCards() {
        return cards;
    }

    public void setCards(List<ClientProtectionCardRecCard> cards) {
        this.cards = cards;
    }
}
