/*
 * Declares the key "17" partner's single form post.
 */
package com.cyvolia.jieli.apiurl15;

import com.cyvolia.jieli.bean.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The key "17" partner's server.
 */
public interface ZhenXiangHttpUrl {

    String BASE_URL = "http://apitest.partner-orders.example/";

    /**
     * Retrofit repeats a list field once for each entry. Two items give
     * orderItemIds=a&orderItemIds=b, and an empty list sends no orderItemIds at all.
     */
    @FormUrlEncoded
    @POST("order/apply")
    Call<BaseBean> apply(@Field("orderId") String orderId, @Field("orderItemIds") List<String> orderItemIds);
}
