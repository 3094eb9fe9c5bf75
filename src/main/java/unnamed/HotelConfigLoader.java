package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the hotel configuration of this box's hotel (MainApp.hotelId) from get_hotel_config and
 * keeps it as MainApp's account info.
 */
public final class HotelConfigLoader {

    private HotelConfigLoader() {
    }

    /**
     * Loads on the calling thread when sync, else on the background executor. Returns the loaded
     * configuration (null when it failed, or when not sync).
     */
    public static AccountInfo load(final Context context, boolean sync) {
        if (!sync) {
            MainApp.backgroundExecutor.execute(() -> load(context, true));
            return null;
        }
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("hotelId", MainApp.hotelId == null ? "" : MainApp.hotelId));
        HttpResponse response = HttpClient.request(ApiUrls.getHotelConfigUrl(), params);
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        String body = response.getBody(null);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        AccountInfo info;
        try {
            info = JSON.parseObject(body, AccountInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (info != null) {
            MainApp.getInstance().setAccountInfo(info);
        }
        return info;
    }
}
