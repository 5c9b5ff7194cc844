/*
 * Posts a product id to the partner and passes the reply, whose data holds the continuation page,
 * to the caller's callback.
 */
package com.cyvolia.jieli.apiurl22;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "24" partner, which takes the application for a product, replying with the
 * page to continue on.
 */
public class XinXiaoRong2HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    /**
     * Created once when the class loads and shared by every call.
     */
    private static final XinXiaoRong2HttpUrl API = HttpUtil.create(XinXiaoRong2HttpUrl.BASE_URL, XinXiaoRong2HttpUrl.class);

    public static void pushOrg(String id, Get<BaseBean<XinXiaoRong2ApplyBean>> get) {
        HttpUtil.enqueue(API.pushOrg(id), get);
    }
}
