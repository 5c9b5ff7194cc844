/*
 * Declares the key "18" partner's single JSON post, to BASE_URL plus "apply".
 */
package com.cyvolia.jieli.apiurl16;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "18" partner's server.
 */
public interface HaoHanHttpUrl {

    String BASE_URL = "http://api.partner-haohan.example/";

    @POST("apply")
    Call<BaseBean> apply(@Body HaoHanBody body);
}
