/*
 * Sends the key "15" partner the products application through one shared service.
 */
package com.cyvolia.jieli.apiurl13;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "15" partner, which takes the application for the products.
 */
public class ChengYiTHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final ChengYiTHttpUrl API = HttpUtil.create(ChengYiTHttpUrl.BASE_URL, ChengYiTHttpUrl.class);

    /**
     * The body is posted as JSON, and the reply is read as a raw BaseBean.
     */
    public static void apply(ChengYiTBody body, Get<BaseBean> get) {
        HttpUtil.enqueue(API.apply(body), get);
    }
}
