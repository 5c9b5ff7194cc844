/*
 * Declares the partner's form-encoded apply endpoint, which carries only the tag field and answers
 * with a RenYiHuaLoginBean inside BaseBean.
 */
package com.cyvolia.jieli.apiurl23;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "25" partner's server.
 */
public interface RenYiHuaHttpUrl {

    String BASE_URL = "http://api.partner-renyihua.example/";

    @FormUrlEncoded
    @POST("apply")
    Call<BaseBean<RenYiHuaLoginBean>> apply(@Field("tag") String tag);
}
