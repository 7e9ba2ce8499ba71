/*
 * Static helpers: a blank-string test, network and GPS status checks read from system services,
 * and turning a Retrofit error body into a message.
 */
package uz.taxisoft.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import uz.taxisoft.dto.BadRequest;

public class AppUtil {

    /**
     * Whitespace-only text counts as empty: "  " trims to "" and returns true, as does null.
     */
    public static boolean isEmpty(String txt) {
        return txt == null || txt.trim().isEmpty();
    }

    /**
     * Returns false when there is no active network. A connection still being set up counts as
     * enabled.
     */
    public static boolean internetIsEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean gpsIsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Parses the body with the Retrofit instance's own converter for BadRequest. If conversion
     * throws IOException, the fixed default text is returned.
     */
    public static String errorBodyToMessage(Retrofit retrofit, ResponseBody errorBody) {
        Converter<ResponseBody, BadRequest> errorConverter = retrofit.responseBodyConverter(BadRequest.class, new Annotation[0]);
        String message = "Ошибка";
        try {
            message = errorConverter.convert(errorBody).getMessage();
        } catch (IOException ignored) {
        }
        return message;
    }

}
