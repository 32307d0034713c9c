package hd.wallsinc.parallax.animelivewallpaper.api;

import com.minhvu.base.services.api.ApiCallBack;
import com.minhvu.base.services.api.ApiResponse;

import hd.wallsinc.parallax.animelivewallpaper.model.BoxModel;
import hd.wallsinc.parallax.animelivewallpaper.model.NotificationModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Fetches from the wallpaper server. Each answer reaches the ApiCallBack on the main thread: a
 * success with the parsed body, or a failure (an HTTP error or no connection) with no data.
 */
public class Repository {
    /** The server's address; the stand-in server in stubs/ listens here by default. */
    public static String baseUrl = "http://localhost:8080/";

    interface Api {
        @GET("box")
        Call<BoxModel> getBoxWallpaper();

        @GET("notification")
        Call<NotificationModel> getAllNotification();
    }

    private final Api api = new Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

    public void getBoxWallpaper(ApiCallBack apiCallBack) {
        api.getBoxWallpaper().enqueue(handOn(apiCallBack));
    }

    public void getAllNotification(ApiCallBack apiCallBack) {
        api.getAllNotification().enqueue(handOn(apiCallBack));
    }

    private static <T> Callback<T> handOn(final ApiCallBack apiCallBack) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                apiCallBack.onComplete(new ApiResponse(response.isSuccessful(), response.body()));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                apiCallBack.onComplete(new ApiResponse(false, null));
            }
        };
    }
}
