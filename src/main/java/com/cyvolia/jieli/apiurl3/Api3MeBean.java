/*
 * Holds the uuid of the user behind the token.
 */
package com.cyvolia.jieli.apiurl3;

/**
 * The user behind the token.
 */
public class Api3MeBean {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
