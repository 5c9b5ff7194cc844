/*
 * Filled through setters only and serialized as the JSON body of the apply call; the tests expect
 * the keys content, plan_id and info_id in that order.
 */
package com.cyvolia.jieli.apiurl3;

/**
 * An application: the filled-in agreement, the plan and the applicant's info id.
 */
public class Api3Body {

    private String content;
    private String plan_id;
    private String info_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }
}
