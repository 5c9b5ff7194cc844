/*
 * Gson fills this from the reply JSON; a key the reply omits leaves its field at the default, 0
 * for code and null for msg.
 */
package com.cyvolia.jieli.apiurl;

/**
 * Reply to an application: code 200 when accepted, msg otherwise.
 */
public class AnXinProductBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
