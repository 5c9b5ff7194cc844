/*
 * Gson fills code and msg from the key "2" partner's reply; a key the reply omits leaves 0 or
 * null.
 */
package com.cyvolia.jieli.apiurl2;

/**
 * The partner's reply: code 200 when accepted, msg otherwise.
 */
public class Api2BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
