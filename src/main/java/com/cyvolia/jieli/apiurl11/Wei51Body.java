package com.cyvolia.jieli.apiurl11;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * The application form for the key "13" partner, kept field for field as the screen receives it, so
 * that it is sent on unchanged.
 */
public class Wei51Body extends LinkedHashMap<String, JsonElement> {
}
