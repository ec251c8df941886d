/*
 * Prints three reports for the DWML URL and ZIP code given as the two arguments: the current
 * weather kept through WeatherAction, the stored forecast days for that URL, and a five-day
 * forecast read by ZIP through weather_2. The current weather is fetched again only when the
 * stored copy is older than the hours WeatherConfig.refresh gives. The forecast list must get
 * createIterator before next is called, and next returns false once the days run out.
 */
import weather.action.WeatherAction;
import weather.utils.WeatherConfig;
import weather.vo.WeatherCurrentVO;
import weather.vo.WeatherForecastVO;
import weather.vo.list.WeatherForecastList;
import weather.vo.list.weatherMap;
import weather.weather_2;

/**
 * Example of the weather library: the current weather and six-day forecast kept for a DWML URL,
 * and the forecast for a ZIP code.
 * Usage: WeatherExample DWML-URL ZIP
 */
public class WeatherExample
{
   public static void main(String[] args)
   {
      String url = args[0];
      int zip = Integer.parseInt(args[1]);

      // The refresh setting must parse as an int, or NumberFormatException ends the run before
      // anything is fetched.
      int hours = Integer.parseInt(WeatherConfig.refresh());
      WeatherCurrentVO now = WeatherAction.getWeatherCurrent(url, hours);
      System.out.println("Current weather (refreshed every " + hours + " hours): " + now.getWeather() + ", " + now.getTemperature()
         + " F, humidity " + now.getHumidity() + "%, wind " + now.getWindSpeed() + " from " + now.getWindDirection()
         + ", pressure " + now.getPressure() + ", icon " + now.getIcon() + " " + now.getAlternativeIcon());

      WeatherForecastList list = WeatherAction.getWeatherForecast(url);
      list.createIterator();
      while (list.next())
      {
         WeatherForecastVO day = list.getVO();
         // The hazard is added only when its type is non-empty, so days without one end at the
         // precipitation.
         System.out.println(day.getDay() + " " + day.getDayDate() + ": high " + day.getMaxTemperature() + ", low " + day.getMinTemperature()
            + ", " + day.getWeatherDay() + " / " + day.getWeatherNight() + ", precipitation " + day.getPrecipitationDay() + "% / "
            + day.getPrecipitationNight() + "%" + (day.getHazardType().isEmpty() ? "" : ", " + day.getHazardType()));
      }

      weatherMap forecast = new weather_2().getForecastMap(zip, 5);
      System.out.println("Forecast for " + args[1] + " at " + forecast.getLatitude() + "," + forecast.getLongitude() + ":");
      for (int d = 0; d < 5; d++)
         System.out.println("  day " + d + ": high " + forecast.getMaximumTemperature(d) + ", low " + forecast.getMinimumTemperature(d)
            + ", " + forecast.getDayWeather(d) + ", precipitation " + forecast.getDayPrecipitation(d) + "%");
   }
}
