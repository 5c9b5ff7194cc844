/*
 * Gson fills code, which is 0 by default when the reply omits it.
 */
package com.cyvolia.jieli.apiurl17;

/**
 * Reply to a confirm: code 0 when accepted.
 */
public class WeiHaoYongDispatchBean {

    private int code;

    public int getCode() {
        return code;
    }
}
