/*
 * Wraps the key "20" partner's two form posts over one service that is built once, when the class
 * loads.
 */
package com.cyvolia.jieli.apiurl18;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

/**
 * Client of the key "20" partner, which serves the agreements of a match and confirms its step.
 */
public class PuDaiHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final PuDaiHttpUrl API = HttpUtil.create(PuDaiHttpUrl.BASE_URL, PuDaiHttpUrl.class);

    /**
     * The three values are passed straight through as the form fields code, form_id and
     * product_id.
     */
    public static void protocol(String code, String form_id, String product_id, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.protocol(code, form_id, product_id), get);
    }

    /**
     * Posts only step_id; the reply is a BaseBean wrapping a LoginBean.
     */
    public static void confirm(String step_id, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.confirm(step_id), get);
    }
}
