/*
 * Declares the form-encoded org/push endpoint, which sends the product id as the id field and
 * reads back an envelope around XinXiaoRong2ApplyBean.
 */
package com.cyvolia.jieli.apiurl22;

import com.cyvolia.jieli.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "24" partner's server.
 */
public interface XinXiaoRong2HttpUrl {

    String BASE_URL = "http://api.partner-xinxiaorong2.example/";

    @FormUrlEncoded
    @POST("org/push")
    Call<BaseBean<XinXiaoRong2ApplyBean>> pushOrg(@Field("id") String id);
}
