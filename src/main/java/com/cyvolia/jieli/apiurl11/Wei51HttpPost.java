/*
 * Sends the key "13" partner's form through one shared service, built once when the class loads.
 */
package com.cyvolia.jieli.apiurl11;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "13" partner, which takes the application form.
 */
public class Wei51HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final Wei51HttpUrl API = HttpUtil.create(Wei51HttpUrl.BASE_URL, Wei51HttpUrl.class);

    /**
     * The map's entries are posted as a JSON object, in the order they were put in.
     */
    public static void apply(Wei51Body body, Get<BaseBean> get) {
        HttpUtil.enqueue(API.apply(body), get);
    }
}
