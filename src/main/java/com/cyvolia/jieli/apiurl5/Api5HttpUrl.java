/*
 * Declares the plan/confirm endpoint, whose body is the serialized ApiWYBody, such as
 * {"planId":"p7"}.
 */
package com.cyvolia.jieli.apiurl5;

import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "7" partner's server.
 */
public interface Api5HttpUrl {

    String BASE_URL = "http://api.partner-wy.example/";

    @POST("plan/confirm")
    Call<BaseBean<LoginBean>> confirm(@Body ApiWYBody body);
}
