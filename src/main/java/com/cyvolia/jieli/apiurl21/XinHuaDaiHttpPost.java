/*
 * Posts the stored phone number to the partner's push endpoint through one service instance
 * created at class load, and hands the reply to the caller's callback.
 */
package com.cyvolia.jieli.apiurl21;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.Utils.SettingUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "23" partner, which takes the application of the stored phone number's
 * user.
 */
public class XinHuaDaiHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final XinHuaDaiHttpUrl API = HttpUtil.create(XinHuaDaiHttpUrl.BASE_URL, XinHuaDaiHttpUrl.class);

    public static void pushOrg(Get<BaseBean> get) {
        // The phone is read from settings on each call, not cached, so it must be stored before
        // this runs.
        HttpUtil.enqueue(API.pushOrg(SettingUtil.getString("KEY_PHON")), get);
    }
}
