package uz.taxisoft.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.util.ApiConstants;

/**
 * Builds the ApiService on ApiConstants.API_URL with Gson. The Retrofit is also cached, since
 * AppUtil.errorBodyToMessage reads error bodies through it. Callbacks run on the main looper, as
 * Retrofit does on a phone, so they may touch views.
 */
public class ApiServiceBuilder {

    private static ApiService apiService;

    public static ApiService apiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstants.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            CachingUtil.setRetrofit(retrofit);
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
