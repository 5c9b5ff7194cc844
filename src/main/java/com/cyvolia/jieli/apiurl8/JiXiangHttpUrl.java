/*
 * Declares the apply endpoint, whose body is the product list serialized as received, such as
 * [{"insuranceProductsName":"I1"}].
 */
package com.cyvolia.jieli.apiurl8;

import com.cyvolia.jieli.bean.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "10" partner's server.
 */
public interface JiXiangHttpUrl {

    String BASE_URL = "http://api.partner-jixiang.example/";

    @POST("apply")
    Call<BaseBean> apply(@Body List<JiXiangProductBean.DataDTO> products);
}
