/*
 * Declares the key "15" partner's single JSON post, to BASE_URL plus "apply".
 */
package com.cyvolia.jieli.apiurl13;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "15" partner's server.
 */
public interface ChengYiTHttpUrl {

    String BASE_URL = "http://api.partner-chengyit.example/";

    @POST("apply")
    Call<BaseBean> apply(@Body ChengYiTBody body);
}
