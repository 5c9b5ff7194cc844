/*
 * Declares the one request the key "3" partner takes; HttpUtil.create turns it into a live
 * service.
 */
package com.cyvolia.jieli.apiurl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "3" partner's server.
 */
public interface ApiHttpUrl {

    String BASE_URL = "http://api.partner-anxin.example/";

    /**
     * Posts to BASE_URL plus "apply", with the form as its JSON body.
     */
    @POST("apply")
    Call<AnXinProductBean> pushproduct(@Body ApiBody body);
}
