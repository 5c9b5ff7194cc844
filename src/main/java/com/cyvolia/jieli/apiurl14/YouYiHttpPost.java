/*
 * Sends the key "16" partner the stored phone number. The caller passes in only Get.
 */
package com.cyvolia.jieli.apiurl14;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.Utils.SettingUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "16" partner, which takes the application of the stored phone number's
 * user.
 */
public class YouYiHttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final YouYiHttpUrl API = HttpUtil.create(YouYiHttpUrl.BASE_URL, YouYiHttpUrl.class);

    public static void apply(Get<BaseBean> get) {
        // KEY_PHON is read at call time; when it was never set, "" is sent.
        HttpUtil.enqueue(API.apply(SettingUtil.getString("KEY_PHON")), get);
    }
}
