/*
 * Declares the key "16" partner's single form post.
 */
package com.cyvolia.jieli.apiurl14;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "16" partner's server.
 */
public interface YouYiHttpUrl {

    String BASE_URL = "http://api.partner-youyi.example/";

    /**
     * Posts to BASE_URL plus "apply", with the form field "phone".
     */
    @FormUrlEncoded
    @POST("apply")
    Call<BaseBean> apply(@Field("phone") String phone);
}
