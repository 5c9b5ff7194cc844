/*
 * Generic envelope whose data field takes the type argument; absent keys leave the int fields at 0
 * and the others null.
 */
package com.cyvolia.jieli.bean;

/**
 * A partner's reply envelope. Each partner fills the fields it uses: status/info, code/msg or
 * rspCode, and data.
 */
public class BaseBean<T> {

    private int status;
    private String info;
    private int code;
    private String msg;
    private int rspCode;
    /**
     * Used raw, as plain BaseBean, where a partner's reply has no data to read.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getRspCode() {
        return rspCode;
    }

    public T getData() {
        return data;
    }
}
