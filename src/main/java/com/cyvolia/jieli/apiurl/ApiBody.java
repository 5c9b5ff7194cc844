package com.cyvolia.jieli.apiurl;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * The application form for the key "3" partner, kept field for field as the screen receives it, so
 * that it is sent on unchanged.
 */
public class ApiBody extends LinkedHashMap<String, JsonElement> {
}
