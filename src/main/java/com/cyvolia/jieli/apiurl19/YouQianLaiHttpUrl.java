/*
 * Declares the key "21" partner's two requests, which are encoded differently.
 */
package com.cyvolia.jieli.apiurl19;

import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "21" partner's server.
 */
public interface YouQianLaiHttpUrl {

    String BASE_URL = "http://api.partner-youqianlai.example/";

    /**
     * Form-encoded: the id travels as the name=value pair "id".
     */
    @FormUrlEncoded
    @POST("protocol")
    Call<BaseBean<LoginBean>> protocol(@Field("id") String id);

    @POST("apply")
    Call<BaseBean> apply(@Body YouQianLaiBody body);
}
