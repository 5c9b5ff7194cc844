/*
 * Wraps the key "2" partner's two form posts over one service that is built once, when the class
 * loads.
 */
package com.cyvolia.jieli.apiurl2;

import com.cyvolia.jieli.Utils.HttpUtil;

/**
 * Client of the key "2" partner, which records the product viewed and takes the application for
 * it.
 */
public class Api2HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final Api2HttpUrl API = HttpUtil.create(Api2HttpUrl.BASE_URL, Api2HttpUrl.class);

    /**
     * Posts the product id to product/record; both calls take the same id.
     */
    public static void productRecord(String id, Get<Api2BaseBean> get) {
        HttpUtil.enqueue(API.productRecord(id), get);
    }

    /**
     * Posts the same id to product/apply, and the reply again is Api2BaseBean.
     */
    public static void setproduct(String id, Get<Api2BaseBean> get) {
        HttpUtil.enqueue(API.setproduct(id), get);
    }
}
