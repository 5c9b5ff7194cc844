/*
 * Declares the key "22" partner's single form post.
 */
package com.cyvolia.jieli.apiurl20;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "22" partner's server.
 */
public interface PengYue2HttpUrl {

    String BASE_URL = "http://api.partner-pengyue2.example/";

    /**
     * Posts the field "phone" to BASE_URL plus "apply"; the reply's BaseBean wraps a
     * PengYue2ProductBean.
     */
    @FormUrlEncoded
    @POST("apply")
    Call<BaseBean<PengYue2ProductBean>> apply(@Field("phone") String phone);
}
