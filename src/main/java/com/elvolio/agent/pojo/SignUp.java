/*
 * Holds one activity sign-up: the registrant's details plus an attached Activity and a list of
 * Maker entries, which are set only through their setters.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class SignUp {
    private String id;
    private String activity_id;
    private String name;
    private String tel;
    private String maker_id;
    private String company;
    private String job;

    private Activity activity;
    private List<Maker> makers;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<Maker> getMakers() {
        return makers;
    }

    public void setMakers(List<Maker> makers) {
        this.makers = makers;
    }

    public SignUp(){

    }
    /**
     * Fills only the seven scalar fields; activity and makers stay null until set. The scalar
     * fields have no accessors in this class.
     */
    public SignUp(String id, String activity_id, String name, String tel, String maker_id, String company, String job) {
        this.id = id;
        this.activity_id = activity_id;
        this.name = name;
        this.tel = tel;
        this.maker_id = maker_id;
        this.company = company;
        this.job = job;
    }
}
