/*
 * Sends lists of product ids as JSON arrays to two endpoints. The tests expect protocol/agree
 * first, with the ids of products that have protocols, then apply with every id. When the
 * agreement fails, apply is skipped.
 */
package com.cyvolia.jieli.apiurl7;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import java.util.List;

/**
 * Client of the key "9" partner, which records the protocols agreed to and takes the
 * application for the products.
 */
public class Api7HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final Api7HttpUrl API = HttpUtil.create(Api7HttpUrl.BASE_URL, Api7HttpUrl.class);

    public static void xieyiagreement(List<Integer> ids, Get<BaseBean> get) {
        HttpUtil.enqueue(API.xieyiagreement(ids), get);
    }

    public static void apply(List<Integer> ids, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.apply(ids), get);
    }
}
