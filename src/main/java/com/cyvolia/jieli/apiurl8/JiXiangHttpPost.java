/*
 * Posts the whole list of insurance products back to the partner as a JSON array, through a
 * service built at class load, and returns a raw envelope to the callback.
 */
package com.cyvolia.jieli.apiurl8;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

import java.util.List;

/**
 * Client of the key "10" partner, which takes the application for the products.
 */
public class JiXiangHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final JiXiangHttpUrl API = HttpUtil.create(JiXiangHttpUrl.BASE_URL, JiXiangHttpUrl.class);

    public static void apply(List<JiXiangProductBean.DataDTO> products, Get<BaseBean> get) {
        HttpUtil.enqueue(API.apply(products), get);
    }
}
