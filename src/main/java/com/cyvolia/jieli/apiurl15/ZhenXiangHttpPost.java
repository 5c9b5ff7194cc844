/*
 * Sends the key "17" partner the order and the items chosen from it, through one shared service.
 */
package com.cyvolia.jieli.apiurl15;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

import java.util.List;

/**
 * Client of the key "17" partner, which takes the application for the items of a matched order.
 */
public class ZhenXiangHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final ZhenXiangHttpUrl API = HttpUtil.create(ZhenXiangHttpUrl.BASE_URL, ZhenXiangHttpUrl.class);

    /**
     * orderId and the item ids come from ZhenXiangProductBean's match result.
     */
    public static void apply(String orderId, List<String> orderItemIds, Get<BaseBean> get) {
        HttpUtil.enqueue(API.apply(orderId, orderItemIds), get);
    }
}
