/*
 * Declares the key "2" partner's two form posts, each sending a single field "id".
 */
package com.cyvolia.jieli.apiurl2;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "2" partner's server.
 */
public interface Api2HttpUrl {

    String BASE_URL = "http://api.partner-api2.example/";

    /**
     * Posts to BASE_URL plus "product/record".
     */
    @FormUrlEncoded
    @POST("product/record")
    Call<Api2BaseBean> productRecord(@Field("id") String id);

    /**
     * Posts to BASE_URL plus "product/apply".
     */
    @FormUrlEncoded
    @POST("product/apply")
    Call<Api2BaseBean> setproduct(@Field("id") String id);
}
