/*
 * Builds each partner's Retrofit service and runs its calls in the background, turning Retrofit's
 * two callbacks into the single Get pair. Every partner client calls create once, in a static
 * field, and then calls enqueue once per request with a Call from that service. Because of the
 * executor set in create, both success and error always run on the main thread.
 */
package com.cyvolia.jieli.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one hand-over every partner client uses: a Retrofit service on the partner's base URL whose
 * replies reach the caller's Get on the main thread.
 */
public class HttpUtil {

    /**
     * A 2xx reply goes to success; any other reply to error as a retrofit2.HttpException, and a
     * failed call to error as its Throwable.
     */
    public interface Get<T> {
        void success(T data);

        void error(Throwable e);
    }

    /**
     * Gson maps each reply onto the type named in the service interface. Retrofit requires baseUrl
     * to end in "/" so that relative paths such as "apply" resolve beneath it.
     */
    public static <S> S create(String baseUrl, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Off a phone Retrofit would call back on its own thread.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(service);
    }

    /**
     * Returns at once and answers later through get. Retrofit runs a Call only once, so the Call
     * passed in must not have been enqueued or executed before.
     */
    public static <T> void enqueue(Call<T> call, Get<T> get) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // The body can be null, for example on an empty 2xx reply, so success must
                    // accept null.
                    get.success(response.body());
                } else {
                    // The HttpException keeps the response, so the error side can read its status
                    // code, for example 422.
                    get.error(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                get.error(t);
            }
        });
    }
}
