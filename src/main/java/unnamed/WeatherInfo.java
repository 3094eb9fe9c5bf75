package unnamed;

import java.io.Serializable;

/**
 * Today's weather as the weather service reports it.
 */
public class WeatherInfo implements Serializable {
    public String city;
    public String weather;
    public String temperature;

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
