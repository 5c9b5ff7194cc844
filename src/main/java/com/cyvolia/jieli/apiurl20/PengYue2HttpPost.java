/*
 * Sends the key "22" partner the stored phone number; the reply carries that partner's product.
 */
package com.cyvolia.jieli.apiurl20;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.Utils.SettingUtil;
import com.cyvolia.jieli.bean.BaseBean;

/**
 * Client of the key "22" partner, which takes the application of the stored phone number's
 * user.
 */
public class PengYue2HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final PengYue2HttpUrl API = HttpUtil.create(PengYue2HttpUrl.BASE_URL, PengYue2HttpUrl.class);

    public static void apply(Get<BaseBean<PengYue2ProductBean>> get) {
        // KEY_PHON is read at call time; when it was never set, "" is sent.
        HttpUtil.enqueue(API.apply(SettingUtil.getString("KEY_PHON")), get);
    }
}
