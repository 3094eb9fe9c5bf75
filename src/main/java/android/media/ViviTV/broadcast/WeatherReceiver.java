/*
 * On the weather-response broadcast, if the receiving context implements WeatherCallback, fetches
 * and parses the weather in a WeatherTask and passes the result to that context.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.WeatherInfo;
import unnamed.WeatherTask;
import unnamed.WeatherUtils;

public class WeatherReceiver extends BroadcastReceiver {

    public interface WeatherCallback {
        void onWeatherReceived(WeatherInfo info);
    }

    public static final String ACTION_WEATHER_RESPONSE = "android.media.ViviTV.v1.weatherservice.responseweather";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Broadcasts whose context doesn't implement the callback are ignored.
        if (intent.getAction().equals(ACTION_WEATHER_RESPONSE) && context instanceof WeatherCallback) {
            final WeatherCallback callback = (WeatherCallback) context;
            new WeatherTask<WeatherInfo>(new WeatherTask.Loader<WeatherInfo>() {
                @Override
                public WeatherInfo load() {
                    // The raw weather data is fetched with the receiver's context and then parsed;
                    // onResult hands the parsed value, as it is, to the callback.
                    return WeatherUtils.parse(WeatherUtils.fetchRaw(context));
                }
            }, new WeatherTask.Callback<WeatherInfo>() {
                @Override
                public void onResult(WeatherInfo result) {
                    callback.onWeatherReceived(result);
                }
            }).execute();
        }
    }
}
