/*
 * Declares the key "12" partner's single form post.
 */
package com.cyvolia.jieli.apiurl10;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "12" partner's server.
 */
public interface LeHuaHttpUrl {

    String BASE_URL = "http://api.partner-lehua.example/";

    /**
     * The phone goes out as the form field "phone", and the reply is read as a raw BaseBean.
     */
    @FormUrlEncoded
    @POST("org/push")
    Call<BaseBean> pushOrg(@Field("phone") String phone);
}
