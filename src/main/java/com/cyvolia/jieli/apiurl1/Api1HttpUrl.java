/*
 * Declares the key "1" partner's two form-encoded requests; both bodies go as name=value pairs.
 */
package com.cyvolia.jieli.apiurl1;

import com.cyvolia.jieli.bean.ApiProductBean;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "1" partner's server.
 */
public interface Api1HttpUrl {

    String BASE_URL = "http://api.partner-api1.example/";

    /**
     * Posts to user/setinfo. Retrofit leaves out any field whose argument is null, so the partner
     * never receives that key.
     */
    @FormUrlEncoded
    @POST("user/setinfo")
    Call<ApiProductBean> setinfo(@Field("name") String name, @Field("idcard") String idcard, @Field("citycode") String citycode, @Field("zhimacode") String zhimacode, @Field("othercode") String othercode);

    /**
     * Posts only step_id, to order/confirm.
     */
    @FormUrlEncoded
    @POST("order/confirm")
    Call<BaseBean<LoginBean>> confirm(@Field("step_id") String step_id);
}
