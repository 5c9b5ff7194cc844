/*
 * Sends the key "19" partner the chosen plan through one shared service.
 */
package com.cyvolia.jieli.apiurl17;

import com.cyvolia.jieli.Utils.HttpUtil;

/**
 * Client of the key "19" partner, which confirms the chosen plan.
 */
public class WeiHaoYongHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final WeiHaoYongHttpUrl API = HttpUtil.create(WeiHaoYongHttpUrl.BASE_URL, WeiHaoYongHttpUrl.class);

    public static void confirm(WeiHaoYongBody body, Get<WeiHaoYongDispatchBean> get) {
        // The body is posted as JSON, and the reply is read as WeiHaoYongDispatchBean.
        HttpUtil.enqueue(API.confirm(body), get);
    }
}
