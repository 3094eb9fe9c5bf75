/*
 * Holds the hotel's home page texts as mapped by fastjson from a JSON object with capitalised
 * names, and exposes each one through a plain getter.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * What the hotel's home page shows: phones, Wi-Fi, a running text, its picture and title.
 */
public class HotelInfo implements Serializable {

    /**
     * Each annotation ties a field to its capitalised JSON name; a name missing from the JSON
     * leaves the field null, and the getters return it unchanged.
     */
    @JSONField(name = "TopTitle")
    public String topTitle;

    @JSONField(name = "ReceptionPhone")
    public String receptionPhone;

    @JSONField(name = "RoomPhone")
    public String roomPhone;

    @JSONField(name = "WifiHotspot")
    public String wifiHotspot;

    @JSONField(name = "WifiPassword")
    public String wifiPassword;

    @JSONField(name = "HorseText")
    public String horseText;

    @JSONField(name = "BackgroundUrl")
    public String backgroundUrl;

    public String getTopTitle() {
        return topTitle;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public String getRoomPhone() {
        return roomPhone;
    }

    public String getWifiHotspot() {
        return wifiHotspot;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getHorseText() {
        return horseText;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }
}
