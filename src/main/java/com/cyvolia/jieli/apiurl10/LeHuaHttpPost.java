/*
 * Sends the key "12" partner the stored phone number. The caller passes in only Get, and no form
 * data.
 */
package com.cyvolia.jieli.apiurl10;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.Utils.SettingUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "12" partner, which takes the application of the stored phone number's
 * user.
 */
public class LeHuaHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final LeHuaHttpUrl API = HttpUtil.create(LeHuaHttpUrl.BASE_URL, LeHuaHttpUrl.class);

    public static void pushOrg(Get<BaseBean> get) {
        // KEY_PHON is read at call time, so the most recently saved number is sent. When it was
        // never set, it is sent as "" rather than left out.
        HttpUtil.enqueue(API.pushOrg(SettingUtil.getString("KEY_PHON")), get);
    }
}
