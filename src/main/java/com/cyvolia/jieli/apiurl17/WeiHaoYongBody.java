/*
 * Gson writes this as {"planId":...}; an unset planId sends {}.
 */
package com.cyvolia.jieli.apiurl17;

/**
 * Confirms one plan.
 */
public class WeiHaoYongBody {

    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
