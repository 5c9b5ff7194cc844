/*
 * Sends the key "18" partner the application through one shared service.
 */
package com.cyvolia.jieli.apiurl16;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "18" partner, which takes the application; a rejected name or id number
 * comes back as HTTP 422.
 */
public class HaoHanHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final HaoHanHttpUrl API = HttpUtil.create(HaoHanHttpUrl.BASE_URL, HaoHanHttpUrl.class);

    public static void apply(HaoHanBody body, Get<BaseBean> get) {
        // A 422 reply reaches get.error as an HttpException, whose code() is 422.
        HttpUtil.enqueue(API.apply(body), get);
    }
}
