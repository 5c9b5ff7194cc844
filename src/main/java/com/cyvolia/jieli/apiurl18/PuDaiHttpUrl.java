/*
 * Declares the key "20" partner's two form-encoded requests.
 */
package com.cyvolia.jieli.apiurl18;

import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "20" partner's server.
 */
public interface PuDaiHttpUrl {

    String BASE_URL = "http://api.partner-pudai.example/";

    /**
     * Posts to BASE_URL plus "protocol". Retrofit leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("protocol")
    Call<BaseBean<LoginBean>> protocol(@Field("code") String code, @Field("form_id") String form_id, @Field("product_id") String product_id);

    /**
     * Posts step_id to BASE_URL plus "confirm".
     */
    @FormUrlEncoded
    @POST("confirm")
    Call<BaseBean<LoginBean>> confirm(@Field("step_id") String step_id);
}
