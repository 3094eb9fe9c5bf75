package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The weather service leaves its latest answer in the app's preferences (KEY_RESPONSE) before it
 * broadcasts WeatherReceiver.ACTION_WEATHER_RESPONSE: {"city", "weather", "temp"}.
 */
public final class WeatherUtils {
    public static final String KEY_RESPONSE = "weather_response";

    public static String fetchRaw(Context context) {
        return PrefsStore.getString(context, KEY_RESPONSE);
    }

    /**
     * Null when raw is empty or not such an answer.
     */
    public static WeatherInfo parse(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            WeatherInfo info = new WeatherInfo();
            info.city = json.optString("city", "");
            info.weather = json.optString("weather", "");
            info.temperature = json.optString("temp", "");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
