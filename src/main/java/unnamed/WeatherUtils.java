package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Reads the weather the weather service publishes once it has broadcast its answer.
 */
public final class WeatherUtils {

    /**
     * The weather service's answer: one row whose first column is the weather as JSON.
     */
    public static final Uri WEATHER_URI = Uri.parse("content://android.media.ViviTV.v1.weatherservice/weather");

    private WeatherUtils() {
    }

    /**
     * The service's JSON text, or null when the service has none.
     */
    public static String fetchRaw(Context context) {
        try (Cursor cursor = context.getContentResolver().query(WEATHER_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * {"city":..., "weather":..., "temperature":...}; null for no text or text that is no JSON.
     */
    public static WeatherInfo parse(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            WeatherInfo info = new WeatherInfo();
            info.city = json.optString("city");
            info.weather = json.optString("weather");
            info.temperature = json.optString("temperature");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
