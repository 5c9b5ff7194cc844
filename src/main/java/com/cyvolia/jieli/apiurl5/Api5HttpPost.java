/*
 * Posts a plan confirmation as JSON and hands the envelope back through the caller's callback; the
 * tests treat code 0 as success.
 */
package com.cyvolia.jieli.apiurl5;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

/**
 * Client of the key "7" partner, which confirms the chosen plan.
 */
public class Api5HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    /**
     * Built once at class load.
     */
    private static final Api5HttpUrl API = HttpUtil.create(Api5HttpUrl.BASE_URL, Api5HttpUrl.class);

    public static void confirm(ApiWYBody body, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.confirm(body), get);
    }
}
