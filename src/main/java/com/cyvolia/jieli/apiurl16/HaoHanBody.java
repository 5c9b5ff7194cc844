/*
 * Gson writes the key "18" partner's application as a JSON object whose keys are these field
 * names.
 */
package com.cyvolia.jieli.apiurl16;

import java.util.List;

/**
 * An application: the match id, the applicant and the protocols authorized.
 */
public class HaoHanBody {

    /**
     * The match id that HaoHanProductBean.getTid returns.
     */
    private String tid;
    private String name;
    private String idno;
    /**
     * A plain string; its format is whatever the caller sets.
     */
    private String authorize_time;
    /**
     * Gson leaves out null fields, so an unset authorize sends no key at all.
     */
    private List<String> authorize;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setAuthorize_time(String authorize_time) {
        this.authorize_time = authorize_time;
    }

    public void setAuthorize(List<String> authorize) {
        this.authorize = authorize;
    }
}
