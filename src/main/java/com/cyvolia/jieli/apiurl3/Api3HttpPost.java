/*
 * Wraps the user/me and apply calls, and each sends the stored KEY_TOKEN as the token header; the
 * agreement call is not wrapped here.
 */
package com.cyvolia.jieli.apiurl3;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.Utils.SettingUtil;

import java.util.List;

/**
 * Client of the key "5" partner, which names the user behind the stored token and takes the
 * application with its filled-in agreement.
 */
public class Api3HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    private static final Api3HttpUrl API = HttpUtil.create(Api3HttpUrl.BASE_URL, Api3HttpUrl.class);

    /**
     * Yields the uuid that the tests see filled into {$reg_user_id}.
     */
    public static void me(Get<Api3MeBean> get) {
        HttpUtil.enqueue(API.me(SettingUtil.getString("KEY_TOKEN")), get);
    }

    public static void pushproduct(Api3Body body, Get<List<Object>> get) {
        // The token is read on each call, so it must be stored before the first request.
        HttpUtil.enqueue(API.pushproduct(SettingUtil.getString("KEY_TOKEN"), body), get);
    }
}
