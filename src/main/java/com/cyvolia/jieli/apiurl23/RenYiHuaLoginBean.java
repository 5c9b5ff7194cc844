/*
 * Holds the outcome of an apply call, read from the keys result, jumpUrl and failCause.
 */
package com.cyvolia.jieli.apiurl23;

/**
 * Reply to an application: result 1 and the page to continue on, or why it failed.
 */
public class RenYiHuaLoginBean {

    /**
     * Reads 0 when the reply omits it.
     */
    private int result;
    private String jumpUrl;
    private String failCause;

    public int getResult() {
        return result;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getFailCause() {
        return failCause;
    }
}
