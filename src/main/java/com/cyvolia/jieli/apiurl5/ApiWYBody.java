/*
 * Serialized with planId as its only key.
 */
package com.cyvolia.jieli.apiurl5;

/**
 * Confirms one plan.
 */
public class ApiWYBody {

    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
