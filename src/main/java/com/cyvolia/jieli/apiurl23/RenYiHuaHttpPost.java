/*
 * Posts a product tag as a form field and hands the partner's envelope, which holds a
 * RenYiHuaLoginBean, to the caller's callback.
 */
package com.cyvolia.jieli.apiurl23;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "25" partner, which takes the application for a product by its tag.
 */
public class RenYiHuaHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    /**
     * Built once at class load.
     */
    private static final RenYiHuaHttpUrl API = HttpUtil.create(RenYiHuaHttpUrl.BASE_URL, RenYiHuaHttpUrl.class);

    public static void apply(String tag, Get<BaseBean<RenYiHuaLoginBean>> get) {
        HttpUtil.enqueue(API.apply(tag), get);
    }
}
