/*
 * Declares three endpoints under an https base: a GET for agreement text by type, a GET for the
 * current user and a JSON POST of the application.
 */
package com.cyvolia.jieli.apiurl3;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The key "5" partner's server. Every call names the user by the stored token.
 */
public interface Api3HttpUrl {

    String BASE_URL = "https://api.partner-agreements.example/";

    /**
     * The agreement template of the given type, as raw text with its "{$...}" placeholders.
     */
    @GET("agreement")
    Call<String> agreement(@Header("token") String token, @Query("type") String type);

    @GET("user/me")
    Call<Api3MeBean> me(@Header("token") String token);

    /**
     * Api3Body goes out as the JSON body, and the reply is read only as a list, which the tests
     * answer with [].
     */
    @POST("apply")
    Call<List<Object>> pushproduct(@Header("token") String token, @Body Api3Body body);
}
