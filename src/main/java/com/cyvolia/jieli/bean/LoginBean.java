/*
 * Holds two strings, channel_code and content, read by key from a reply's data.
 */
package com.cyvolia.jieli.bean;

/**
 * A partner's channel record, or an agreement body in its content.
 */
public class LoginBean {

    private String channel_code;
    private String content;

    public String getChannel_code() {
        return channel_code;
    }

    public String getContent() {
        return content;
    }
}
