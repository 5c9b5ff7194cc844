/*
 * Wraps the key "21" partner's two requests over one service: a form post for a protocol, and a
 * JSON post for the application.
 */
package com.cyvolia.jieli.apiurl19;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

/**
 * Client of the key "21" partner, which serves a protocol by its id and takes the application.
 */
public class YouQianLaiHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final YouQianLaiHttpUrl API = HttpUtil.create(YouQianLaiHttpUrl.BASE_URL, YouQianLaiHttpUrl.class);

    /**
     * The protocol id goes out as the form field "id".
     */
    public static void protocol(String id, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.protocol(id), get);
    }

    /**
     * The body is posted as JSON, and the reply is read as a raw BaseBean.
     */
    public static void apply(YouQianLaiBody body, Get<BaseBean> get) {
        HttpUtil.enqueue(API.apply(body), get);
    }
}
