/*
 * Declares the key "19" partner's single JSON post.
 */
package com.cyvolia.jieli.apiurl17;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "19" partner's server.
 */
public interface WeiHaoYongHttpUrl {

    String BASE_URL = "http://api.partner-weihaoyong.example/";

    /**
     * Posts to BASE_URL plus "plan/dispatch".
     */
    @POST("plan/dispatch")
    Call<WeiHaoYongDispatchBean> confirm(@Body WeiHaoYongBody body);
}
