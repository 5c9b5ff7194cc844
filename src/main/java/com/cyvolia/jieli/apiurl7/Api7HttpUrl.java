/*
 * Declares two JSON POSTs whose body is a bare integer array such as [3,4]; protocol/agree reads a
 * raw envelope and apply reads one around LoginBean.
 */
package com.cyvolia.jieli.apiurl7;

import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key "9" partner's server.
 */
public interface Api7HttpUrl {

    String BASE_URL = "http://api.partner-sr.example/";

    @POST("protocol/agree")
    Call<BaseBean> xieyiagreement(@Body List<Integer> ids);

    @POST("apply")
    Call<BaseBean<LoginBean>> apply(@Body List<Integer> ids);
}
