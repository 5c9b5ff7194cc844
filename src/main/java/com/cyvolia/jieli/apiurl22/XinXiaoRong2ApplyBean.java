/*
 * Carries the page address that an accepted application returns.
 */
package com.cyvolia.jieli.apiurl22;

/**
 * Reply to an application: the page to continue on, if any.
 */
public class XinXiaoRong2ApplyBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
