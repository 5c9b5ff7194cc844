/*
 * Declares the plan/confirm endpoint, whose body is the serialized ApiQHTBody, such as
 * {"planId":"p1"}.
 */
package com.cyvolia.jieli.apiurl4;

import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "6" partner's server.
 */
public interface Api4HttpUrl {

    String BASE_URL = "http://api.partner-qht.example/";

    @POST("plan/confirm")
    Call<BaseBean<LoginBean>> confirm(@Body ApiQHTBody body);
}
