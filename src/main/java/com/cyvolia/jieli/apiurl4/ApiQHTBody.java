/*
 * Serialized with planId as its only key.
 */
package com.cyvolia.jieli.apiurl4;

/**
 * Confirms one plan.
 */
public class ApiQHTBody {

    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
