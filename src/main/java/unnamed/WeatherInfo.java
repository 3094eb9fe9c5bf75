package unnamed;

/**
 * The weather the weather service reports: city, conditions and temperature.
 */
public class WeatherInfo {
    public String city;
    public String weather;
    public String temperature;
}
