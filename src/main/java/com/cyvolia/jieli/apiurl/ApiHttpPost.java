/*
 * Sends the key "3" partner's form through one shared service, built the first time the class is
 * used.
 */
package com.cyvolia.jieli.apiurl;

import com.cyvolia.jieli.Utils.HttpUtil;

/**
 * Client of the key "3" partner, which takes the application form.
 */
public class ApiHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final ApiHttpUrl API = HttpUtil.create(ApiHttpUrl.BASE_URL, ApiHttpUrl.class);

    /**
     * Gson writes the form as JSON in the order its keys were put into the map.
     */
    public static void pushproduct(ApiBody body, Get<AnXinProductBean> get) {
        HttpUtil.enqueue(API.pushproduct(body), get);
    }
}
