/*
 * Declares the key "13" partner's single JSON post.
 */
package com.cyvolia.jieli.apiurl11;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "13" partner's server.
 */
public interface Wei51HttpUrl {

    String BASE_URL = "http://api.partner-wei51.example/";

    /**
     * Posts to BASE_URL plus "apply", with the form as its JSON body.
     */
    @POST("apply")
    Call<BaseBean> apply(@Body Wei51Body body);
}
